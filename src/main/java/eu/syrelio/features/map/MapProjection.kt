/*
 * Converts between screen points and geographic positions and exposes the currently visible
 * region.
 */
package eu.syrelio.features.map

import eu.syrelio.features.map.model.Point
import eu.syrelio.features.map.model.PointLatLng

interface MapProjection {

    val visibleRegion: VisibleRegion

    fun fromScreenLocation(point: Point): PointLatLng

    fun toScreenLocation(position: PointLatLng): Point
}
