package at.norvatix.networking.entities.result

/**
 * Where a firm is.
 */
data class Location(
    val lat: Double,
    val lng: Double
)
