/*
 * Wraps a Google Maps Polyline so the shared MapObject contract can show, hide, remove and restyle
 * a line. Calling update copies every field of a new LineMapElement onto the polyline and then
 * keeps that element as the current one.
 */
package eu.syrelio.features.map.google

import android.content.res.Resources
import com.google.android.gms.maps.model.Polyline
import eu.syrelio.features.map.LineMapElement
import eu.syrelio.features.map.MapObject

/**
 * Implementation of the line mapobject for Google Maps
 */
class LineMapObject(
    private val resources: Resources,
    private val line: Polyline,
    element: LineMapElement
) : MapObject<LineMapElement>(element) {
    override var isVisible: Boolean
        get() = line.isVisible
        set(value) {
            line.isVisible = value
        }

    override fun remove() {
        line.remove()
    }

    override fun update(element: LineMapElement) {
        line.points = element.points.map { it.asLatLng() }
        line.color = element.style.strokeColor
        // The style width is multiplied by the screen density to get pixels, so a width of 4 on a
        // density of 2.0 gives 8.
        line.width = element.style.strokeWidth * resources.displayMetrics.density
        line.pattern = lineStyle(element.style.strokeStyle)
        line.zIndex = element.zIndex
        line.isGeodesic = element.isGeodesic
        this.element = element
    }
}
