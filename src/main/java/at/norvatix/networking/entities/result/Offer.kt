/*
 * Describes one offer with its price, images, videos, property list and owning firm; it is plain
 * immutable data with no behaviour.
 */
package at.norvatix.networking.entities.result

data class Offer(
    val type: String,
    val id: Long,
    val title: String,
    val isActive: Boolean,
    val isTop: Boolean,
    val distance: Double,
    val externalType: Int,
    val price: Price,
    val properties: List<Property>,
    val images: List<Image>,
    val videos: List<Video>,
    val firm: Firm
)
