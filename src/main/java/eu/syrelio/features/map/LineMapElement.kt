/*
 * A map polyline element with points and style, keyed by uid. The equals and hashCode overrides
 * compare the points array by contents; zIndex and isGeodesic take no part in equality or hash.
 */
package eu.syrelio.features.map

import eu.syrelio.features.map.model.PointLatLng
import java.util.Arrays

data class LineMapElement(
        override val uid: String,

        val points: Array<PointLatLng>,

        val style: ElementStyle,

        val zIndex: Float = 1f,

        val isGeodesic: Boolean = false
) : MapElement(uid) {

    /**
     * Needed because data-class equality would compare the points array by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LineMapElement

        if (uid != other.uid) return false
        if (!Arrays.equals(points, other.points)) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + Arrays.hashCode(points)
        result = 31 * result + style.hashCode()
        return result
    }

}
