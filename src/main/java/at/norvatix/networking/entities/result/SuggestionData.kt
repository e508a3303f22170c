/*
 * Holds one suggestion, whose category, subcategory and brand may each be null.
 */
package at.norvatix.networking.entities.result

data class SuggestionData(
        val type: String,
        val title: String,
        val subtitle: String,
        val searchTerm: String,
        val category: Category?,
        val subcategory: Category?,
        val brand: Category?
) {
        /**
         * Recomputed from type on every read, never stored.
         */
        val isGmm: Boolean get() = type == "gmm"
        val isClassified: Boolean get() = type == "classified"
}
