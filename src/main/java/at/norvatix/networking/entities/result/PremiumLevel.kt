/*
 * Premium tiers that Moshi reads and writes as the strings "1" through "4" instead of their
 * constant names.
 */
package at.norvatix.networking.entities.result

import com.squareup.moshi.Json

enum class PremiumLevel {
    @Json(name = "1")
    BASIC,

    @Json(name = "2")
    PREMIUM,

    @Json(name = "3")
    PLUS,

    @Json(name = "4")
    GOLD
}
