/*
 * Wraps a single LwOfferPrice as the offer's only field.
 */
package at.norvatix.networking.entities.result

data class LwOffer(
        val price: LwOfferPrice
)
