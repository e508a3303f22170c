/*
 * Describes a content suggestion whose search term may be null, with attached filters.
 */
package at.norvatix.networking.entities.result

data class ContentSuggestion(
    val title: String,
    val type: String,
    val searchTerm: String?,
    val imageURL: String,
    val filters: List<Filter>
)
