/*
 * Holds one home screen result as an immutable data class. The offer and classified lists and
 * their filter lists are never null, while content suggestions, the regional promotion, videos and
 * user classifieds may be null.
 */
package at.norvatix.networking.entities.result

data class HomeScreen(
        val contentSuggestions: List<ContentSuggestion>?,
        val recentOffers: List<Offer>,
        val recommendedOffers: List<Offer>,
        val recommendedOffersFilters: List<Filter>,
        val recentClassifieds: List<Classified>,
        val recommendedClassifieds: List<Classified>,
        val recommendedClassifiedsFilters: List<Filter>,
        val regionalClassifieds: List<Classified>,
        val regionalPromotion: RegionalPromotion?,
        val videos: List<VideoItem>?,
        val userClassifieds: List<Classified>?
)
