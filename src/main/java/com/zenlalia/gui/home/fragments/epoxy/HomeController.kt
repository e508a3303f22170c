/*
 * Drives the home screen list. It holds the latest HomeScreen payload plus ad, app update and
 * notification-permission state, and every change to these calls requestModelBuild so that
 * buildModels regenerates the whole model list. Attaching to a RecyclerView starts the ad loads
 * and subscribes to in-app update status; detaching disposes the subscription. Navigation and
 * filter saving go through the constructor callbacks.
 */
package com.zenlalia.gui.home.fragments.epoxy

import android.annotation.SuppressLint
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import at.norvatix.networking.entities.result.Classified
import at.norvatix.networking.entities.result.ContentSuggestion
import at.norvatix.networking.entities.result.Filter
import at.norvatix.networking.entities.result.HomeScreen
import at.norvatix.networking.entities.result.Offer
import at.norvatix.networking.entities.result.VideoItem
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalia.R
import com.zenlalia.classes.ads.CustomTargetHandler
import com.zenlalia.classes.utils.ads.NativeCustomTemplateAdModel_
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.FilterItem
import com.zenlalia.gui.appupdate.InAppUpdateManager
import com.zenlalia.gui.billing.ui.UpsellingActivity
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.gui.videos.VideoUtil
import com.zenlalia.gui.videos.activities.VideoDetailActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

private const val NUMBER_OF_ITEMS_ON_SCREEN = 2.2f

class HomeController(
    private val activity: Activity,
    private val showGmm: (searchString: String) -> Unit,
    private val showCla: (isRegional: Boolean, searchString: String) -> Unit,
    private val showVideos: () -> Unit,
    private val showMyClassifieds: () -> Unit,
    private val openNewClassified: () -> Unit,
    private val saveFilter: (FilterData) -> Unit
) : EpoxyController() {
    /**
     * The banner view is created on first attach and replaced when isAdOld reports it stale; a
     * non-null value is what makes buildBannerAdSection add the banner.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Holds the most recent custom-format ad. loadHomescreenAd sets it back to null before
     * reloading, and null makes buildTemplateAd skip the ad section.
     */
    private var customTemplateAd: NativeCustomFormatAd? = null
    private var mAdLoader: AdLoader? = null
    private val inAppUpdateManager = InAppUpdateManager(activity)
    /**
     * Starts as an empty disposable, so disposing on detach works even before any subscription was
     * made.
     */
    private var inAppUpdateSubscription: Disposable = Disposables.empty()
    private var isAppUpdateAvailable: Boolean = false
    private var installState: InstallState? = null
    private var needsNotificationPermission: Boolean = false

    /**
     * Set only when a custom-format ad arrives. The initial 0 makes isAdOld true until the first
     * such ad loads, and the banner reload check reads this same timestamp.
     */
    private var mLastAdLoadedTimestamp: Long = 0
    /**
     * Null until setData is called; buildModels emits nothing while it is null.
     */
    private var mData:HomeScreen? = null

    /**
     * Disposing stops status updates from requesting model builds after the list is gone; the next
     * attach subscribes again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        inAppUpdateSubscription.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Each attach triggers both ad loads and a new status subscription. Every status emission ends
     * with requestModelBuild, so the update card reflects it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        loadHomescreenAd()
        loadBannerAd()
        inAppUpdateSubscription = inAppUpdateManager.observeInAppUpdateStatus()
            .subscribe { status ->
                status.appUpdateInfo?.let { updateInfo ->
                    isAppUpdateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // An update that is already in progress is resumed by calling startUpdate
                    // again.
                    if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        inAppUpdateManager.startUpdate()
                    }
                }
                // Install state is only overwritten with non-null values, so the last known state
                // survives emissions that carry none.
                status.appUpdateState?.let {
                    this.installState = it
                }
                requestModelBuild()
            }
    }

    fun needsNotificationPermission(needsNotificationPermission: Boolean) {
        this.needsNotificationPermission = needsNotificationPermission
        requestModelBuild()
    }

    /**
     * Both custom formats end up here; resetting the timestamp makes isAdOld measure from this
     * load.
     */
    private fun handleCustomTemplateAd(loadedCustomTemplateAd: NativeCustomFormatAd) {
        mLastAdLoadedTimestamp = System.currentTimeMillis()
        customTemplateAd = loadedCustomTemplateAd
        requestModelBuild()
    }

    /**
     * Runs on each attach but builds a new banner only when none exists or the timestamp is more
     * than AD_VALID_MINUTES old. The previous view is destroyed first, targeting parameters are
     * added to the request, and a finished load requests a rebuild so the banner section appears.
     */
    private fun loadBannerAd() {
        if (adView == null || isAdOld()) {
            adView?.destroy()
            adView = AdManagerAdView(activity)
            adView!!.adUnitId = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT"
            adView!!.setAdSizes(AdSize.BANNER)
            val builder = AdManagerAdRequest.Builder()
            CustomTargetHandler().addGlobalZenlaliaTargetingParameters(activity, builder)
            adView!!.loadAd(builder.build())
            adView!!.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    requestModelBuild()
                }
            }
        }
    }

    /**
     * Builds the loader once for two custom formats, both routed to handleCustomTemplateAd. It
     * then requests a fresh ad only when no ad is held or the held one is stale.
     */
    private fun loadHomescreenAd() {
        if (mAdLoader == null) {
            mAdLoader = AdLoader.Builder(
                activity,
                "/YOUR_NETWORK_CODE/YOUR_AD_UNIT"
            ).forCustomFormatAd(
                "YOUR_CUSTOM_FORMAT_ID_1",
                { unifiedNativeAd: NativeCustomFormatAd -> handleCustomTemplateAd(unifiedNativeAd) },
                null
            )
                .forCustomFormatAd("YOUR_CUSTOM_FORMAT_ID_2", { unifiedNativeAd: NativeCustomFormatAd -> handleCustomTemplateAd(unifiedNativeAd) }, null)
                .withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: LoadAdError) {
                            super.onAdFailedToLoad(errorCode)
                        }
                    }
                )
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
        }
        // Returning while a request is in flight avoids starting a second one on a quick
        // re-attach.
        if (mAdLoader!!.isLoading) {
            return
        }
        // Clearing the ad and rebuilding first removes the stale ad section from the list until
        // the new ad arrives.
        if (isAdOld() || customTemplateAd == null) {
            customTemplateAd = null
            requestModelBuild()
            val builder = AdManagerAdRequest.Builder()
            mAdLoader!!.loadAd(builder.build())
        }
    }

    /**
     * With AD_VALID_MINUTES set to 1, the limit is 60000 ms: an ad loaded at time 1000000 counts
     * as old from 1060001 on. The comparison is strict, so exactly 60000 ms is still fresh.
     */
    private fun isAdOld(): Boolean {
        return System.currentTimeMillis() - mLastAdLoadedTimestamp > TimeUnit.MILLISECONDS.convert(
            AD_VALID_MINUTES,
            TimeUnit.MINUTES
        )
    }

    fun setData(result: HomeScreen) {
        mData = result
        requestModelBuild()
    }

    /**
     * Also used as the start button callback of the app update card.
     */
    @SuppressLint("CheckResult")
    internal fun startAppUpdate() {
        inAppUpdateManager.startUpdate()
    }

    companion object {
        private const val AD_VALID_MINUTES: Long = 1 // in Minuten
    }

    /**
     * Sections are emitted in screen order: update card, permission card, banner, suggestions, the
     * user's classifieds, recommended offers and classifieds, the custom ad, recent offers and
     * classifieds, the regional promotion, regional classifieds and, when VideoUtil allows,
     * videos. List sections whose list is null or empty add nothing.
     */
    override fun buildModels() {
        val data = mData ?: return


        buildAppUpdateSection()
        buildNotificationPermissionSection()
        buildBannerAdSection()
        buildContentSuggestions(data.contentSuggestions)
        buildMyClassifieds(data.userClassifieds)
        buildOffers(
            data.recommendedOffers,
            "recommendedOffers",
            getString(R.string.home_title_recommended_offers),
            data.recommendedOffersFilters
        )
        buildClassifieds(
            data.recommendedClassifieds,
            "recommendedClassifieds",
            getString(R.string.home_title_recommended_classifieds),
            data.recommendedClassifiedsFilters
        )
        buildTemplateAd()
        buildOffers(data.recentOffers, "recentOffers", getString(R.string.home_title_recent_offers))
        buildClassifieds(
            data.recentClassifieds,
            "recentClassifieds",
            getString(R.string.home_title_recent_classifieds),
            isRecentCla = true
        )
        buildRegionalPromotions(data)
        buildClassifieds(
            data.regionalClassifieds,
            "regionalClassifieds",
            getString(R.string.home_title_regional_classifieds),
            isRegional = true
        )
        if (VideoUtil.shouldShow()) {
            buildVideos(data.videos, "videos", getString(R.string.home_title_recent_videos))
        }
    }

    private fun buildNotificationPermissionSection() {
        if (needsNotificationPermission) {
            HomeMissingNotificationPermissionModel_()
                .id("missing-notification-permission")
                .addIf(needsNotificationPermission, this)
        }
    }

    /**
     * Returns without adding models when the user has no classifieds. Otherwise it adds a title, a
     * carousel of the user's cards and an action that opens the full list.
     */
    private fun buildMyClassifieds(userClassifieds: List<Classified>?) {
        if (userClassifieds == null || userClassifieds.isEmpty()) return
        HomeTitleModel_()
            .id("my-classifieds-header")
            .item(activity.getString(R.string.home_title_my_classifieds))
            .addTo(this)
        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        userClassifieds.forEach {
            models += HomeClassifiedModel_()
                .id("my-classifieds-${it.id}")
                .item(it)
                .recentCla(false)
                .action { _ -> activity.startActivity(ClassifiedDetailActivity.newIntent(activity, it.id)) }
        }
        // With exactly one classified, a second tile fills the carousel. A Top or Vip classified
        // offers creating a new classified; any other offers upselling it, passing its id and
        // first image URL. Two or more classifieds get no extra tile.
        if (userClassifieds.count() == 1) {
            val classified = userClassifieds[0]
                val model = if (classified.isTop || classified.isVip) {
                    HomeNewClassifiedModel_()
                        .id("new_classified_model")
                        .action { openNewClassified() }
                } else {
                    HomeUpsellingClassifiedModel_()
                        .id("upselling_classified_model")
                    .action{ activity.startActivity(
                        UpsellingActivity.newIntent(
                            activity,
                            classified.id,
                            classified.images?.getOrNull(0)?.bigURL
                        )
                    ) }

                }
                models += model

        }

        // With 2.2 views per screen, each card is sized so that two whole cards and part of a
        // third are visible.
        CarouselModel_()
            .models(models)
            .numViewsToShowOnScreen(2.2f)
            .id("my-classifieds-carousel")
            .addTo(this)
        HomeActionModel_()
            .id("my-classifieds-action")
            .item(getString(R.string.home_action_my_classifieds))
            .action {
                showMyClassifieds()
            }
            .addIf(userClassifieds.isEmpty().not(), this)
    }

    /**
     * The banner model is added only once loadBannerAd has created a view.
     */
    private fun buildBannerAdSection() {
        if (adView != null) {
            val homeBannerModel = HomeBannerModel_()
            .id("homeBanner")
            .adView(adView!!)
            homeBannerModel.addIf(adView != null, this)
        }
    }

    /**
     * Shown when an update is available or any install state has been received; AppUpdateModel
     * then picks start, progress or restart from installState. For example, once the status
     * carries DOWNLOADED, the card offers restart through completeUpdate.
     */
    private fun buildAppUpdateSection() {
        AppUpdateModel_()
            .startUpdateButtonClick(::startAppUpdate)
            .restartUpdateButtonClick(inAppUpdateManager::completeUpdate)
            .installState(installState)
            .id("app-update")
            .addIf(isAppUpdateAvailable || installState != null, this)
    }

    /**
     * A regional promotion becomes an offer section titled with the firm name, whose show-all
     * action filters by that firm.
     */
    private fun buildRegionalPromotions(data: HomeScreen) {
        data.regionalPromotion?.let {
            // filter type 5 selects the firm
            val filter = Filter(5, it.firm.name, it.firm.id.toInt())
            buildOffers(it.offers, "regionalPromotion", it.firm.name, listOf(filter))
        }
    }

    /**
     * Emits a title and the ad model only while an ad is held.
     */
    private fun buildTemplateAd() {
        val ad = customTemplateAd ?: return

        HomeTitleModel_()
            .id("title-ad")
            .item(activity.getString(R.string.ad_text))
            .addTo(this)

        val nativeAdModel = NativeCustomTemplateAdModel_()
            .id("home-ad")
            .contentAd(ad)
        nativeAdModel.addTo(this)
    }

    /**
     * Suggestion ids combine title and image URL. Tapping one saves its filters, then opens offers
     * for type gmm or non-regional classifieds for type classified, passing the search term or an
     * empty string.
     */
    private fun buildContentSuggestions(contentSuggestions: List<ContentSuggestion>?) {
        if (contentSuggestions == null || contentSuggestions.isEmpty()) {
            return  // nothing to show
        }
        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        contentSuggestions.forEach { sugg ->
            models += HomeSuggestionModel_()
                .id("suggestion", sugg.title, sugg.imageURL)
                .suggestion(sugg)
                .action { suggestion ->
                    createFilters(suggestion.filters)?.let(saveFilter)
                    // Unknown types are recorded to Crashlytics and open nothing, although the
                    // filters were already saved above.
                    when (suggestion.type) {
                        "gmm" -> openGmm(suggestion.searchTerm ?: "")
                        "classified" -> openClassifieds(false, suggestion.searchTerm ?: "")
                        else -> FirebaseCrashlytics.getInstance()
                            .recordException(IllegalArgumentException("not supported suggestion type: ${suggestion.type}"))

                    }

                }
        }

        HomeTitleModel_()
            .id("title-marketplace")
            .item(activity.getString(R.string.home_title_marketplace))
            .addTo(this)

        CarouselModel_()
            .id("suggestionCarousel")
            .numViewsToShowOnScreen(2.2f)
            .models(models)
            .addTo(this)
    }

    /**
     * Adds a title, a carousel that opens each video's detail screen, and a show-all action that
     * calls showVideos. Ids are prefixed with the id argument so that sections do not collide.
     */
    private fun buildVideos(videos: List<VideoItem>?, id: String, title: String) {
        if (videos == null || videos.isEmpty()) {
            return  // nothing to show
        }
        HomeTitleModel_()
            .id("$id-title")
            .item(title)
            .addTo(this)
        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        videos.forEach { video ->
            models +=
                HomeVideoModel_()
                    .id("$id-${video.id}")
                    .item(video)
                    .action {
                        activity.startActivity(VideoDetailActivity.newIntent(activity, video.id, false))
                    }
        }

        CarouselModel_()
            .id("$id-carousel")
            .models(models)
            .numViewsToShowOnScreen(2.2f)
            .addTo(this)

        HomeActionModel_()
            .id("$id-action")
            .item(getString(R.string.home_action_show_all_videos))
            .action {
                openVideos()
            }
            .addIf(videos.isEmpty().not(), this)
    }

    /**
     * id prefixes every model id in the section, so each call needs a distinct id; filters feed
     * only the show-all action.
     */
    private fun buildOffers(
        offers: List<Offer>?,
        id: String,
        title: String,
        filters: List<Filter>? = null
    ) {
        if (offers == null || offers.isEmpty()) {
            return  // nothing to show
        }
        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        HomeTitleModel_()
            .id("$id-title")
            .item(title)
            .addTo(this)
        offers.forEach { offer ->
            models += HomeGmmModel_()
                .id("$id-${offer.id}")
                .item(offer)
                .action {
                    activity.startActivity(GmmDetailActivity.newIntent(activity, offer.id))
                }
        }
        CarouselModel_()
            .id("$id-carousel-section")
            .numViewsToShowOnScreen(2.2f)
            .models(models)
            .addTo(this)

        HomeActionModel_()
            .id("$id-action")
            .item(getString(R.string.home_action_show_all_offers))
            .action {
                // createFilters never returns null, so saveFilter always runs before the offers
                // list opens with no search string. When filters is null, it receives an empty
                // FilterData.
                createFilters(filters)?.let(saveFilter)
                openGmm()
            }
            .addTo(this)
    }

    /**
     * Same layout as buildOffers, but for classifieds. isRecentCla tints every card, and the
     * show-all action passes isRegional to showCla.
     */
    private fun buildClassifieds(
        offers: List<Classified>?,
        id: String,
        title: String,
        filters: List<Filter>? = null,
        isRecentCla: Boolean = false,
        isRegional: Boolean = false
    ) {
        if (offers == null || offers.isEmpty()) {
            return  // nothing to show
        }
        HomeTitleModel_()
            .id("$id-title")
            .item(title)
            .addTo(this)
        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        offers.forEach { offer ->
            models += HomeClassifiedModel_()
                .id("$id-${offer.id}")
                .item(offer)
                .recentCla(isRecentCla)
                .action {
                    activity.startActivity(ClassifiedDetailActivity.newIntent(activity, offer.id))
                }

        }

        CarouselModel_()
            .models(models)
            .numViewsToShowOnScreen(2.2f)
            .id("$id-carousel")
            .addTo(this)

        HomeActionModel_()
            .id("$id-action")
            .item(getString(R.string.home_action_show_all_offers))
            .action {
                createFilters(filters)?.let(saveFilter)
                openClassifieds(isRegional)
            }
            .addTo(this)

    }

    /**
     * Maps server filters onto FilterData by type, using value as the item ID and name as its
     * name. For example, a filter of type 0, name Cars, value 3 sets selectedCategory to ID 3,
     * name Cars. Types outside 0 to 5 are ignored, a later filter of the same type overwrites an
     * earlier one, and null or empty input yields an empty FilterData.
     */
    private fun createFilters(filters: List<Filter>?): FilterData? {
        val data = FilterData()
        filters?.forEach { filter ->
            val item = FilterItem().apply {
                setID(filter.value.toString())
                setName(filter.name)
            }
            // filter type ids: 0 category, 1 subcategory, 2 brand, 3 country, 4 region, 5 firm
            when (filter.type) {
                0 -> data.selectedCategory = item
                1 -> data.selectedSubCategory = item
                5 -> data.selectedFirm = item
                2 -> data.selectedBrand = item
                3 -> data.selectedCountry = item
                4 -> data.selectedRegion = item
            }
        }
        return data
    }


    private fun getString(res: Int): String {
        return activity.getString(res)
    }

    private fun openGmm(searchString: String = "") {
        showGmm(searchString)
    }

    private fun openVideos() {
        showVideos()
    }

    private fun openClassifieds(isRegional: Boolean, searchString: String = "") {
        showCla(isRegional, searchString)
    }
}
