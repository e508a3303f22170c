/*
 * All four price fields are non-null Strings, so no arithmetic happens here.
 */
package at.norvatix.networking.entities.result

data class LwOfferPrice(
        val price: String,
        val originalPrice: String,
        val discount: String,
        val vatOption: String
)
