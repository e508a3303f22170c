/*
 * Describes a firm with nested location, address, contact options and premium level; url and logo
 * accept any value or null.
 */
package at.norvatix.networking.entities.result

data class Firm(
    val id: Long,
    val name: String,
    val isOnWatchlist: Boolean,
    val isActive: Boolean,
    val isPremium: Boolean,
    val languageCode: String,
    val offerCount: Int,
    val location: Location,
    val address: Address,
    val contactOptions: ContactOptions,
    val url: Any?,
    val logo: Any?,
    val premiumLevel: PremiumLevel
)
