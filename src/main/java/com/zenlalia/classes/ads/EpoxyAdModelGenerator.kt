/*
 * Turns loaded ad objects into Epoxy models and appends them to a model list that is being built.
 * setupAds stores the ads by type and as one flattened list. Each public addAdModel call picks a
 * random ad, either of one type or of any type, and appends a model for it. Models are cached by
 * list position, so a rebuild reuses the model already at that position until revokeAdModelCache
 * is called.
 */
package com.zenlalia.classes.ads

import android.util.SparseArray
import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.zenlalia.classes.epoxy.BannerPublisherAdViewModel_
import com.zenlalia.classes.epoxy.NativeUnifiedAdViewModel_
import com.zenlalia.classes.utils.ads.NativeCustomTemplateAdModel_
import javax.inject.Inject

class EpoxyAdModelGenerator @Inject constructor() {
    /**
     * Only newly built models get this span; cached models keep the span they were built with.
     */
    var spanSize = 1
    private val adsByType = mutableMapOf<AdType, List<Any>>()
    private val flattenAdList = mutableListOf<Any>()
    private val modelAdUnitCache = SparseArray<EpoxyModel<*>>()

    fun hasAds() = flattenAdList.isNotEmpty()

    fun setupAds(loadedAds: Map<AdType, List<Any>>) {
        // Types from earlier calls stay unless this call overwrites them, while the flattened list
        // holds only this call's ads.
        adsByType.putAll(loadedAds)
        flattenAdList.clear()
        flattenAdList.addAll(loadedAds.values.flatten())
    }

    fun addAdModel(type: AdType, modelList: MutableList<EpoxyModel<*>>) {
        val ads = adsByType[type]
        // A type with no loaded ads adds nothing to the list.
        if (ads.isNullOrEmpty()) return
        addAdModel(ads.random(), modelList)
    }

    fun addAdModel(modelList: MutableList<EpoxyModel<*>>) {
        if (flattenAdList.isEmpty()) return
        val indexOfAd = flattenAdList.indices.random()
        addAdModel(flattenAdList[indexOfAd], modelList)
    }

    // Models are cached per list position so the same ad is reused on rebuilds
    private fun addAdModel(randomAd: Any, modelList: MutableList<EpoxyModel<*>>) {
        // The new model's position is the list size before adding, so a list with 3 models gives
        // position 3.
        val indexOfModel = modelList.size
        val model = when {
            // A cached model wins even when the randomly picked ad is of another kind.
            modelAdUnitCache[indexOfModel] != null -> modelAdUnitCache[indexOfModel]
            randomAd is AdManagerAdView -> {
                BannerPublisherAdViewModel_()
                    .id("banner", indexOfModel.toString()).spanSize(spanSize)
                    .publisherAdView(randomAd)
            }
            randomAd is NativeCustomFormatAd -> {
                NativeCustomTemplateAdModel_().contentAd(randomAd).spanSize(spanSize)
                    .id(
                        "native-custom-template",
                        indexOfModel.toString()
                    )
            }
            randomAd is NativeAd -> {
                NativeUnifiedAdViewModel_()
                    .id("unified-native-ad", indexOfModel.toString())
                    .contentAd(randomAd).spanSize(spanSize)
            }
            else -> null
        }

        // Unrecognised ad objects are neither cached nor added.
        model?.let {
            modelAdUnitCache.put(indexOfModel, model)
            modelList.add(model)
        }
    }

    fun revokeAdModelCache() {
        modelAdUnitCache.clear()
    }
}
