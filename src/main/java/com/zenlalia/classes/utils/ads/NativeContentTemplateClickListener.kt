package com.zenlalia.classes.utils.ads

import android.view.View
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Reports a click on one asset of a custom-format ad; the ad SDK then opens the ad's target.
 */
class NativeContentTemplateClickListener(
    private val ad: NativeCustomFormatAd,
    private val assetName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ad.performClick(assetName)
    }
}
