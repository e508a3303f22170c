/*
 * Holds one classified listing as an immutable data class; views accepts any value or null, and
 * images may be null.
 */
package at.norvatix.networking.entities.result

data class Classified(
    val type: String,
    val id: Long,
    val title: String,
    val text: String,
    val url: String,
    val price: String,
    val distance: Double,
    val isTop: Boolean,
    val isVip: Boolean,
    val isActive: Boolean,
    val views: Any?,
    val images: List<Image>?
)
