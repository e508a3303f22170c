/*
 * Pairs a thumbnail URL with its video URL as plain strings.
 */
package at.norvatix.networking.entities.result

data class Video(
        val thumbURL: String,
        val videoURL: String
)
