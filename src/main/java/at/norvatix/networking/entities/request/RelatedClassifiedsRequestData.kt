/*
 * Carries one classified's title, id and category plus currency, with paging defaults of start 0
 * and limit 6.
 */
package at.norvatix.networking.entities.request

class RelatedClassifiedsRequestData(
        val currency: String,
        val classifiedTitle: String,
        val classifiedId: Long,
        val categoryId: Long,
        val start: Int = 0,
        val limit: Int = 6) : BaseRequestDataset("classifieds", "related")
