/*
 * Holds one related entry's fields, and two computed flags classify it by its raw type string.
 */
package at.norvatix.networking.entities.result

data class RelatedEntryDataset(
        val type: String,
        val id: Long,
        val text: String,
        val title: String,
        val isActive: Boolean,
        val isTop: Boolean,
        val distance: Long,
        val price: Any,
        val properties: List<Property>,
        val images: List<Image>,
        val firm: Firm
) {
        /**
         * Exact, case-sensitive comparison, so any other type value leaves both flags false.
         */
        val isGmm: Boolean get() = type == "gmm"
        val isClassified: Boolean get() = type == "classified"
}
