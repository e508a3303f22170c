package com.zenlalia.classes.utils.ads

/**
 * Tells the owner of a [ZenlaliaUnifiedAdsManager] what its loaders delivered.
 */
interface ZenlaliaAdCallback {
    /** The first ad for the list rows is ready. */
    fun onAdLoaded()

    /** Loading failed and no earlier ad is cached. */
    fun onAdLoadingFailed()

    /** The first small (320x50) banner for the top of the list is ready. */
    fun onSmallBannerAdAvailable()
}
