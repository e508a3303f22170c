/*
 * Shows one offer's detail screen and acts as the View side of a GmmDetailContract presenter.
 * onCreate builds the views and presenter, hands any Offer passed in the intent to the presenter,
 * then asks it to load the full detail by id; the presenter answers through the show*, hide*, add*
 * and handle* callbacks below. A few pieces of state link these callbacks: detailOffer is stored
 * by showDescription and read later by the transport-service click handlers, and mWatchlistToggled
 * is set by a menu tap and cleared by the next showWatchlistState. The embedded map's lifecycle
 * listener is taken in onCreate and then receives every activity lifecycle callback.
 */
package com.zenlalia.gui.gmm.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.apiclient.ChatApiClient
import at.norvatix.networking.entities.result.ChatResponse
import at.norvatix.networking.entities.result.PremiumLevel
import at.norvatix.networking.services.ChatApiService
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.R
import com.zenlalia.backend.ApiHelper
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.classes.transitions.OfferTransitionHelper
import com.zenlalia.classes.utils.DialogUtils
import com.zenlalia.classes.utils.DistanceUtils
import com.zenlalia.classes.utils.IntentUtils
import com.zenlalia.classes.utils.Resource
import com.zenlalia.classes.utils.WatchlistHelper
import com.zenlalia.databinding.ActivityGmmDetailBinding
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.Image
import com.zenlalia.entities.classifieds.Chat
import com.zenlalia.entities.gmm.GmmVideo
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.entities.gmm.OfferDetail
import com.zenlalia.entities.gmm.OfferExternalData
import com.zenlalia.entities.gmm.OfferResult
import com.zenlalia.entities.gmm.OffersResult
import com.zenlalia.entities.gmm.TransportService
import com.zenlalia.extensionfunctions.addPremiumIconWithText
import com.zenlalia.extensionfunctions.getPremiumLevel
import com.zenlalia.extensionfunctions.isPlusOrGold
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity
import com.zenlalia.gui.all.dialogs.SimpleTextDialogFragment
import com.zenlalia.gui.all.listener.ContactPhoneClickListener
import com.zenlalia.gui.all.listener.EmailClickListener
import com.zenlalia.gui.all.listener.OnLightMapClickListener
import com.zenlalia.gui.all.translation.GmmTranslation
import com.zenlalia.gui.chat.SendbirdChatActivity
import com.zenlalia.gui.classifieds.detail.dialogs.ReportPostingTypeDialog
import com.zenlalia.gui.gmm.adapter.GmmListAdapter
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews
import com.zenlalia.gui.photos.activities.PhotoActivity
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.ChannelActivity

import eu.syrelio.features.map.DisplayMap
import eu.syrelio.features.map.LifecycleListener
import eu.syrelio.features.map.MarkerMapElement
import eu.syrelio.features.map.model.CameraUpdate
import eu.syrelio.features.map.model.PointLatLng

import java.util.Locale
import java.util.Random

import kotlin.math.abs

/**
 * Also implements ScreenTracking so that opening the dealer map can report its own analytics
 * screen through trackScreen.
 */
class GmmDetailActivity : AppCompatActivity(), GmmDetailContract.View, OnLightMapClickListener.ScreenTracking {

    private lateinit var binding: ActivityGmmDetailBinding
    internal lateinit var mDetailPresenter: GmmDetailContract.Presenter
    private lateinit var mRelatedListAdapter: GmmListAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, and showWatchlistState skips the icon update
     * while it is null.
     */
    private var miWatchlist: MenuItem? = null
    /**
     * True only between a user's tap on the watchlist item and the next showWatchlistState call,
     * so the analytics add event is logged only for user-driven changes and not for the state
     * query made when the menu is created.
     */
    private var mWatchlistToggled = false
    private lateinit var mWatchlistHelper: WatchlistHelper
    private lateinit var imageAdapter: ViewPagerAdapter
    /**
     * Assigned only in showDescription; the transport click handlers read its id, so they rely on
     * showDescription having run before the user taps them.
     */
    private lateinit var detailOffer: OfferDetail

    /**
     * Glide request manager bound to this activity, so image loads follow its lifecycle.
     */
    private lateinit var requestRetriever: RequestManager
    /**
     * The map view's listener; each activity lifecycle callback is forwarded to it, starting with
     * onCreate here.
     */
    private lateinit var lifecycleListener: LifecycleListener

    /**
     * The order matters: binding and the map listener must exist before any lifecycle forwarding,
     * the presenter before handleSimpleOffer and loadOfferDetail, and imageAdapter and
     * mRelatedListAdapter before the presenter can fill them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGmmDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requestRetriever = Glide.with(this)

        val api = ApiHelper.getZenlaliaApi()
        // This chat service is handed only to the presenter; the activity itself does not call it.
        val chatApiService: ChatApiService = ChatApiClient.getClient("https://www.marketplace.example/")
        (binding.mapView.lifecycleListener).apply {
            lifecycleListener = this
        }.onCreate(savedInstanceState)
        mWatchlistHelper = WatchlistHelper(api)
        mDetailPresenter = GmmDetailPresenter(this, this, api, chatApiService, mWatchlistHelper)

        // Retry reads the intent extras again and repeats the same detail request.
        binding.errorLayout.btRetry.setOnClickListener { loadOfferDetail() }

        initImageViewpager()
        initRelatedOffers()
        initReportClick()
        // When a whole Offer was passed, the presenter gets it before the full detail request
        // starts; with only an id nothing is handed over here.
        getSimpleOffer()?.let { mDetailPresenter.handleSimpleOffer(it) }
        loadOfferDetail()
        // scrolledPercent is |offset| / totalScrollRange: an offset of -150 on a range of 300
        // gives 0.5, so the top block is half transparent and the toolbar title alpha is 127. The
        // header fades out as the title fades in.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrolledPercent = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

            binding.vgTop.alpha = (1 - scrolledPercent)
            val titleAlpha = scrolledPercent * 255
            // skipped while the scroll range is still zero
            if (titleAlpha in 0f..255f) {
                binding.toolbar.setTitleTextColor(ColorUtils.setAlphaComponent(Color.WHITE, titleAlpha.toInt()))
            }
        })
    }

    /**
     * Analytics screen tracking runs on every resume, so it is recorded again after returning from
     * the chat, photo or web screens.
     */
    override fun onResume() {
        super.onResume()
        lifecycleListener.onResume()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.GMM_DETAIL, null)
    }

    /**
     * The watchlist item is stored first, and only then is the presenter asked for the current
     * state, because showWatchlistState needs the item to update its icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gmm_detail, menu)
        miWatchlist = menu.findItem(R.id.miWatchlist)
        mDetailPresenter.updateWatchlistState()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The flag is set before the presenter call so that the showWatchlistState caused by this tap
     * knows the user triggered it. Every branch still falls through to super, and its return value
     * is passed back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.miShare -> mDetailPresenter.onShare()
            R.id.miWatchlist -> {
                mWatchlistToggled = true
                mDetailPresenter.onWatchlistToggled()
            }
            android.R.id.home -> finish()
            else -> Unit
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the URL as plain text through a system chooser that has an empty title, with a subject
     * taken from resources.
     */
    override fun share(url: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)

        sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharing_gmm_subject))
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, ""))
    }

    /**
     * The id comes from the extras each time, so the initial load and every retry or reload
     * request the same offer.
     */
    private fun loadOfferDetail() {
        val id = extractOfferDataFromIntentExtras()

        mDetailPresenter.loadDetail(id)
    }

    /**
     * If a whole Offer was passed, its images and videos fill the pager at once, with null videos
     * treated as an empty list; showOfferDetailMedia replaces them later.
     */
    private fun initImageViewpager() {
        imageAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.vpImage.adapter = imageAdapter
        binding.indicator.attachToPager(binding.vpImage)

        intent?.extras?.getParcelable<Offer>(ARG_OFFER)?.let { imageAdapter.setData(it.images, it.gmmVideos ?: ArrayList()) }
    }

    /**
     * The related list is vertical with separators, and it takes no part in nested scrolling so
     * that it moves with the surrounding scroll instead of scrolling by itself.
     */
    private fun initRelatedOffers() {
        binding.rvRelated.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvRelated.addItemDecoration(A3SeparatorDecoration(resources, ContextCompat.getColor(this, R.color.WINDOW_BACKGOUND)))

        mRelatedListAdapter = GmmListAdapter(this, "/0000000/ad_unit_placeholder")
        mRelatedListAdapter.apply {
            // View type 1 is registered with the normal list row layout and used for every item,
            // and the first item is not turned into a banner.
            setShowFirstItemAsBanner(false)
            addLayoutID(1, R.layout.item_gmm_normal_list)
            setItemViewType(1)
            setOnItemClickListener(object : GmmListAdapter.OnItemClickListener {
                override fun onItemClick(views: OffersAdapterViews, offer: Offer) {
                    OfferTransitionHelper.openOfferDetail(this@GmmDetailActivity, views, offer)
                }

                override fun onDeleteClick(views: OffersAdapterViews, offer: Offer) {

                }
            })
        }

        binding.rvRelated.adapter = mRelatedListAdapter

        ViewCompat.setNestedScrollingEnabled(binding.rvRelated, false)
    }

    /**
     * The Offer extra takes priority over the id extra. An intent from newIntent(context, 42L) has
     * no Offer and yields 42; an intent with neither extra yields 0.
     */
    private fun extractOfferDataFromIntentExtras(): Long {
        intent?.extras?.getParcelable<Offer>(ARG_OFFER)?.let {
            return it.id
        }

        return intent?.extras?.getLong(ARG_OFFER_ID, 0) ?: 0
    }

    /**
     * Read again on every call, so each state change checks whether a cached offer came with the
     * intent.
     */
    private fun getSimpleOffer(): Offer? {
        return intent?.extras?.getParcelable(ARG_OFFER)
    }

    /**
     * A null resource is ignored. An error hides the content and shows the error layout, and
     * loading shows the progress bar. The header and detail sections become visible with data or
     * whenever a cached Offer was passed, so a screen opened with an Offer shows those sections
     * while loading. An error that carries data opens the backend error dialog, and any other
     * error opens the connection dialog.
     */
    override fun showOfferDetailState(res: Resource<OfferResult?>?) {
        if (res == null) return
        binding.errorLayout.vgDetailLoadingError.visibility = if (res.isError) View.VISIBLE else View.GONE
        binding.vgContent.visibility = if (!res.isError) View.VISIBLE else View.GONE
        binding.pbDetail.visibility = if (res.isLoading) View.VISIBLE else View.GONE

        binding.vgTop.visibility = if (res.isSuccessWithData || getSimpleOffer() != null) View.VISIBLE else View.GONE
        binding.vgDetail.visibility = if (res.isSuccessWithData || getSimpleOffer() != null) View.VISIBLE else View.GONE

        binding.tvReport.visibility = View.VISIBLE
        if (res.isErrorWithData) {
            showBackendError(res.dataNonNull!!)
        } else if (res.isError) {
            showConnectionError()
        }
    }

    /**
     * The report-type dialog gets a selection listener that holds this activity; onReported below
     * is the View callback that shows the confirmation.
     */
    private fun initReportClick() {
        binding.tvReport.setOnClickListener {
            ReportPostingTypeDialog.newInstance().apply {
                setTypeSelectionListener(GmmReportTypeSelectionListener(this@GmmDetailActivity))
            }.show(supportFragmentManager, "dialog_report_type")
        }
    }

    override fun onReported() {
        SimpleTextDialogFragment.getFragmentInstance(R.string.dialog_gmm_report_successful_title, R.string.dialog_gmm_report_successful_text).show(supportFragmentManager, "dialog_report")
    }

    /**
     * The discount text is set even when its badge is hidden.
     */
    override fun showBadges(showTop: Boolean, showDiscount: Boolean, discountRate: String) {
        binding.tvOfferTop.visibility = if (showTop) View.VISIBLE else View.GONE
        binding.tvDiscountPercent.visibility = if (showDiscount) View.VISIBLE else View.GONE
        binding.tvDiscountPercent.text = discountRate
    }

    /**
     * The strike-through flag is ORed into the existing paint flags so that other flags are kept.
     * The former price shows only when it differs from the current price: "100" against "80" is
     * shown, while equal strings hide it.
     */
    override fun showOfferDetailBase(offer: Offer) {
        supportActionBar?.title = offer.title
        binding.tvTitle.text = offer.title
        binding.tvPrice.text = offer.price
        binding.tvSubtitle.text = offer.subtitle
        binding.cvTitle.visibility = View.VISIBLE
        binding.tvPriceFormer.text = offer.originalPrice
        binding.tvPriceFormer.paintFlags = binding.tvPriceFormer.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPriceFormer.visibility = if (offer.originalPrice != offer.price) View.VISIBLE else View.GONE
        binding.tvVatOptions.text = offer.vatOptions
        binding.tvDistance.text = DistanceUtils.formatDistance(this, offer.distance)

        // plus and gold offers move the related list ads far down
        val bannerPosition = if (offer.isPlusOrGold()) 100 else 4
        mRelatedListAdapter.setAdPositions(bannerPosition)

    }

    /**
     * Stores the offer for the transport click handlers, then hands the original and translated
     * title and description, the firm language and the id to the translation view, which writes
     * into tvDescription.
     */
    override fun showDescription(offer: OfferDetail) {
        detailOffer = offer
        binding.cvDescription.visibility = View.VISIBLE
        binding.tvSubheadDescription.visibility = View.VISIBLE

        val translation = GmmTranslation(ApiHelper.getZenlaliaApi())
        binding.vgTranslation.setDescriptionTextView(binding.tvDescription)
        binding.vgTranslation.setup(offer.firmLanguage,
                offer.description,
                offer.title,
                offer.translatedDescription,
                offer.translatedTitle,
                offer.id,
                translation)


        // Runs once after the first layout, when lineCount is known: three or more lines show the
        // "more" link. The listener then removes itself so that later layouts do not toggle the
        // link again.
        binding.tvDescription.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tvDescriptionMore.visibility = if (binding.tvDescription.lineCount >= 3) View.VISIBLE else View.GONE
                binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Raising maxLines to 9999 in effect removes the limit. INVISIBLE rather than GONE keeps
        // the link's space, so the layout below does not move.
        binding.tvDescriptionMore.setOnClickListener {
            binding.tvDescription.maxLines = 9999
            binding.tvDescriptionMore.visibility = View.INVISIBLE
        }

    }

    /**
     * Skips work when the activity was destroyed before an asynchronous result arrived. The
     * contact block shows only for a non-null, non-empty name. Image, name and phone label are set
     * only for non-null values, so a null field keeps whatever the view held before.
     */
    override fun showContact(offer: OfferDetail) {
        if (isDestroyed) return
        val contactName = offer.contactName
        val showContact = contactName != null && contactName.isNotEmpty()
        arrayOf(binding.tvContactTitle, binding.cvContactData).forEach { it.visibility = if (showContact) View.VISIBLE else View.GONE }

        if (offer.contactImage != null) {
            requestRetriever.load(offer.contactImage).into(binding.ivContact)
        }
        if (offer.contactName != null) {
            binding.tvContactName.text = offer.contactName
        }
        if (offer.contactPhone != null) {
            // The view shows a colored "show phone number" label instead of the number; the click
            // listener below receives the actual number.
            binding.tvContactPhone.text = colorText(R.string.empty_string, getString(R.string.show_phonenumber))
        }

        // The contact email row is always hidden here, though it still gets a listener.
        binding.tvContactEmail.visibility = View.GONE

        binding.tvContactPhone.setOnClickListener(phoneClickListener(offer.contactPhone, offer))
        binding.tvContactEmail.setOnClickListener(emailClickListener(offer.contactEmail, offer))
    }

    /**
     * Masking with 0xFFFFFF drops the alpha byte before formatting: a resource color 0xFF336699
     * becomes "#336699". If the lookup throws, the literal default is kept. The prefix string is
     * formatted with an empty argument, and the result is parsed as legacy-mode HTML.
     */
    @Suppress("DEPRECATION")
    private fun colorText(@StringRes prefix: Int, value: String): Spanned {
        var colorHex = "#009559"
        try {
            colorHex = String.format("#%06x", ContextCompat.getColor(this, R.color.ZENLALIA_GREEN) and 0xFFFFFF)
        } catch (e: Exception) {
            // keep the default green
        }

        val colored = getString(prefix, "") + " <font color=\"$colorHex\">" + value + "</font>"

        return HtmlCompat.fromHtml(colored, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Replaces the pager pages. When both lists are empty, the image group is hidden and the top
     * block loses its background.
     */
    override fun showOfferDetailMedia(images: List<Image>, videos: List<GmmVideo>) {
        imageAdapter.setData(images, videos)
        binding.indicator.visibility = View.VISIBLE

        binding.vgImages.visibility = if (images.isNotEmpty() || videos.isNotEmpty()) View.VISIBLE else View.GONE
        if (images.isEmpty() && videos.isEmpty()) binding.vgTop.background = null
    }

    /**
     * Clears the rows added earlier, so the presenter calls this before a new run of
     * addTechnicalDataItem; otherwise rows would accumulate.
     */
    override fun hideTechnicalData() {
        arrayOf(binding.tvTechnicalDataTitle, binding.cvTechnicalData).forEach { it.visibility = View.GONE }
        binding.llTechnicalData.removeAllViews()
    }

    /**
     * Each call shows the section and appends one inflated title/value row.
     */
    override fun addTechnicalDataItem(title: String, value: String) {
        arrayOf(binding.tvTechnicalDataTitle, binding.cvTechnicalData).forEach { it.visibility = View.VISIBLE }

        val view = LayoutInflater.from(this).inflate(R.layout.item_detail_list_technical, null)
        val itemTitle: TextView = view.findViewById(R.id.tvTitle)
        val itemValue: TextView = view.findViewById(R.id.tvValue)

        itemTitle.text = title
        itemValue.text = value

        binding.llTechnicalData.addView(view)
    }

    /**
     * Same pattern as technical data: this clears old rows before a new run of
     * addEquipmentDataItem.
     */
    override fun hideEquipmentData() {
        arrayOf(binding.tvEquipmentTitle, binding.cvEquipmentData).forEach { it.visibility = View.GONE }
        binding.llEquipmentData.removeAllViews()
    }

    /**
     * Each call shows the section and appends one row holding the text.
     */
    override fun addEquipmentDataItem(value: String) {
        arrayOf(binding.tvEquipmentTitle, binding.cvEquipmentData).forEach { it.visibility = View.VISIBLE }

        val view = LayoutInflater.from(this).inflate(R.layout.item_detail_list_equipment, null)
        val text: TextView = view.findViewById(R.id.tvText)
        text.text = value

        binding.llEquipmentData.addView(view)
    }

    /**
     * Guarded like showContact because it may arrive after the activity is gone. It fills the
     * dealer card, the banner, the ratings, the contact rows and the bottom call/inquiry bar.
     */
    override fun handleDealerData(offer: OfferDetail) {
        if (isDestroyed) return
        arrayOf(binding.tvDealerTitle, binding.cvDealerData).forEach { it.visibility = View.VISIBLE }

        handleBannerAd(offer)
        binding.ivDealerImage.visibility = if (!offer.firmLogos.isNullOrEmpty()) View.VISIBLE else View.GONE


        // Below PLUS the logo is hidden even when logos exist. At PLUS or above, the first logo's
        // thumbnail is shown, and tapping it opens the photo screen with all logos.
        if (offer.getPremiumLevel() >= PremiumLevel.PLUS) {
            if (!offer.firmLogos.isNullOrEmpty()) {
                Glide.with(binding.ivDealerImage).load(offer.firmLogos.first().thumbUrl).into(binding.ivDealerImage)
                binding.ivDealerImage.setOnClickListener {
                    startActivity(PhotoActivity.newIntent(this, null, offer.firmLogos))
                }
            }
        } else {
            binding.ivDealerImage.visibility = View.GONE
        }

        // For 3 ratings the plural resource is chosen for quantity 3 and shown in parentheses. The
        // average goes both into the star bar and into the text.
        if (offer.firmRatingCount > 0) {
            val ratings = resources.getQuantityString(R.plurals.gmm_dealer_rating, offer.firmRatingCount, offer.firmRatingCount)
            binding.vgRatings.visibility = View.VISIBLE
            binding.rating.rating = offer.firmRatingAverage
            binding.tvRatingCount.text = "($ratings)"
            binding.tvRating.text = "${offer.firmRatingAverage}"
            binding.tvNoRating.visibility = View.GONE
        } else {
            binding.vgRatings.visibility = View.GONE
            binding.tvNoRating.visibility = View.VISIBLE
        }

        binding.tvDealerName.text = offer.firmname
        binding.tvDealerAddress.text = offer.firmStreet
        binding.tvDealerAddress.visibility = if (!offer.firmStreet.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Null zip or city becomes an empty string. If both are missing, only the format's own
        // characters remain, and the row is hidden when that text is blank.
        binding.tvDealerZip.text = String.format(Locale.getDefault(), getString(R.string.two_strings_with_space), offer.firmZip ?: "", offer.firmCity ?: "")
        binding.tvDealerZip.visibility = if (binding.tvDealerZip.text.isNotBlank()) View.VISIBLE else View.GONE
        binding.tvDealerPlace.text = offer.firmCountry

        binding.tvDealerHeader.addPremiumIconWithText(offer.getPremiumLevel())

        binding.tvDealerPhone.visibility = if (!offer.firmPhone.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvDealerMail.visibility = View.GONE
        binding.tvDealerWeb.visibility = if (!offer.firmWeb.isNullOrEmpty()) View.VISIBLE else View.GONE


        if (offer.firmPhone != null) {
            binding.tvDealerPhone.text = colorText(R.string.empty_string, getString(R.string.show_phonenumber))
        }
        offer.firmWeb?.let {
            binding.tvDealerWeb.text = colorText(R.string.gmm_format_web, it)
        }


        binding.tvDealerPhone.setOnClickListener(phoneClickListener(offer.firmPhone, offer))
        binding.tvDealerMail.setOnClickListener(emailClickListener(offer.firmEmail, offer))
        binding.tvDealerWeb.setOnClickListener { showWebsite(offer.firmWeb) }


        val phone = offer.phone
        val email = offer.email
        // The bottom bar shows when the offer has a phone or an email. The inquiry button needs an
        // email, and the call button needs a phone.
        binding.llContactBottom.visibility = if (!phone.isNullOrEmpty() || !email.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.btnInquiry.visibility = if (!email.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.btnCall.visibility = if (!phone.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The call button dials the first non-null number in this order: contact phone, firm
        // phone, offer phone. With contactPhone null and firmPhone set, the firm number is used
        // even though the button's visibility depends on offer.phone.
        val contactPhone = offer.contactPhone ?: offer.firmPhone ?: offer.phone
        binding.btnCall.setOnClickListener(phoneClickListener(contactPhone, offer))

        // The presenter handles the dealer watchlist, and the result comes back through
        // showDealerWatchlistState.
        binding.ivDealerWatchlist.setOnClickListener { mDetailPresenter.onDealerWatchlistToggled() }
    }

    /**
     * Plus and gold offers hide the banner and never request an ad; all other offers show it and
     * request one.
     */
    private fun handleBannerAd(offer: OfferDetail) {
        binding.bannerView.visibility = if (!offer.isPlusOrGold()) View.VISIBLE else View.GONE

        if (!offer.isPlusOrGold()) binding.bannerView.requestAndShowAd()
    }

    /**
     * The chat passed in is captured by the click handler, and each call replaces the previous
     * handler. With a channel URL, the channel is fetched asynchronously: failure falls back to a
     * new chat, and success opens the existing channel. Without a URL, a new chat is started.
     */
    override fun handleInqueryButton(chat: Chat?) {
        binding.btnInquiry.setOnClickListener {
            if (chat?.channelUrl != null) {
                GroupChannel.getChannel(chat.channelUrl!!) { _, e ->
                    if (e != null) {
                        // channel not reachable, start a new chat instead
                        openChatLayout()
                    } else {
                        startActivity(ChannelActivity.newIntent(this@GmmDetailActivity, chat.channelUrl!!))
                    }
                }
            } else {
                openChatLayout()
            }
        }
    }

    /**
     * The flag is reset on every call, so a state push that follows without a user tap never logs
     * the add event.
     */
    override fun showWatchlistState(active: Boolean) {
        miWatchlist?.let { WatchlistHelper.setWatchlistState(it, active) }
        if (active && mWatchlistToggled) {
            FirebaseAnalytics.getInstance(this).logEvent("gmm_request_watchlist_add", bundleOf("watchlist" to "gmmdetail"))
        }
        mWatchlistToggled = false
    }

    override fun showDealerWatchlistState(active: Boolean) {
        binding.ivDealerWatchlist.setImageResource(if (active) R.drawable.ic_star_green_on else R.drawable.ic_star_green_off)
    }

    override fun hideDealerMap() {
        binding.rlDealerMap.visibility = View.GONE
    }

    /**
     * The marker and camera are set in onMapReady once the map view emits a ready map.
     */
    override fun showDealerMap(offer: OfferDetail) {
        binding.rlDealerMap.visibility = View.VISIBLE
        binding.mapView.lifecycleListener

        binding.mapView.observeMap().subscribe { displayMap ->
            onMapReady(displayMap, offer)
        }
    }

    /**
     * The marker uses the offer id as its key. Gestures are turned off, so the map works as a
     * fixed preview, and the open-maps button shows only when the map reports that it can handle a
     * maps intent.
     */
    private fun onMapReady(map: DisplayMap, offer: OfferDetail) {
        val offerPos = PointLatLng(offer.firmLatitude, offer.firmLongitude)
        map.add(MarkerMapElement(offer.id.toString(), offerPos))
        map.moveCamera(CameraUpdate.Position(offerPos, ZOOM_LEVEL, false))

        map.uiSettings.isAllGesturesEnabled = false

        binding.btOpenMaps.visibility = if (map.canHandleMapIntent) View.VISIBLE else View.GONE
        binding.btOpenMaps.setOnClickListener { map.startMapsIntent(PointLatLng(offer.firmLatitude, offer.firmLongitude), offer.firmname ?: "") }
    }

    /**
     * Setup callbacks are forwarded after super, and teardown callbacks before super, so the map
     * starts after the activity and stops before it.
     */
    override fun onStart() {
        super.onStart()
        lifecycleListener.onStart()
    }

    override fun onStop() {
        lifecycleListener.onStop()
        super.onStop()
    }

    override fun onPause() {
        lifecycleListener.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        lifecycleListener.onDestroy()
        super.onDestroy()
    }

    /**
     * The map writes its state into the same bundle after the activity has saved its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleListener.onSaveInstanceState(outState)
    }

    /**
     * The transport rows are rebuilt on every call. The "show" link reveals the section once and
     * then disables itself, logging an analytics event that uses detailOffer's id.
     */
    override fun showTransportServices(services: List<TransportService>) {
        if (isDestroyed) return

        binding.tvShowTransport.visibility = View.VISIBLE

        binding.tvShowTransport.setOnClickListener {
            binding.tvTransportTitle.visibility = View.VISIBLE
            binding.cvTransportData.visibility = View.VISIBLE
            binding.tvShowTransport.isEnabled = false

            FirebaseAnalytics.getInstance(this).logEvent("gmm_additional_services_click", bundleOf(
                    "itemId" to detailOffer.id.toString()
            ))
        }

        binding.llTransportData.removeAllViews()
        for (service in services) {
            var view = LayoutInflater.from(this).inflate(R.layout.item_transport_service, null)

            val icon: ImageView = view.findViewById(R.id.ivTransportService)
            val title: TextView = view.findViewById(R.id.tvTransportService)
            requestRetriever.load(service.imageUrl).into(icon)
            title.text = service.description


            // Each row opens its landing page in the in-app web screen and logs a click with the
            // offer id.
            view.setOnClickListener {
                val intent = ZenlaliaWebActivity.Builder(this)
                        .with(service.landingPageUrl)
                        .withLogo(R.drawable.navbar_logo)
                        .enableHomeAsUp()
                        .withNavigation()
                        .build()

                startActivity(intent)

                FirebaseAnalytics.getInstance(this).logEvent("gmm_additional_service_click", bundleOf(
                        "itemId" to detailOffer.id.toString()
                ))
            }

            binding.llTransportData.addView(view)
        }
    }

    override fun showChatResult(chatResponse: ChatResponse) {

    }

    /**
     * Does nothing when the presenter has no chat data. Request code 136 is matched in
     * onActivityResult to reload the detail.
     */
    private fun openChatLayout() {
        val sendbirdChatData = mDetailPresenter.getSendbirdChatData() ?: return
        startActivityForResult(SendbirdChatActivity.newIntent(this, sendbirdChatData), 136)
    }

    /**
     * Switches the action button to its auction label and shows the start price. The image loads
     * only when a non-empty thumbnail URL exists.
     */
    override fun showAuctionData(externalData: OfferExternalData) {
        binding.btAuctionAction.setText(R.string.ab_action_auction)
        binding.tvAuctionStartPrice.visibility = View.VISIBLE

        val url = externalData.image?.let { it.thumbUrl } ?: ""
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .load(externalData.image?.let { it.thumbUrl })
                    .into(binding.ivAbAuction)
        }
    }

    /**
     * The fixed-price variant of the auction card, with the start price hidden.
     */
    override fun showAuctionOfferData() {
        binding.btAuctionAction.setText(R.string.ab_action_fix)
        binding.tvAuctionStartPrice.visibility = View.GONE
    }

    /**
     * The date is placed into the shared date format together with the start label.
     */
    override fun showAuctionStart(date: String) {
        binding.tvAuctionStart.text = getString(R.string.ab_date, getString(R.string.ab_start_date), date)
        binding.tvAuctionStart.visibility = View.VISIBLE
    }

    /**
     * Same format as showAuctionStart, using the end label.
     */
    override fun showAuctionEnd(date: String) {
        binding.tvAuctionEnd.text = getString(R.string.ab_date, getString(R.string.ab_end_date), date)
        binding.tvAuctionEnd.visibility = View.VISIBLE
    }

    /**
     * The presenter supplies the action; this method only shows the card and attaches the
     * listener.
     */
    override fun showAuctionLayout(listener: View.OnClickListener) {
        binding.cvAuction.visibility = View.VISIBLE
        binding.btAuctionAction.setOnClickListener(listener)
    }

    /**
     * The related section stays visible unless there is an error. Success with zero offers shows
     * only the empty text; while loading, only the progress bar shows, and both the list and the
     * empty text are hidden.
     */
    override fun showRelatedOffersState(res: Resource<OffersResult?>?) {
        if (res == null) return
        binding.vgRelated.visibility = if (!res.isError) View.VISIBLE else View.GONE
        binding.pbRelated.visibility = if (res.isLoading) View.VISIBLE else View.GONE
        binding.rvRelated.visibility = if (res.isSuccessWithData && res.dataNonNull!!.offers.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvRelatedEmpty.visibility = if (res.isSuccessWithData && res.dataNonNull!!.offers.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Clearing first makes the new list replace the old one instead of being appended to it.
     */
    override fun showRelatedOffers(offers: List<Offer>) {
        mRelatedListAdapter.clear()
        mRelatedListAdapter.setDataset(offers)
    }

    override fun showLogin() {
        IntentUtils.openLoginActivityWithResult(this, null)
    }

    /**
     * On RESULT_OK for request code 136 or 134, the detail is reloaded so that changes made in
     * that screen appear. Other codes only reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 136 is the chat started in openChatLayout
            136, 134 -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadOfferDetail()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Confirming the error dialog finishes the activity.
     */
    override fun showBackendError(result: BaseResult) {
        DialogUtils.showErrorDialog(this, result, DialogInterface.OnClickListener { _, _ -> finish() })
    }

    override fun showConnectionError() {
        DialogUtils.showConnectionErrorDialog(this)
    }

    /**
     * Each call creates a new listener with its own API client, tagged with the tracking category,
     * the share URL and the firm id.
     */
    private fun emailClickListener(email: String?, offer: OfferDetail): EmailClickListener = EmailClickListener(
            this,
            ApiClient.getClient("https://gmm.marketplace.example/"),
            "ItemCategoryGmm",
            email,
            offer.id).also { it.setTrackingValues(TRACKING_CATEGORY, "Anfrage via Email", offer.shareURL, offer.firmID) }

    /**
     * An empty list hides the group and returns before clearing, so old rows stay in the hidden
     * group. Each award string is loaded as an image source into its own row.
     */
    override fun showAwards(awards: List<String>) {
        binding.vgAwards.visibility = if (awards.isNotEmpty()) View.VISIBLE else View.GONE

        if (awards.isEmpty()) return

        binding.vgAwardsList.setGravity(Gravity.CENTER_HORIZONTAL)
        binding.vgAwardsList.removeAllViews()

        for (award in awards) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_award, null)
            val image: ImageView = view.findViewById(R.id.ivAwardImage)
            requestRetriever.load(award).into(image)

            binding.vgAwardsList.addView(view)
        }
    }

    /**
     * Builds a new listener for each number, tagged with the tracking category, the share URL, the
     * offer and firm ids and the offer's WhatsApp value.
     */
    private fun phoneClickListener(phone: String?, offer: OfferDetail): ContactPhoneClickListener {
        return ContactPhoneClickListener(
            this,
            ApiClient.getClient("https://gmm.marketplace.example/"),
            TRACKING_CATEGORY,
            phone,
            offer.shareURL,
            offer.id,
            offer.firmID,
            true,
            "gmm_phone_click",
            offer.whatsApp
        )
    }

    /**
     * Opens the URL in the in-app web screen with the home button, logo, navigation and progress
     * indicator enabled.
     */
    private fun showWebsite(url: String){
        val intent = ZenlaliaWebActivity.Builder(this)
                .enableHomeAsUp()
                .withLogo(R.drawable.navbar_logo)
                .withNavigation()
                .with(url)
                .showProgress(true)
                .build()
        startActivity(intent)
    }

    /**
     * Pages count images first and then videos. Every page fragment receives both full lists plus
     * its own position.
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        var images: List<Image> = emptyList()
        var videos: List<GmmVideo> = emptyList()
        /**
         * Incremented by every setData; getItemId uses it so that fragments from older data are
         * not reused.
         */
        private var generation = 0

        fun setData(imgs: List<Image>, vids: List<GmmVideo>) {
            images = imgs
            videos = vids
            generation++
            notifyDataSetChanged()
        }

        /**
         * Generation 2 at position 3 gives (2 shl 32) + 3 = 8589934595; the same position after
         * the next setData gets a different id.
         */
        override fun getItemId(position: Int): Long {
            // The id changes with every setData, so a page's fragment is reused only while the
            // lists stay the same. After setData, new fragments are built from the current lists.
            return (generation.toLong() shl 32) + position
        }

        override fun getItem(pos: Int): Fragment {
            return GmmDetailMediaFragment.newInstance(images, videos, pos, AppConstants.Firebase.Screens.GMM_DETAIL_IMAGES)
        }

        override fun getCount(): Int {
            return images.size + videos.size
        }

        /**
         * POSITION_NONE makes the pager drop every page on notifyDataSetChanged and ask for them
         * again.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }

    /**
     * Reports the map screen instead of the detail screen.
     */
    override fun trackScreen() {
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.GMM_DETAIL_MAP, null)
    }

    /**
     * The extra keys are shared by the factories below and by the extraction methods, which read
     * ARG_OFFER first.
     */
    companion object {
        const val ARG_OFFER_ID = "com.zenlalia.gui.gmm.activities.arg_offer_id"
        const val ARG_OFFER = "com.zenlalia.gui.gmm.activities.arg_offer"
        const val TRACKING_CATEGORY = "Gebrauchtmaschinenmarkt"

        /**
         * Passing the whole Offer lets the header and images appear before the detail request
         * returns.
         */
        fun newIntent(context: Context, offer: Offer): Intent {
            return Intent(context, GmmDetailActivity::class.java).apply {
                putExtra(ARG_OFFER, offer)
            }
        }

        /**
         * With only an id, all content waits for the detail request.
         */
        fun newIntent(context: Context, offerID: Long): Intent {
            return Intent(context, GmmDetailActivity::class.java).apply {
                putExtra(ARG_OFFER_ID, offerID)
            }
        }

        /**
         * Camera zoom used by onMapReady.
         */
        const val ZOOM_LEVEL = 12f
    }
}
