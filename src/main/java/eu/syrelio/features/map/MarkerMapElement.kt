/*
 * Describes one marker on the map by its uid, position, icon and display flags, with value
 * equality across all six properties and a shared empty instance.
 */
package eu.syrelio.features.map

import eu.syrelio.features.map.model.PointLatLng

data class MarkerMapElement(
    override val uid: String,
    val position: PointLatLng,
    val icon: MarkerIcon = MarkerIcon.Default,
    val draggable: Boolean = false,
    val rotation: Float = 0.0f,
    val flat: Boolean = false
): MapElement(uid) {

    /**
     * The exact-class check means a subclass instance never equals a MarkerMapElement, and every
     * property, including icon, takes part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarkerMapElement

        if (uid != other.uid) return false
        if (position != other.position) return false
        if (icon != other.icon) return false
        if (draggable != other.draggable) return false
        if (rotation != other.rotation) return false
        if (flat != other.flat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + draggable.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + flat.hashCode()
        return result
    }

    companion object {
        /**
         * This shared element has an empty uid, an unknown position and the default icon.
         */
        val NOTHING = MarkerMapElement("", PointLatLng.UNKNOWN, MarkerIcon.Default)
    }
}
