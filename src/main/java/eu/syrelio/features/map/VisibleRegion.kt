/*
 * Value holder for four corner points; data class equality compares all four.
 */
package eu.syrelio.features.map

import eu.syrelio.features.map.model.PointLatLng

data class VisibleRegion(
    val farLeft: PointLatLng,
    val farRight: PointLatLng,
    val nearLeft: PointLatLng,
    val nearRight: PointLatLng
)
