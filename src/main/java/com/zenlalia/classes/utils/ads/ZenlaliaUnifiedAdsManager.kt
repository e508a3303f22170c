/*
 * Loads Google Mobile Ads native, custom-format and banner ads for list rows and binds the latest
 * cached ad into a row's view. The constructor builds two loaders, one for banner ad views and one
 * for native and custom-format ads, then starts a load if consent exists. Each loaded ad replaces
 * the previous one in its own field, and the callback hears only the first availability. showAd
 * picks a cached ad by priority and binds it, and each bind reloads when the last load is over ten
 * seconds old. One initLayoutsFor method registers the row layouts that getCorrectViewHolder
 * inflates.
 */
package com.zenlalia.classes.utils.ads

import android.content.Context
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.classes.ads.CustomTargetHandler
import com.zenlalia.classes.consent.ConsentManager
import com.zenlalia.extensionfunctions.gone
import com.zenlalia.extensionfunctions.visible
import com.zenlalia.gui.all.custom.views.ZenlaliaAdManagerViews
import com.zenlalia.preferences.UserPreferences

import timber.log.Timber

/**
 * Constants for the custom native ad formats and their asset keys.
 */
const val CONTENT_TEMPLATE_AD_ID = "10035265"
/**
 * The loader registers this format ID and CONTENT_TEMPLATE_AD_ID with the same handler, so both
 * formats land in one cache field.
 */
const val CONTENT_TEMPLATE_AD_ID_YOUTUBE = "10717101"
/**
 * Asset names that the binding code in this package looks up on custom-format ads through getText
 * and getImage.
 */
const val GOOGLE_AD_IMAGE = "BildderAnzeige"
const val GOOGLE_AD_TITLE = "TitelderAnzeige"
const val GOOGLE_AD_TEXT = "TextderAnzeige"
const val GOOGLE_AD_BUTTON_TITLE = "CTATitel"
const val GOOGLE_AD_YOUTUBE = "YoutubeID"

class ZenlaliaUnifiedAdsManager(val context: Context,
                                private val googleAdID: String,
                                private val zenlaliaAdCallback: ZenlaliaAdCallback) {

    private val consentManager = ConsentManager()
    /**
     * Both loaders are lateinit. setupUnifiedAds assigns them before its first load, and init runs
     * it during construction.
     */
    private lateinit var mAdLoader: AdLoader
    private lateinit var mPublisherAdloader: AdLoader
    private var listPosition: Int = -1 // The position inside the list of this view holder
    /**
     * Latest ad of each kind. A new load replaces the old one, and showAd reuses these for every
     * row it binds.
     */
    private var lastLoadedUnifiedNativeAd: NativeAd? = null
    private var lastLoadedTemplateAd: NativeCustomFormatAd? = null
    private var lastLoadedPublisherAdView: AdManagerAdView? = null
    private var lastLoadedSmallPublisherAdView: AdManagerAdView? = null
    private var adRootView: View? = null
    /**
     * These make the callback fire only for the first row ad and the first small banner. Nothing
     * resets them.
     */
    private var hasBeenNotified = false
    private var hasBeenNotifiedSmallBanner = false
    /**
     * Per-call targeting from showAd. addTargetingParameters adds it after the stored targeting on
     * the next request.
     */
    private var adRequestTargetingParameters: String = ""
    /**
     * Set only when a native or custom-format load succeeds. It stays 0 until then, so the first
     * bind always reloads.
     */
    private var lastLoadedTimestamp = 0L
    private val customTargetHandler = CustomTargetHandler()
    private var publisherAdViewParent: NativeAdView? = null // The parent of a GoogleAd inside a NativeAdView
    /**
     * Tracked so the small banner can be detached from its last container before it is added to a
     * new one, because an Android view can have only one parent.
     */
    private var publisherSmallAdViewParent: FrameLayout? = null

    /**
     * Maps row view type to layout resource. The initLayoutsFor methods fill it.
     */
    private val mAdLayouts = SparseIntArray()

    init {
        setupUnifiedAds()
    }

    /**
     * Rows past the first try a template ad, then a unified native ad, then the large banner; the
     * first row takes only the small banner. Example: positionInList 0 with only a template cached
     * hides the row and loads, while positionInList 2 binds the template. With nothing cached the
     * call only requests a load, and the row gets an ad on a later showAd. A negative position
     * matches no bind branch and only loads.
     */
    fun showAd(rootView: View, positionInList: Int, targetingParameters: String? = "", showBanner: Boolean = false) {
        // Kept in a field because addTargetingParameters reads it during the load started below or
        // during a later bind.
        adRequestTargetingParameters = targetingParameters ?: ""
        adRootView = rootView
        listPosition = positionInList

        if(lastLoadedTemplateAd != null && positionInList > 0) {
            bindViewsToTemplateAd(adRootView, lastLoadedTemplateAd!!)
        }else if(lastLoadedUnifiedNativeAd != null && positionInList > 0) {
            bindUnifiedAd(adRootView, lastLoadedUnifiedNativeAd!!)
        }else if(lastLoadedPublisherAdView != null && positionInList > 0) {
            bindViewsToPublisherAdView(adRootView, lastLoadedPublisherAdView!!)
        }else if(lastLoadedSmallPublisherAdView != null && positionInList == 0) {
            bindViewsToPublisherAdView(adRootView, lastLoadedSmallPublisherAdView!!)
        }else if(positionInList == 0){
            rootView.visibility = View.GONE
            loadGoogleAd()
        }else{
            loadGoogleAd()
        }

    }

    /**
     * Explicit overloads for Java callers, which see no Kotlin default arguments without
     * JvmOverloads.
     */
    fun showAd(rootView: View, positionInList: Int) {
        showAd(rootView, positionInList, "", false)
    }
    fun showAd(rootView: View, positionInList: Int, targetingParameters: String?) {
        showAd(rootView, positionInList, targetingParameters, false)
    }

    /**
     * Moves the cached small banner into the given container. With no small banner loaded, it only
     * records the container.
     */
    fun showBannerAd(itemView: FrameLayout) {
        // Remove Smallbanner view from old parent to add it to new parent root
        publisherSmallAdViewParent?.removeView(lastLoadedSmallPublisherAdView)
        publisherSmallAdViewParent = itemView
        lastLoadedSmallPublisherAdView?.let { itemView.addView(it) }
    }

    /**
     * Builds both loaders and starts the first load; init calls it.
     */
    private fun setupUnifiedAds() {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        // At construction no small banner is cached yet, so the banner loader asks for both BANNER
        // and MEDIUM_RECTANGLE.
        val bannerAdSizeList = if(lastLoadedSmallPublisherAdView != null) listOf<AdSize>(AdSize.MEDIUM_RECTANGLE) else listOf<AdSize>(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE)

        val bannerAdLoaderBuilder = AdLoader.Builder(context, googleAdID)
            .forAdManagerAdView(OnAdManagerAdViewLoadedListener { adManagerAdView ->
                if("${adManagerAdView.adSize}".startsWith(SMALL_BANNER_AD_SIZE)) {
                    lastLoadedSmallPublisherAdView = adManagerAdView
                    notifySmallBannerAdAvailable()
                } else{
                    lastLoadedPublisherAdView = adManagerAdView
                    notifyZenlaliaAdListener()
                }
            }, *bannerAdSizeList.toTypedArray())
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    super.onAdFailedToLoad(errorCode)
                }
            }).build()

        mPublisherAdloader = bannerAdLoaderBuilder

        // Native and custom-format ads share this loader, and both custom format IDs pass their ad
        // to handleCustomTemplateAd.
        val adLoaderBuilder = AdLoader.Builder(context, googleAdID)
            .forNativeAd { nativeAd: NativeAd ->
                lastLoadedUnifiedNativeAd = nativeAd
                notifyZenlaliaAdListener()
            }.forCustomFormatAd("10717101", { ad -> handleCustomTemplateAd(ad) }, null)
            .forCustomFormatAd("10035265", { ad -> handleCustomTemplateAd(ad) }, null)

            .withAdListener(object : AdListener() {
                // Only this loader's failures can reach the callback; the banner loader's listener
                // adds nothing to the base class.
                override fun onAdFailedToLoad(errorCode: LoadAdError) {

                    super.onAdFailedToLoad(errorCode)
                    // With no ad cached from an earlier load there is nothing to show in the rows.
                    if (lastLoadedUnifiedNativeAd == null && lastLoadedTemplateAd == null && lastLoadedPublisherAdView == null) {
                        zenlaliaAdCallback.onAdLoadingFailed()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Feeds the ten-second check in tryUpdateGoogleAd; banner loads never update
                    // it.
                    lastLoadedTimestamp = System.currentTimeMillis()

                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build())
            .build()

        mAdLoader = adLoaderBuilder
        loadGoogleAd()
    }

    /**
     * Puts a banner ad view into the row's NativeAdView and detaches it from whichever container
     * held it last.
     */
    private fun bindViewsToPublisherAdView(rootView: View?, publisherAdView: AdManagerAdView) {
        if(rootView == null) return
        rootView.visibility = View.VISIBLE
        val nativeAdView: NativeAdView = ViewCompat.requireViewById(rootView, R.id.nativeAdView)
        // The small and the large banner each remember their own last container, so moving one
        // leaves the other in place. NativeAdView is a FrameLayout, so the cast holds.
        if (lastLoadedSmallPublisherAdView != null && publisherAdView == lastLoadedSmallPublisherAdView) {
            publisherSmallAdViewParent?.removeView(publisherAdView)
            publisherSmallAdViewParent = nativeAdView as FrameLayout
        } else {
            publisherAdViewParent?.removeView(publisherAdView)
            publisherAdViewParent = nativeAdView
        }
        // A recycled row may still hold an earlier ad view; removing it keeps one ad per
        // container. The row's native views are only hidden, so a native ad bound later finds them.
        for (i in nativeAdView.childCount - 1 downTo 0) {
            // Indices run from the last child down, so removing a child never shifts one that is
            // still to be visited.
            val child = nativeAdView.getChildAt(i)
            if (child is AdManagerAdView) nativeAdView.removeView(child) else child.gone()
        }
        nativeAdView.addView(publisherAdView)
        tryUpdateGoogleAd()
    }

    /**
     * Every custom format writes the same field, so a later custom ad replaces an earlier one of
     * either format.
     */
    private fun handleCustomTemplateAd(nativeCustomTemplateAd: NativeCustomFormatAd) {
        lastLoadedTemplateAd = nativeCustomTemplateAd
        notifyZenlaliaAdListener()

    }


    /**
     * Fills the row's shared views from a custom-format ad. It hides the views that only unified
     * ads use and shows the template image container, so a row that showed a unified ad before
     * looks right.
     */
    private fun bindViewsToTemplateAd(adRootView: View?, contentAd: NativeCustomFormatAd) {
        if(adRootView == null) return

        adRootView.visibility = View.VISIBLE
        val nativeAdView: NativeAdView = ViewCompat.requireViewById(adRootView, R.id.nativeAdView)
        // A banner bound to this row before is taken out, and the native views are shown again.
        for (i in nativeAdView.childCount - 1 downTo 0) {
            val child = nativeAdView.getChildAt(i)
            if (child is AdManagerAdView) nativeAdView.removeView(child) else child.visible()
        }
        val ivItemImage = adRootView.findViewById<ImageView>(R.id.ivItemImage)
        val ivMediaView = adRootView.findViewById<MediaView>(R.id.ivMediaView)
        val ivYoutubeButton = adRootView.findViewById<ImageView>(R.id.ivYoutubeButton)
        val tvSubtitle = adRootView.findViewById<TextView>(R.id.tvSubtitle)
        val tvTitle = adRootView.findViewById<TextView>(R.id.tvTitle)
        val tvPrice = adRootView.findViewById<TextView>(R.id.tvPrice)
        val ivAppIcon = adRootView.findViewById<ImageView>(R.id.ivAppIcon)
        val btAction = adRootView.findViewById<Button>(R.id.btAction)
        val ratingBar = adRootView.findViewById<RatingBar>(R.id.ratingApp)
        val templateAdImageContainer = adRootView.findViewById<View>(R.id.vgTemplateAdImage)

        ivAppIcon?.gone()
        ratingBar?.gone()
        tvPrice?.gone()
        ivMediaView?.gone()
        templateAdImageContainer?.visible()

        // Set Image
        if (ivItemImage != null) {
            // The image view is shown only when the asset and its URI exist. skipMemoryCache(true)
            // keeps Glide from using its memory cache for this image.
            val nativeImage = contentAd.getImage("BildderAnzeige")
            if (nativeImage != null && nativeImage.uri != null) {
                ivItemImage.visible()
                ivItemImage.setImageBitmap(null)
                Glide.with(ivItemImage.context)
                    .load("${nativeImage.uri}")
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(ivItemImage)
            }else{
                ivItemImage.gone()
            }
        }

        // Missing text assets become empty strings. Only the subtitle is hidden when empty; the
        // title and button just show no text.
        val tvSubtitleText = contentAd.getText("TextderAnzeige")?.toString() ?: ""
        val tvTitleText = contentAd.getText("TitelderAnzeige")?.toString() ?: ""
        val btActionText = contentAd.getText("CTATitel")?.toString() ?: ""

        // Subtitle
        if (tvSubtitle != null) {
            if(tvSubtitleText.isEmpty()) tvSubtitle.gone() else {
                tvSubtitle.visible()
                tvSubtitle.text = tvSubtitleText
                tvSubtitle.setOnClickListener(NativeContentTemplateClickListener(contentAd, "TextderAnzeige"))
            }
        }
        ivItemImage?.setImageBitmap(null)
        tvTitle?.text = tvTitleText
        btAction?.text = btActionText

        ivItemImage?.setOnClickListener(NativeContentTemplateClickListener(contentAd, "BildderAnzeige"))
        tvTitle?.setOnClickListener(NativeContentTemplateClickListener(contentAd, "TitelderAnzeige"))
        btAction?.setOnClickListener(NativeContentTemplateClickListener(contentAd, "CTATitel"))

        // Youtube stuff
        if(ivYoutubeButton != null) {
            // The button is visible only for a non-blank YouTube ID, but the listener is attached
            // either way and gets null when the asset is missing. The cast needs the manager's
            // context to be an AppCompatActivity.
            val youtubeID = contentAd.getText("YoutubeID")
            val youtubeVideo = contentAd.getText("YoutubeID")
            val youtubeVideoString = youtubeVideo?.toString()
            if(youtubeID != null && !youtubeID.isBlank()) {
                ivYoutubeButton.visibility = View.VISIBLE
            }else{
                ivYoutubeButton.visibility = View.GONE
            }
            ivYoutubeButton.setOnClickListener(NativeContentYoutubeClickListener(context as AppCompatActivity, contentAd, "", youtubeVideoString))
        }

        // Records an impression on every bind of the cached ad, then maybe refreshes.
        contentAd.recordImpression()
        tryUpdateGoogleAd()
    }


    /**
     * Caches the ad as the latest unified ad even when there is no row to bind it into.
     */
    private fun bindUnifiedAd(adRootView: View?, nativeAd: NativeAd) {
        lastLoadedUnifiedNativeAd = nativeAd
        if(adRootView == null) return

        adRootView.visibility = View.VISIBLE
        val nativeAdView: NativeAdView = ViewCompat.requireViewById(adRootView, R.id.nativeAdView)
        // A banner bound to this row before is taken out, and the native views are shown again.
        for (i in nativeAdView.childCount - 1 downTo 0) {
            val child = nativeAdView.getChildAt(i)
            if (child is AdManagerAdView) nativeAdView.removeView(child) else child.visible()
        }

        //Get references to views that will display the ad assets and sets their contents.
        val ivMediaView = adRootView.findViewById<MediaView>(R.id.ivMediaView)
        val tvSubtitle = adRootView.findViewById<TextView>(R.id.tvSubtitle)
        val tvTitle = adRootView.findViewById<TextView>(R.id.tvTitle)
        val tvPrice = adRootView.findViewById<TextView>(R.id.tvPrice)
        val ivAppIcon = adRootView.findViewById<ImageView>(R.id.ivAppIcon)
        val btAction = adRootView.findViewById<Button>(R.id.btAction)
        val ratingBar = adRootView.findViewById<RatingBar>(R.id.ratingApp)
        val templateAdImageContainer = adRootView.findViewById<View>(R.id.vgTemplateAdImage)
        // The reverse of the template bind: the template image container is hidden and the media
        // view is shown.
        templateAdImageContainer?.gone()
        ivMediaView?.visible()

        //Populate the Native Ad View.
        if (ivAppIcon != null) {
            if (nativeAd.icon == null) {
                ivAppIcon.gone()
            } else {
                ivAppIcon.visible()
                Glide.with(context).load(nativeAd.icon!!.uri).into(ivAppIcon)
            }
        }

        if (tvSubtitle != null) {
            // An optional asset that is absent or empty hides its view, so a recycled row shows
            // nothing from an earlier ad. Here tvSubtitle carries the store text and is registered
            // below as the body view.
            if (nativeAd.store == null || nativeAd.store?.isEmpty() == true) {
                tvSubtitle.gone()
            } else {
                tvSubtitle.visible()
                tvSubtitle.text = nativeAd.store
            }
        }

        if (tvTitle != null) {
            tvTitle.text = nativeAd.headline
        }

        if (tvPrice != null) {
            if (nativeAd.price == null || nativeAd.price?.isEmpty() == true) {
                tvPrice.gone()
            } else {
                tvPrice.visible()
                tvPrice.text = nativeAd.price
            }
        }

        if (ratingBar != null) {
            // A rating of exactly 0.0 counts as no rating; a rating of 4.5 is set on the bar as
            // 4.5f.
            if (nativeAd.starRating == null || nativeAd.starRating == 0.0) {
                ratingBar.gone()
            } else {
                ratingBar.visible()
                ratingBar.rating = nativeAd.starRating!!.toFloat()
            }
        }

        if (btAction != null) {
            btAction.text = nativeAd.callToAction
        }

        //Register the asset views with the NativeAdView.
        nativeAdView.iconView = ivAppIcon
        nativeAdView.priceView = tvPrice
        nativeAdView.headlineView = tvTitle
        nativeAdView.bodyView = tvSubtitle
        nativeAdView.mediaView = ivMediaView
        nativeAdView.starRatingView = ratingBar
        nativeAdView.callToActionView = btAction
        // setNativeAd comes after all asset views are registered, so the SDK gets the full view
        // mapping when it takes the ad.
        nativeAdView.setNativeAd(nativeAd)

        tryUpdateGoogleAd()
    }

    /**
     * Example: the last successful load was at t = 0 ms; a bind at 12000 ms reloads, and a bind at
     * 8000 ms does not.
     */
    private fun tryUpdateGoogleAd() {
        // Reload when the last successful load is older than 10 seconds
        if (System.currentTimeMillis()- lastLoadedTimestamp > 10000L) {
            loadGoogleAd()
        }
    }

    /**
     * Does nothing without consent. Otherwise both loaders get a request from the same builder, so
     * they share the same targeting.
     */
    fun loadGoogleAd() {
        if (!consentManager.isConsentObtained(context)) {
            Timber.d("UnifiedAdManager: Consent is not obtained")
            return
        }

        // Load google ad if user gave ad consent
        val adRequestBuilder = AdManagerAdRequest.Builder()

        // Targeting goes onto the builder before either request is built.
        addTargetingParameters(adRequestBuilder)
        addLocation(adRequestBuilder)
        mPublisherAdloader.loadAd(adRequestBuilder.build())
        mAdLoader.loadAd(adRequestBuilder.build())
    }


    /**
     * Runs on every small-banner load but reaches the callback only once per manager.
     */
    private fun notifySmallBannerAdAvailable() {
        if (!hasBeenNotifiedSmallBanner) {
            zenlaliaAdCallback.onSmallBannerAdAvailable()
            hasBeenNotifiedSmallBanner = true
        }
    }

    /**
     * Runs on every native, custom-format or large-banner load but reaches the callback only once
     * per manager.
     */
    private fun notifyZenlaliaAdListener() {
        if (!hasBeenNotified) {
            zenlaliaAdCallback.onAdLoaded()
            hasBeenNotified = true
        }
    }


    private fun addLocation(requestBuilder: AdManagerAdRequest.Builder) {
        val lastLocation = ZenlaliaApplication.get().lastKnownLocation
    }


    /**
     * Applies the stored targeting from user preferences first, then the string passed to showAd
     * if it is not empty. Both go through the same handler onto one builder.
     */
    private fun addTargetingParameters(requestBuilder: AdManagerAdRequest.Builder) {
        //Targeting parameters
        val location = UserPreferences.readTargetingParameters(context)

        customTargetHandler.extractTargetingParameters(requestBuilder, location)

        if (!TextUtils.isEmpty(adRequestTargetingParameters)) {
            customTargetHandler.extractTargetingParameters(requestBuilder, adRequestTargetingParameters)
        }
    }


    /**
     * A view type with no mapping reads -1 and falls back to item_ad_list_normal. Example: view
     * type 5, or any type before an initLayoutsFor call. The view is inflated with the parent's
     * layout params but not attached, which leaves attaching to the caller.
     */
    fun getCorrectViewHolder(viewType: Int, parent: ViewGroup): ZenlaliaAdManagerViews {
        val itemView: View
        var layoutId = mAdLayouts[viewType, -1]

        if (layoutId == -1) {
            // Default to normal layout
            layoutId = R.layout.item_ad_list_normal
        }

        val inflater = LayoutInflater.from(parent.context)
        itemView = inflater.inflate(layoutId, parent, false)

        return ZenlaliaAdManagerViews(itemView)
    }

    /**
     * Each initLayoutsFor method maps view types 1 to 3, so a later call overwrites the earlier
     * mapping for those types.
     */
    fun initLayoutsForGmm() {
        mAdLayouts.put(1, R.layout.item_ad_list_normal)
        mAdLayouts.put(2, R.layout.item_ad_list_big_image)
        mAdLayouts.put(3, R.layout.item_ad_list_normal_card)
    }

    fun initLayoutsForVideos() {
        mAdLayouts.put(1, R.layout.item_ad_video_list_normal)
        mAdLayouts.put(2, R.layout.item_ad_list_big_image)
        mAdLayouts.put(3, R.layout.item_ad_video_small_image)
    }

    fun initLayoutsForNews() {
        mAdLayouts.put(1, R.layout.item_ad_list_normal)
        mAdLayouts.put(2, R.layout.item_ad_list_big_image)
        mAdLayouts.put(3, R.layout.item_ad_video_small_image)
    }

    fun initLayoutsForClassifieds() {
        mAdLayouts.put(1, R.layout.item_ad_list_normal)
        mAdLayouts.put(2, R.layout.item_ad_list_big_image)
        mAdLayouts.put(3, R.layout.item_ad_staggered)
    }

    fun initLayoutsForPhotoContest() {
        mAdLayouts.put(1, R.layout.item_ad_list_normal)
        mAdLayouts.put(2, R.layout.item_ad_list_big_image)
        mAdLayouts.put(3, R.layout.item_ad_staggered)
    }


    companion object {
        /**
         * Checked as a prefix of the ad size's string form to tell the small banner from other
         * banner sizes.
         */
        private const val SMALL_BANNER_AD_SIZE = "320x50"
    }
}
