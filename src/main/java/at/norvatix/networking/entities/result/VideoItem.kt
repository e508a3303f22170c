/*
 * Describes one video; duration stays as text while views is a numeric Long.
 */
package at.norvatix.networking.entities.result

data class VideoItem(
        val id: Long,
        val title: String,
        val subtitle: String,
        val duration: String,
        val youTubeId: String,
        val views: Long,
        val images: List<Image>
)
