/*
 * Describes a circle to draw on the map, identified by uid, with a center, a radius in meters and
 * a style. Equality compares all four fields.
 */
package eu.syrelio.features.map

import eu.syrelio.features.map.model.PointLatLng

data class CircleMapElement(
    override val uid: String,
    val center: PointLatLng,
    val radiusMeters: Double,
    val style: ElementStyle
) : MapElement(uid) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass is never equal to a
        // CircleMapElement.
        if (javaClass != other?.javaClass) return false

        other as CircleMapElement

        if (uid != other.uid) return false
        if (center != other.center) return false
        if (radiusMeters != other.radiusMeters) return false
        if (style != other.style) return false

        return true
    }

    /**
     * Starts from the uid hash and folds in each later field as result = 31 * result + fieldHash.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + center.hashCode()
        result = 31 * result + radiusMeters.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }
}
