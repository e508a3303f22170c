/*
 * Wraps an Ad Manager banner in a frame layout with 8 dp padding. The constructor reads a required
 * ad unit id and an optional auto-load flag from XML attributes, then may request an ad at once;
 * otherwise callers call requestAndShowAd later, after any setAdSize call. A request runs at most
 * once per view and only when consent is reported. Each request builds a new ad view, adds global
 * targeting parameters and makes the layout visible when the ad loads.
 */
package com.zenlalia.gui.all.custom.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import at.norvatix.a3utilities.A3Device
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zenlalia.R
import com.zenlalia.classes.ads.CustomTargetHandler
import com.zenlalia.classes.consent.ConsentManager

class BannerView : FrameLayout {

    private var adView: AdManagerAdView? = null
    private val customTargetHandler = CustomTargetHandler()
    private val consentManager = ConsentManager()
    /**
     * These are the default accepted sizes; setAdSize replaces them but only affects requests made
     * after it.
     */
    private var requestAdSizes: List<AdSize> = listOf(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE)
    private var adUnitID: String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {

        // Set 8 dp padding
        val padding = A3Device.getPixelForDp(context, 8)
        setPadding(padding, padding, padding, padding)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyle, 0)
        // If the adUnitId attribute is missing, construction fails with IllegalArgumentException.
        adUnitID = typedArray.getString(R.styleable.BannerView_adUnitId) ?: throw IllegalArgumentException("Please specify app:adUnitId for BannerView")
        // This defaults to true, so the ad is requested during construction unless the attribute
        // is set to false.
        val showAdOnLoad = typedArray.getBoolean(R.styleable.BannerView_showAdOnLoad, true)
        typedArray.recycle()

        if (showAdOnLoad) {
            requestAndShowAd()
        }
    }

    fun setAdSize(vararg adSizes: AdSize) {
        requestAdSizes = adSizes.toList()
    }

    // MARK: - Request and show ad

    fun requestAndShowAd() {
        // only request an ad once per view to avoid duplicate requests
        if (adView == null && consentManager.isConsentObtained(context)) {
            adView = AdManagerAdView(context)
            // Clears any earlier children so the new ad view is the only child.
            removeAllViews()
            addView(adView)

            adView!!.adUnitId = adUnitID
            adView!!.setAdSizes(*requestAdSizes.toTypedArray())

            val builder = AdManagerAdRequest.Builder()

            customTargetHandler.addGlobalZenlaliaTargetingParameters(context, builder)

            adView!!.adListener = object : AdListener() {

                override fun onAdLoaded() {
                    // Sets this frame layout visible, not the inner ad view.
                    visibility = VISIBLE
                }
            }

            adView!!.loadAd(builder.build())
        }
    }
}
