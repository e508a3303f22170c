package at.norvatix.networking.entities.result

/**
 * A category, subcategory or brand named by a suggestion.
 */
data class Category(
    val id: Long,
    val name: String
)
