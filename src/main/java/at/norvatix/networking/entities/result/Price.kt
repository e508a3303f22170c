/*
 * Keeps the price, original price, discount and VAT option all as strings rather than numbers.
 */
package at.norvatix.networking.entities.result

data class Price(
    val price: String,
    val originalPrice: String,
    val discount: String,
    val vatOption: String
)
