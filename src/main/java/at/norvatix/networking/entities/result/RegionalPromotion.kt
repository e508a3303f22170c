/*
 * Pairs a firm with its offers; firmNews is typed Any? and may be null.
 */
package at.norvatix.networking.entities.result

data class RegionalPromotion(
    val firm: Firm,
    val firmNews: Any?,
    val offers: List<Offer>
)
