/*
 * Maps offer and related-entry data into the app's Offer and Classified models, including the firm
 * premium level. The level is kept on Offer as a string code that getPremiumLevel reads back.
 */
package com.zenlalia.extensionfunctions

import at.norvatix.networking.entities.result.PremiumLevel
import at.norvatix.networking.entities.result.RelatedEntryDataset
import com.zenlalia.entities.Image
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.gmm.Offer

/**
 * Any code other than "1", "2" or "3", null included, yields BASIC.
 */
fun Offer.getPremiumLevel(): PremiumLevel = when (firmPremiumLevel) {
    "1" -> PremiumLevel.PREMIUM
    "2" -> PremiumLevel.PLUS
    "3" -> PremiumLevel.GOLD
    else -> PremiumLevel.BASIC
}

/**
 * Enum compareTo uses declaration order, so this is true for PLUS and any constant declared after
 * it.
 */
fun Offer.isPlusOrGold() = getPremiumLevel() >= PremiumLevel.PLUS

// Property forms of the two functions above, for callers that write offer.premiumLevel.
val Offer.premiumLevel: PremiumLevel
    /**
     * The JvmName is needed because the default getter name would clash on the JVM with the
     * getPremiumLevel function.
     */
    @JvmName("premiumLevelOf") get() = getPremiumLevel()

val Offer.isPlusOrGold: Boolean
    @JvmName("isPlusOrGoldOf") get() = isPlusOrGold()

/**
 * Converts a related entry into a [Classified].
 */
inline fun RelatedEntryDataset.toClassified() = Classified().apply {
    // The this@ labels read the source entry; unlabelled names inside apply would resolve to the
    // Classified being built.
    id = this@toClassified.id
    // The cast throws ClassCastException if price is not a String.
    price = this@toClassified.price as String
    isTop = this@toClassified.isTop
    description = text
    distance = this@toClassified.distance.toDouble()
    title = this@toClassified.title
    images = this@toClassified.images.map {
        Image().apply {
            bigUrl = it.bigURL
            heightRatio = it.heightRatio.toFloat()
            thumbUrl = it.thumbURL
        }
    }
}

fun RelatedEntryDataset.toOffer() = Offer().apply {
    id = this@toOffer.id
    // Here price is expected to be a map of price parts. Absent keys give null, and a non-map
    // value throws on the cast.
    price = (this@toOffer.price as Map<String, String>)["price"]
    originalPrice = (this@toOffer.price as Map<String, String>)["originalPrice"]
    discountRate = (this@toOffer.price as Map<String, String>)["discount"]
    vatOptions = (this@toOffer.price as Map<String, String>)["vatOption"]
    title = this@toOffer.title
    isTop = this@toOffer.isTop
    images = this@toOffer.images.map {
        Image().apply {
            bigUrl = it.bigURL
            heightRatio = it.heightRatio.toFloat()
            thumbUrl = it.thumbURL
        }
    }
    // Only property values are kept; their keys are dropped.
    parameters = this@toOffer.properties.map { it.value }
    distance = this@toOffer.distance.toDouble()
    firmname = this@toOffer.firm.name
    // Stored in the XML code that getPremiumLevel reads: "0" basic, "1" premium, "2" plus, "3" gold.
    firmPremiumLevel = this@toOffer.firm.premiumLevel.ordinal.toString()
}
