/*
 * Wraps a map element; subclasses handle updates, visibility and removal.
 */
package eu.syrelio.features.map

abstract class MapObject<T : MapElement>(
        element: T
) {

    var element: T = element
        protected set

    abstract var isVisible: Boolean

    abstract fun update(element: T)

    abstract fun remove()

}
