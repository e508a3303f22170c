/*
 * Keeps a Google Maps Marker in step with a MarkerMapElement and loads its icon through
 * MarkerIconFactory. Construction starts an icon load at once. Calling update copies position,
 * dragging, anchor, rotation and flatness onto the marker and reloads the icon only when it
 * changed. The marker's tag holds the last element applied; update reads it to compare icons, so
 * the tag must already be set before update is first called.
 */
package eu.syrelio.features.map.google

import com.google.android.gms.maps.model.Marker
import eu.syrelio.common.crashreporting.ExceptionReporting
import eu.syrelio.features.map.MapObject
import eu.syrelio.features.map.MarkerIcon
import eu.syrelio.features.map.MarkerIconFactory
import eu.syrelio.features.map.MarkerMapElement
import io.reactivex.functions.Cancellable

/**
 * Implementation of the marker mapobject for Google Maps
 */
class MarkerMapObject(
    private val marker: Marker,
    element: MarkerMapElement,
    private val markerFactory: MarkerIconFactory,
) : MapObject<MarkerMapElement>(element) {

    /**
     * Handle for the icon load in progress; it is cancelled before a new load starts and on
     * remove.
     */
    private var cancelMarkerLoading: Cancellable? = null

    override var isVisible: Boolean
        get() = marker.isVisible
        set(value) {
            marker.isVisible = value
        }

    init {
        // Passing no previous icon forces the first load.
        updateIcon(previous = null, element.icon)
    }

    override fun remove() {
        cancelMarkerLoading?.cancel()
        marker.remove()
    }

    override fun update(element: MarkerMapElement) {
        val previous = marker.tag as MarkerMapElement?
        if (previous == null) {
            // A missing tag is reported and the whole update is skipped, so position, icon and
            // element stay as they were.
            ExceptionReporting.logException(IllegalStateException("tag is `null`"))
            return
        }
        marker.position = element.position.asLatLng()
        marker.isDraggable = element.draggable
        marker.tag = element

        // The horizontal anchor is always the middle; the vertical one comes from the icon.
        marker.setAnchor(0.5f, element.icon.centered)
        marker.rotation = element.rotation
        marker.isFlat = element.flat
        updateIcon(previous.icon, element.icon)
        this.element = element
    }

    private fun updateIcon(previous: MarkerIcon?, current: MarkerIcon) {
        // An equal icon is not reloaded; with no previous icon the load always runs.
        if (previous != null && previous == current) return
        cancelMarkerLoading?.cancel()

        // The factory may hand back a bitmap straight away and may also call back later; the
        // callback sets the icon when it arrives.
        val (bitmap, cancel) = markerFactory.getMarkerIcon(current) { bitmap ->
            marker.setIcon(bitmap.descriptor())
        }
        cancelMarkerLoading = cancel
        if (bitmap != null) {
            // A bitmap that is ready right away is set without waiting for the callback.
            marker.setIcon(bitmap.descriptor())
        }
    }
}
