package eu.syrelio.features.map.model

/**
 * Representing the current (Center point, Tilt and Zoom)
 *
 * @param target - the center of the map
 * @param bearing - direction that the camera is pointing at in degrees, as measured clockwise from north
 * @param tilt - the angle, in degrees, of the camera angle from the nadir (directly facing the Earth).
 * @param zoom - the zoom level near the center of the screen. Increase the value to zoom in.
 * @param fromAnimation - indicates if this is an intermediate call form an animation or the completed animation
 */
sealed class CameraPosition(
    val target: PointLatLng,
    val bearing: Float,
    val tilt: Float,
    val zoom: Float,
    val fromAnimation: Boolean
) {

    /**
     * All five fields take part, so the same view reached during and after an animation compares
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a Moved and a Current with identical values are
        // never equal.
        if (javaClass != other?.javaClass) return false

        other as CameraPosition

        if (target != other.target) return false
        if (bearing != other.bearing) return false
        if (tilt != other.tilt) return false
        if (zoom != other.zoom) return false
        if (fromAnimation != other.fromAnimation) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, in order, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + tilt.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + fromAnimation.hashCode()
        return result
    }

    class Moved(
        target: PointLatLng,
        bearing: Float,
        tilt: Float,
        zoom: Float,
        fromAnimation: Boolean
    ) : CameraPosition(target, bearing, tilt, zoom, fromAnimation) {

        override fun toString(): String {
            return "CameraPosition.Moved(${target.latitude}, ${target.longitude}, ${zoom}z)"
        }
    }

    /**
     * fromAnimation defaults to false, which marks a settled position.
     */
    class Current(
        target: PointLatLng,
        bearing: Float,
        tilt: Float,
        zoom: Float,
        fromAnimation: Boolean = false
    ) : CameraPosition(target, bearing, tilt, zoom, fromAnimation) {

        /**
         * Returns this same instance when the flag already matches. Otherwise it returns a copy
         * that differs only in fromAnimation.
         */
        fun moved(fromAnimation: Boolean): Current {
            return when (this.fromAnimation) {
                fromAnimation -> this // no changes
                else -> Current(
                    target = target,
                    bearing = bearing,
                    tilt = tilt,
                    zoom = zoom,
                    fromAnimation = fromAnimation
                )
            }
        }

        override fun toString(): String {
            return "CameraPosition.Current(${target.latitude}, ${target.longitude}, ${zoom}z)"
        }
    }
}
