/*
 * Wraps a drawn Google Circle as the app's MapObject for a CircleMapElement, forwarding visibility
 * and removal to the circle and copying center, radius and stroke style onto it on update.
 */
package eu.syrelio.features.map.google

import android.content.res.Resources

import com.google.android.gms.maps.model.Circle

import eu.syrelio.features.map.CircleMapElement
import eu.syrelio.features.map.MapObject

class CircleMapObject(
    private val resources: Resources,
    private val circle: Circle,
    element: CircleMapElement
) : MapObject<CircleMapElement>(element) {
    override var isVisible: Boolean
        get() = circle.isVisible
        set(value) {
            circle.isVisible = value
        }

    override fun remove() {
        circle.remove()
    }

    override fun update(element: CircleMapElement) {
        circle.center = element.center.asLatLng()
        circle.radius = element.radiusMeters
        circle.strokeColor = element.style.strokeColor
        // Scaled by display density, e.g. width 2 at density 3.0 gives 6 px.
        circle.strokeWidth = element.style.strokeWidth * resources.displayMetrics.density
        circle.strokePattern = lineStyle(element.style.strokeStyle)

        this.element = element
    }
}
