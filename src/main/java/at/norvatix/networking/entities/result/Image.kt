/*
 * Pairs a height ratio with thumbnail and big URL strings, unvalidated.
 */
package at.norvatix.networking.entities.result

data class Image(
        val heightRatio: Double,
        val thumbURL: String,
        val bigURL: String
)
