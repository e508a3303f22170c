/*
 * Models the phases of dragging a marker, and each phase carries the dragged marker and its
 * position.
 */
package eu.syrelio.features.map

import eu.syrelio.features.map.model.PointLatLng

/**
 * Holds informations about a drag operation of a [MarkerMapElement].
 */
sealed class MarkerDrag private constructor(
    val element: MarkerMapElement,
    val position: PointLatLng
) {

    /**
     * Idle holds MarkerMapElement.NOTHING and PointLatLng.UNKNOWN, so element and position stay
     * non-null even when no drag is in progress.
     */
    object Idle : MarkerDrag(MarkerMapElement.NOTHING, PointLatLng.UNKNOWN)

    class Start(element: MarkerMapElement, position: PointLatLng) : MarkerDrag(element, position)
    class Update(element: MarkerMapElement, position: PointLatLng) : MarkerDrag(element, position)
    class End(element: MarkerMapElement, position: PointLatLng) : MarkerDrag(element, position)
}
