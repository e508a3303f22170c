package eu.syrelio.features.map

abstract class MapObject<T : MapElement>(
        element: T
) {

    /**
     * Only subclasses can replace the element, for example in update.
     */
    var element: T = element
        protected set

    abstract fun isVisible(): Boolean

    abstract fun setVisible(visible: Boolean)

    abstract fun update(element: T)

    abstract fun remove()

}
