/*
 * Loads Ad Manager banner, native and custom-format ads through one or more AdLoaders and
 * publishes them, grouped by AdType, through a BehaviorSubject. loadAds builds the loaders, and
 * each request carries the stored global targeting plus optional extra JSON. Every ad received is
 * appended to a shared map, and the map is emitted once no loader in the current list reports that
 * it is loading. A failed load also triggers an emit when other ads have already loaded. The map
 * is never cleared, so ads from earlier loadAds calls appear in later emissions.
 */
package com.zenlalia.classes.ads

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.ads.AdType.TYPE_DFP_BANNER_BIG
import com.zenlalia.classes.ads.AdType.TYPE_DFP_BANNER_SMALL
import com.zenlalia.classes.ads.AdType.TYPE_NATIVE_CUSTOM_TEMPLATE
import com.zenlalia.classes.ads.AdType.TYPE_NATIVE_UNIFIED
import com.zenlalia.preferences.UserPreferences
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

private const val SMALL_BANNER_AD_SIZE = "320x50"
private const val CONTENT_TEMPLATE_AD_ID = "10035265"
private const val CONTENT_TEMPLATE_AD_ID_YOUTUBE = "10717101"

class GlobalAdManager @Inject constructor(
    private val context: Context,
    private val customTargetHandler: CustomTargetHandler
) {

    /**
     * Each emission is the same mutable map instance, and new subscribers receive the latest one.
     */
    val adLoadedSubject: BehaviorSubject<Map<AdType, MutableList<Any>>> =
        BehaviorSubject.create()

    private val loadedAds = mutableMapOf<AdType, MutableList<Any>>()
    /**
     * Holds the loaders of the latest loadAds call; the callbacks check them to decide when
     * loading has finished.
     */
    private val adLoadersList = mutableListOf<AdLoader>()

    fun loadAds(
        adUnitID: String,
        numberOfAds: Int = 5,
        adTypes: List<AdType> = listOf(
            TYPE_DFP_BANNER_BIG,
            TYPE_DFP_BANNER_SMALL,
            TYPE_NATIVE_CUSTOM_TEMPLATE,
            TYPE_NATIVE_UNIFIED
        ),
        bannerSizes: List<AdSize> = listOf(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE),
        additionalTargetingParameters: String = "",
        distinctAdTypes: Boolean = false
    ) {
        adLoadersList.clear()
        // With distinctAdTypes set, each type gets its own loader and numberOfAds is ignored, so
        // four types give four requests. Otherwise, numberOfAds loaders each accept every listed
        // type.
        if (distinctAdTypes) {
            adTypes.forEach { adLoadersList.add(getMatchingAdLoader(adUnitID, listOf(it), bannerSizes)) }
        } else {
            for (i in 1..numberOfAds) {
                adLoadersList.add(getMatchingAdLoader(adUnitID, adTypes, bannerSizes))
            }
        }

        if (adLoadersList.isNotEmpty()) {
            for (adLoader in adLoadersList) {
                // Each loader gets its own freshly built request.
                adLoader.loadAd(
                    buildAdRequest(additionalTargetingParameters)
                )
            }
        }
    }

    private fun getMatchingAdLoader(
        adUnitID: String,
        adTypes: List<AdType>,
        bannerSizes: List<AdSize>
    ): AdLoader {

        // Native video ads start muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adLoader = AdLoader.Builder(context, adUnitID)
            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            .withAdListener(object : AdListener() {
                // If nothing has loaded yet, a failure emits nothing.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failing last loader still publishes what the others loaded.
                    if (loadedAds.isNotEmpty() && adLoadersList.none { it.isLoading }) {
                        adLoadedSubject.onNext(loadedAds)
                    }
                }
            })
        // The presence of TYPE_DFP_BANNER_SMALL turns on banner loading, and both banner types are
        // delivered through this one handler.
        if (adTypes.contains(TYPE_DFP_BANNER_SMALL)) {
            adLoader.forAdManagerAdView(
                {
                    // Sizes whose text starts with SMALL_BANNER_AD_SIZE count as small, and every
                    // other requested size counts as big.
                    didReceiveAd(if (it.adSize.toString().startsWith(SMALL_BANNER_AD_SIZE)) TYPE_DFP_BANNER_SMALL else TYPE_DFP_BANNER_BIG, it)
                },
                *bannerSizes.toTypedArray()
            )
        }
        if (adTypes.contains(TYPE_NATIVE_UNIFIED)) {
            adLoader.forNativeAd {
                didReceiveAd(TYPE_NATIVE_UNIFIED, it)
            }
        }
        if (adTypes.contains(TYPE_NATIVE_CUSTOM_TEMPLATE)) {
            // Both format IDs report into the same TYPE_NATIVE_CUSTOM_TEMPLATE list; the models
            // are built from NativeCustomFormatAd (EpoxyAdModelGenerator).
            adLoader.forCustomFormatAd(CONTENT_TEMPLATE_AD_ID, ::handleCustomTemplateAd, null)
            adLoader.forCustomFormatAd(
                CONTENT_TEMPLATE_AD_ID_YOUTUBE,
                ::handleCustomTemplateAd,
                null
            )
        }
        return adLoader.build()
    }

    private fun handleCustomTemplateAd(nativeCustomTemplateAd: NativeCustomFormatAd) =
        didReceiveAd(TYPE_NATIVE_CUSTOM_TEMPLATE, nativeCustomTemplateAd)

    private fun buildAdRequest(targetingParameters: String): AdManagerAdRequest {
        val adRequestBuilder = AdManagerAdRequest.Builder()
        addTargetingParameters(adRequestBuilder, targetingParameters)
        addLocation(adRequestBuilder)
        return adRequestBuilder.build()
    }

    private fun addTargetingParameters(
        adRequestBuilder: AdManagerAdRequest.Builder,
        targetingParameters: String
    ) {
        // Stored global parameters are applied first, and the per-call JSON follows only when it
        // is non-empty.
        val targetingParametersGlobal = UserPreferences.readTargetingParameters(context)
        customTargetHandler.extractTargetingParameters(adRequestBuilder, targetingParametersGlobal)
        if (!TextUtils.isEmpty(targetingParameters)) {
            customTargetHandler.extractTargetingParameters(adRequestBuilder, targetingParameters)
        }
    }

    private fun addLocation(adRequestBuilder: AdManagerAdRequest.Builder) {
        ZenlaliaApplication.get().lastKnownLocation
    }

    // Publishes the loaded ads once no loader is still loading
    private fun didReceiveAd(type: AdType, adObject: Any) {
        // The type's list is copied, extended and stored back, which replaces the list instance
        // held in the map.
        val mutableAdListPerType = (loadedAds[type] ?: emptyList<Any>()).toMutableList()
        mutableAdListPerType.add(adObject)
        loadedAds[type] = mutableAdListPerType

        // While any loader in the list is still loading, the ad is only stored and nothing is
        // emitted.
        if (adLoadersList.any { it.isLoading }) return
        adLoadedSubject.onNext(loadedAds)
    }

}
