/*
 * Carries only a list of recent offers, as LwOffer entries.
 */
package at.norvatix.networking.entities.result

data class HomescreenData(
        val recentOffers: List<LwOffer>
)
