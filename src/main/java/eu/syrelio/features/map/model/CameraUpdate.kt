package eu.syrelio.features.map.model

/**
 * Represents the requested camera position
 */
sealed class CameraUpdate(open val animate: Boolean) {

    object None : CameraUpdate(animate = false) {
        /**
         * None is never within any region, so it never counts as already visible.
         */
        override fun isWithin(region: LatLngBounds): Boolean = false
    }

    abstract fun isWithin(region: LatLngBounds): Boolean

    /**
     * Type that moves to a given LatLngBounds
     *
     * @param latLngBounds - The bounds which shall be displayed
     * @param padding - optional mandatory padding around the bounds
     * @param animate - use animation while moving the camera
     */
    data class Bounds(
        val latLngBounds: LatLngBounds,
        val padding: Int = 0,
        override val animate: Boolean = true,
        val zoom: Zoom = Zoom.Current
    ) : CameraUpdate(animate) {
        /**
         * True only if the region encloses the entire bounds. Padding and zoom are ignored.
         */
        override fun isWithin(region: LatLngBounds): Boolean = region.encloses(this.latLngBounds)
    }

    /**
     * Type that moves to a given camera position
     *
     * @param latLng - the position where to move the camera to
     * @param zoom - the zoom which shall be applied
     * @param animate - use animation while moving the camera
     */
    data class Position(
        val latLng: PointLatLng,
        val zoom: Zoom = Zoom.Exact(16f),
        override val animate: Boolean = true
    ) : CameraUpdate(animate) {
        /**
         * Wraps a plain float as an exact zoom. For example, 12f becomes Zoom.Exact(12f).
         */
        constructor(latLng: PointLatLng, zoom: Float, animate: Boolean = true) : this(
            latLng,
            Zoom.Exact(zoom),
            animate
        )

        /**
         * Only the point is checked. Zoom is ignored, so any zoom at an enclosed point counts as
         * within.
         */
        override fun isWithin(region: LatLngBounds): Boolean =
            region.encloses(this.latLng)
    }
}
