/*
 * Shows premium badges on text views: GOLD and PLUS get an icon and text, and other levels are
 * cleared or hidden.
 */
package com.zenlalia.extensionfunctions

import android.widget.TextView
import at.norvatix.networking.entities.result.PremiumLevel
import com.zenlalia.R

fun TextView.addPremiumIcon(premiumLevel: PremiumLevel) {
    when (premiumLevel) {
        // Sets only the start drawable; a resource id of 0 removes it.
        PremiumLevel.GOLD -> setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.premium_gold,
            0,
            0,
            0
        )
        PremiumLevel.PLUS -> setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.premium_plus,
            0,
            0,
            0
        )
        else -> setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
    }
}

fun TextView.addPremiumIconWithText(premiumLevel: PremiumLevel) {
    // The view is made visible before the branch, so a reused view hidden earlier shows again for
    // GOLD or PLUS.
    visible()

    addPremiumIcon(premiumLevel)

    when (premiumLevel) {
        PremiumLevel.GOLD ->
            text = context.getString(R.string.gmm_detail_premium_gold_text)
        PremiumLevel.PLUS ->
            text = context.getString(R.string.gmm_detail_premium_plus_text)
        else -> gone()
    }

}
