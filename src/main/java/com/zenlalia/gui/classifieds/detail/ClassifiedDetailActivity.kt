/*
 * Shows one classified listing in full: an image pager, title, price, description with
 * translation, seller data, a location map, related entries and owner actions such as edit,
 * resubmit, deactivate and delete. The activity acts as the view side of ClassifiedDetailContract:
 * onCreate builds a ClassifiedDetailPresenter, hands it the start arguments and asks it to load
 * the detail, and the presenter then calls back into the show, hide and on methods declared here.
 * A Classified passed in the intent is shown at once, so the header and images can appear before
 * loading finishes. Results from the chat, upselling and one other request code reload the detail.
 * The map view's lifecycle is forwarded by hand from onCreate, onStart and onStop.
 */
package com.zenlalia.gui.classifieds.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.entities.result.RelatedEntryDataset
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.backend.ApiHelper
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.classes.transitions.ClassifiedsTransitionHelper
import com.zenlalia.classes.transitions.OfferTransitionHelper
import com.zenlalia.classes.utils.AnalyticsManager
import com.zenlalia.classes.utils.DialogUtils
import com.zenlalia.classes.utils.DistanceUtils
import com.zenlalia.classes.utils.IntentUtils
import com.zenlalia.classes.utils.Resource
import com.zenlalia.classes.utils.UiUtils
import com.zenlalia.classes.utils.WatchlistHelper
import com.zenlalia.databinding.ActivityClassifiedDetailBinding
import com.zenlalia.di.app.BaseActivity
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.Image
import com.zenlalia.entities.UserObject
import com.zenlalia.entities.classifieds.Chat
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.classifieds.ClassifiedsDetailResult
import com.zenlalia.entities.gmm.GmmVideo
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.gui.all.custom.showcase.ShowcaseManager
import com.zenlalia.gui.all.dialogs.SimpleTextDialogFragment
import com.zenlalia.gui.all.listener.ContactPhoneClickListener
import com.zenlalia.gui.all.listener.EmailClickListener
import com.zenlalia.gui.all.listener.OnLightMapClickListener
import com.zenlalia.gui.all.translation.ClassifiedTranslation
import com.zenlalia.gui.billing.ui.UpsellingActivity
import com.zenlalia.gui.chat.SendbirdChatActivity
import com.zenlalia.gui.classifieds.adapter.ClassifiedsNormalListAdapter
import com.zenlalia.gui.classifieds.adapter.RelatedListAdapter
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews
import com.zenlalia.gui.classifieds.detail.dialogs.IncentiveDialogFragment
import com.zenlalia.gui.classifieds.detail.dialogs.ReportPostingTypeDialog
import com.zenlalia.gui.classifieds.detail.dialogs.ReportTypeSelectionListener
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity
import com.zenlalia.gui.gmm.activities.GmmDetailMediaFragment
import com.zenlalia.gui.gmm.adapter.GmmListAdapter
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews
import com.zenlalia.gui.profile.PublicUserProfileActivity
import com.zenlalia.widget.StackWidgetProvider
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.ChannelActivity
import eu.syrelio.features.map.DisplayMap
import eu.syrelio.features.map.LifecycleListener
import eu.syrelio.features.map.MarkerMapElement
import eu.syrelio.features.map.model.CameraUpdate
import eu.syrelio.features.map.model.PointLatLng
import java.util.Random
import javax.inject.Inject
import kotlin.math.abs

/**
 * Starts only through one of the newIntent factories, which fill the extras that onCreate,
 * loadDetail and initImageViewpager read back.
 */
class ClassifiedDetailActivity : BaseActivity(),
    ClassifiedDetailContract.View,
    OnLightMapClickListener.ScreenTracking {

    companion object {

        @JvmOverloads
        fun newIntent(
            context: Context,
            classifiedId: Long,
            active: Boolean = true,
            showIncentive: Boolean = false,
            fromClassifieds: Boolean = false,
            sharedByFacebook: Boolean = false
        ): Intent {
            val intent = Intent(context, ClassifiedDetailActivity::class.java)
            intent.putExtra(ARG_CLASSIFIED_ID, classifiedId)
            addExtras(intent, active, showIncentive, fromClassifieds, sharedByFacebook)
            return intent
        }

        /**
         * Opens the detail with a parcelable Classified, whose images and base data can be shown
         * before the full detail is loaded; its id takes priority over ARG_CLASSIFIED_ID in
         * extractDataFromIntentExtras.
         */
        @JvmOverloads
        fun newIntent(
            context: Context,
            classified: Classified,
            active: Boolean = true,
            showIncentive: Boolean = false,
            fromClassifieds: Boolean = false,
            sharedByFacebook: Boolean = false
        ): Intent {
            val intent = Intent(context, ClassifiedDetailActivity::class.java)
            intent.putExtra(ARG_CLASSIFIED, classified)
            addExtras(intent, active, showIncentive, fromClassifieds, sharedByFacebook)
            return intent
        }

        /**
         * Writes the four flags under the same keys that onCreate reads back, so both intent
         * factories are read the same way.
         */
        private fun addExtras(
            intent: Intent,
            active: Boolean,
            showIncentive: Boolean,
            fromClassifieds: Boolean,
            sharedByFacebook: Boolean
        ) {
            intent.putExtra(ARG_IS_ACTIVE, active)
            intent.putExtra(ARG_INCENTIVE_DIALOG, showIncentive)
            intent.putExtra(ARG_FROM_MY_CLASSIFIEDS, fromClassifieds)
            intent.putExtra(ARG_SHARED_BY_FACEBOOK, sharedByFacebook)

        }

        /**
         * Map zoom used by handleMap when centring on the listing's position.
         */
        const val ZOOM_LEVEL = 12f

        const val ARG_CLASSIFIED = "com.zenlalia.gui.gmm.activities.arg_classified"
        const val ARG_CLASSIFIED_ID = "com.zenlalia.gui.gmm.activities.arg_classified_id"
        const val ARG_IS_ACTIVE = "arg_is_active"
        const val ARG_INCENTIVE_DIALOG = "arg_incentive_dialog"
        const val ARG_FROM_MY_CLASSIFIEDS = "arg_from_my_classifieds"
        const val ARG_SHARED_BY_FACEBOOK = "arg_shared_by_facebook"
        /**
         * Matched in onActivityResult, so a successful return from the upselling screen reloads
         * the detail.
         */
        const val REQUEST_CODE_UPSELLING = 2004
        /**
         * Tracking category handed to the phone and email click listeners.
         */
        const val TRACKING_CATEGORY = "Kleinanzeigen"
    }

    /**
     * Not injected; it is built in onCreate, so it must not be touched before that call.
     */
    lateinit var mDetailPresenter: ClassifiedDetailContract.Presenter

    /**
     * Injected, and it is given its click listeners in initRelatedClassifieds during onCreate.
     */
    @Inject
    lateinit var mRelatedListAdapter: RelatedListAdapter

    private lateinit var mWatchlistHelper: WatchlistHelper

    private var miShare: MenuItem? = null
    private var miWatchlist: MenuItem? = null
    /**
     * Set only in onOptionsItemSelected just before the presenter toggles the watchlist, so
     * showWatchlistState can tell a user tap from other state updates; it is reset after each
     * state update.
     */
    private var mWatchlistToggled = false
    private var miEdit: MenuItem? = null
    private var miResubmit: MenuItem? = null
    private var miDelete: MenuItem? = null
    private var miDeactivate: MenuItem? = null

    /**
     * Read from ARG_FROM_MY_CLASSIFIEDS in onCreate and passed on to the editor and to onDeleted,
     * so the user can be routed back to their own list.
     */
    private var fromMyClassifieds: Boolean = false
    private lateinit var binding: ActivityClassifiedDetailBinding

    /**
     * Glide request manager tied to this activity, used to load the seller avatar.
     */
    private lateinit var requestRetriever: RequestManager
    private lateinit var imageAdapter: ViewPagerAdapter

    /**
     * The map view's lifecycle callbacks, which this activity forwards because the map needs
     * onCreate, onStart and onStop calls.
     */
    private lateinit var lifecycleListener: LifecycleListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClassifiedDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requestRetriever = Glide.with(this)
        val api = ApiHelper.getZenlaliaApi()
        val client = ApiClient.getClient("https://api.example/")
        lifecycleListener = binding.mapView.lifecycleListener
        // The map gets its onCreate here so that it has been created before onStart forwards the
        // next lifecycle step.
        lifecycleListener.onCreate(savedInstanceState)
        mWatchlistHelper = WatchlistHelper(api)

        val analyticsManager: AnalyticsManager =
            ZenlaliaApplication.get().analyticsManager
        // The presenter gets the activity both as context and as view, plus the API, client,
        // watchlist helper and analytics manager created just above.
        mDetailPresenter = ClassifiedDetailPresenter(
            this,
            this,
            api,
            client,
            mWatchlistHelper,
            analyticsManager
        )

        // Retry runs the same load as the first start, with the id read again from the intent.
        binding.errorDetail.btRetry.setOnClickListener { loadDetail() }

        initImageViewpager()
        initRelatedClassifieds()
        initReportClick()

        // A passed-in Classified is handed to the presenter before the args and before loadDetail,
        // so the presenter already has it when loading starts.
        getSimpleClassified()?.let { mDetailPresenter.handleSimpleClassified(it) }

        intent.extras?.let {
            // A missing key reads as false, so an intent without extras takes the false path for
            // every flag.
            mDetailPresenter.handleArgs(
                it.getBoolean(ARG_IS_ACTIVE),
                it.getBoolean(ARG_INCENTIVE_DIALOG),
                it.getBoolean(ARG_SHARED_BY_FACEBOOK)
            )
            fromMyClassifieds = it.getBoolean(ARG_FROM_MY_CLASSIFIEDS)
        }

        // Loading starts only after the presenter, adapters and args are set up, since its
        // callbacks use all of them.
        loadDetail()

        // Fade out the header and fade in the toolbar title while collapsing
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val y = abs(verticalOffset)
            // verticalOffset runs from 0 down to minus totalScrollRange, so the ratio goes from 0
            // when expanded to 1 when fully collapsed; with a range of 400 and an offset of -100
            // it is 0.25, giving the header alpha 0.75 and a title alpha of 63.
            val alphaPercent = y / binding.appbar.totalScrollRange.toFloat()
            binding.vgTop.alpha = 1 - alphaPercent
            val alpha = alphaPercent * 255
            // If totalScrollRange is 0 the ratio is NaN or infinite; this range check skips the
            // title colour update in that case.
            if (alpha in 0f..255f) {
                binding.toolbar.setTitleTextColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha.toInt()))
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Forwarded after super so the map starts after the activity, while onStop below forwards
        // before super so the map stops first.
        lifecycleListener.onStart()
    }

    override fun onStop() {
        lifecycleListener.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics each time the activity comes to the front.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            AppConstants.Firebase.Screens.CLASSIFIEDS_DETAIL,
            null
        )
    }

    /**
     * The menu items are kept in fields so updateMenuItems can toggle them; until this runs they
     * are null and the safe calls there do nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_classifieds_detail, menu)
        miShare = menu.findItem(R.id.miShare)
        miWatchlist = menu.findItem(R.id.miWatchlist)
        miEdit = menu.findItem(R.id.miEdit)
        miResubmit = menu.findItem(R.id.miResubmit)
        miDelete = menu.findItem(R.id.miDelete)
        miDeactivate = menu.findItem(R.id.miDeactivate)
        // Asks the presenter to push the current menu state now that the items exist.
        mDetailPresenter.updateMenuItemState()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Each branch handles its item, but the method always returns the superclass result rather
        // than true.
        when (item.itemId) {
            R.id.miShare -> {
                mDetailPresenter.onShare()
            }
            R.id.miWatchlist -> {
                mWatchlistToggled = true
                mDetailPresenter.onWatchlistToggled()
            }

            R.id.miEdit -> {
                onEditClicked()
            }

            R.id.miResubmit -> {
                onResubmitClicked()
            }

            R.id.miDelete -> {
                showDeleteDialog()
            }

            R.id.miDeactivate -> {
                mDetailPresenter.onDeactivate()
            }

            android.R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Deletion runs only after the user confirms with the positive button; cancel just closes the
     * dialog.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.classifieds_delete_dialog_title)
        builder.setMessage(R.string.classifieds_delete_dialog_text)
        builder.setPositiveButton(R.string.action_menu_delete) { _, _ -> mDetailPresenter.onDelete() }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * Closes this screen first and opens the editor with the loaded detail; the only difference
     * from onEditClicked is the true flag passed here.
     */
    private fun onResubmitClicked() {
        finish()
        startActivity(
            NewEditClassifiedItemActivity.newIntent(
                this,
                mDetailPresenter.classifiedDetail(),
                true,
                fromMyClassifieds
            )
        )
    }

    private fun onEditClicked() {
        finish()
        startActivity(
            NewEditClassifiedItemActivity.newIntent(
                this,
                mDetailPresenter.classifiedDetail(),
                false,
                fromMyClassifieds
            )
        )
    }

    /**
     * Sets the list's static reload flag before closing, and goes back to the user's own list only
     * if the detail was opened from there.
     */
    override fun onDeleted() {
        MyClassifiedsListActivity.FORCE_RELOAD = true
        finish()
        if (fromMyClassifieds) {
            IntentUtils.backToMyClassifiedsList(this@ClassifiedDetailActivity)
        }
    }

    /**
     * Refreshes the home screen stack widgets before returning to the user's list in every case.
     */
    override fun onDeactivated() {
        StackWidgetProvider.updateAllStackViewWidgets(this)
        IntentUtils.backToMyClassifiedsList(this@ClassifiedDetailActivity)
    }

    override fun onReported() {
        SimpleTextDialogFragment
            .getFragmentInstance(
                R.string.dialog_classifieds_report_successful_title,
                R.string.dialog_classifieds_report_successful_text
            )
            .show(supportFragmentManager, "dialog_report")
    }

    /**
     * Owner of an active listing sees share, delete, edit and deactivate; owner of an inactive one
     * sees share, resubmit and delete; anyone else sees share and watchlist.
     */
    override fun updateMenuItems(isOwnDetail: Boolean, isActive: Boolean) {
        miShare?.isVisible = true
        miWatchlist?.isVisible = !isOwnDetail
        miResubmit?.isVisible = isOwnDetail && !isActive
        miDelete?.isVisible = isOwnDetail
        miEdit?.isVisible = isOwnDetail && isActive
        miDeactivate?.isVisible = isOwnDetail && isActive
    }

    /**
     * Sends the URL as plain text through the system chooser, with the configured subject.
     */
    override fun share(url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, url)
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharing_classified_subject))
            .setType("text/plain")
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    /**
     * The id comes from the intent each time, so retries and reloads after an activity result load
     * the same listing.
     */
    private fun loadDetail() {
        val classifiedId = extractDataFromIntentExtras()
        mDetailPresenter.loadDetail(classifiedId)
    }

    /**
     * Pages the passed-in Classified's images without videos right away; showDetailMedia later
     * replaces them with the loaded images.
     */
    private fun initImageViewpager() {
        imageAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.vpImage.adapter = imageAdapter
        binding.indicator.attachToPager(binding.vpImage)
        intent?.extras?.let {
            val simpleClassified: Classified? =
                it.getParcelable<Classified>(ARG_CLASSIFIED)
            simpleClassified?.let { classified ->
                imageAdapter.setData(classified.images, ArrayList())
            }
        }
    }

    private fun initRelatedClassifieds() {
        binding.rvRelated.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Separator drawn in the window background colour between related entries.
        val dec = A3SeparatorDecoration(
            resources,
            ContextCompat.getColor(this, R.color.WINDOW_BACKGOUND)
        )
        binding.rvRelated.addItemDecoration(dec)

        // Tapping a related classified opens another detail screen; delete clicks from the shared
        // adapter are ignored here.
        mRelatedListAdapter.classifiedsClick = (object :
            ClassifiedsNormalListAdapter.OnItemClickListener {
            override fun onItemClick(
                views: ClassifiedsNormalListAdapterViews,
                item: Classified
            ) {
                ClassifiedsTransitionHelper.openClassifiedsDetail(
                    this@ClassifiedDetailActivity,
                    item,
                    true
                )
            }

            override fun onDeleteClick(
                views: ClassifiedsNormalListAdapterViews,
                item: Classified
            ) {
            }
        })

        // Related offers open the offer detail with their views for the transition; delete clicks
        // are ignored as well.
        mRelatedListAdapter.gmmClick = (object :
            GmmListAdapter.OnItemClickListener {
            override fun onItemClick(
                views: OffersAdapterViews,
                offer: Offer
            ) {
                OfferTransitionHelper.openOfferDetail(this@ClassifiedDetailActivity, views, offer)
            }

            override fun onDeleteClick(
                views: OffersAdapterViews,
                offer: Offer
            ) {
            }
        })

        binding.rvRelated.adapter = mRelatedListAdapter

        // With nested scrolling off, the list does not scroll on its own and moves with the page
        // around it.
        ViewCompat.setNestedScrollingEnabled(binding.rvRelated, false)
    }

    private fun initReportClick() {
        binding.tvReport.setOnClickListener {
            // A new type dialog is made per click; the selected report type goes straight to the
            // presenter.
            val fragment = ReportPostingTypeDialog.newInstance()
            fragment.setTypeSelectionListener(object : ReportTypeSelectionListener {
                override fun onReportClassifiedTypeSelected(type: Int) {
                    mDetailPresenter.onReportClassified(type)
                }
            })
            fragment.show(supportFragmentManager, "dialog_report_type")
        }
    }

    /**
     * Prefers the id of a passed-in Classified, then ARG_CLASSIFIED_ID; Bundle.getLong gives 0 for
     * a missing key, and with no extras at all the result is also 0.
     */
    private fun extractDataFromIntentExtras(): Long {
        intent?.extras?.let { bundle: Bundle ->
            val simpleClassified: Classified? =
                bundle.getParcelable<Classified>(ARG_CLASSIFIED)
            simpleClassified?.let {
                return simpleClassified.id
            }
        }
        return intent?.extras?.getLong(ARG_CLASSIFIED_ID) ?: 0L
    }

    private fun getSimpleClassified(): Classified? =
        intent?.extras?.getParcelable(ARG_CLASSIFIED)

    /**
     * Sets the error box, progress bar and content by the load state; for example while loading
     * with a passed-in Classified the progress shows and the header stays visible.
     */
    override fun showClassifiedDetailState(res: Resource<ClassifiedsDetailResult>) {
        binding.errorDetail.vgDetailLoadingError.visibility =
            if (res.isError) View.VISIBLE else View.GONE
        binding.pbDetail.visibility = if (res.isLoading) View.VISIBLE else View.GONE

        // Header and detail are hidden only when there is no successful data and no passed-in
        // Classified to show in their place.
        val hideTopDetail =
            !res.isSuccessWithData && getSimpleClassified() == null
        binding.vgTop.visibility = if (hideTopDetail) View.GONE else View.VISIBLE
        binding.vgDetail.visibility = if (hideTopDetail) View.GONE else View.VISIBLE

        // An error with a response body shows the backend message dialog; an error without one
        // shows the connection dialog.
        if (res.isErrorWithData) {
            showBackendError(res.dataNonNull)
        } else if (res.isError) {
            showConnectionError()
        }
    }

    override fun showBadges(showTop: Boolean, showVip: Boolean) {
        binding.tvTop.visibility = if (showTop) View.VISIBLE else View.GONE
        binding.tvVip.visibility = if (showVip) View.VISIBLE else View.GONE
    }

    override fun showClassifiedDetailBase(cla: Classified) {
        supportActionBar?.title = cla.title
        binding.tvTitle.text = cla.title
        binding.tvPrice.text = cla.price

        binding.tvDistance.text = DistanceUtils.formatDistance(
            this,
            cla.distance
        )
        // The created line is only set when a date exists, so otherwise the text from the layout
        // stays.
        if (cla.created != null) {
            binding.tvCreated.text =
                getString(R.string.classified_created_date_text, cla.created)
        }
        cla.targetingParameters
    }

    /**
     * Both views are made visible first so the description gets laid out and its line count can be
     * measured.
     */
    override fun showDescription(cla: Classified) {
        binding.tvDescription.visibility = View.VISIBLE
        binding.tvDescriptionMore.visibility = View.VISIBLE
        binding.tvDescription.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once after layout: the more link stays only if the text has 3 or more lines,
            // and the listener removes itself so later layouts don't change it again.
            override fun onGlobalLayout() {
                binding.tvDescriptionMore.visibility =
                    if (binding.tvDescription.lineCount >= 3) View.VISIBLE else View.GONE
                binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
            }
        })
        binding.tvDescriptionMore.setOnClickListener {
            // A very high line limit shows the full text; INVISIBLE keeps the link's space, so the
            // layout does not shift.
            binding.tvDescription.maxLines = 9999
            binding.tvDescriptionMore.visibility = View.INVISIBLE
        }
    }

    /**
     * A new translation helper is built per call; the translation view gets the description
     * TextView and both original and translated texts.
     */
    override fun showTranslation(cla: Classified, language: String) {
        val classifiedTranslation = ClassifiedTranslation(ApiHelper.getZenlaliaApi())
        binding.vgTranslation.setDescriptionTextView(binding.tvDescription)
        binding.vgTranslation.setup(
            language,
            cla.description,
            cla.title,
            cla.translatedDescription,
            cla.translatedTitle,
            cla.id,
            classifiedTranslation
        )
    }

    override fun showReport() {
        binding.tvReport.visibility = View.VISIBLE
    }


    /**
     * Replaces the pager pages; with an empty list the image group is hidden and the header
     * background is cleared, while the indicator is shown in both cases.
     */
    override fun showDetailMedia(images: List<Image>) {
        imageAdapter.setData(images, ArrayList())
        binding.indicator.visibility = View.VISIBLE
        binding.vgImages.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        if (images.isEmpty()) {
            binding.vgTop.background = null
        }
    }

    override fun showWatchlistState(active: Boolean) {
        miWatchlist?.let { WatchlistHelper.setWatchlistState(it, active) }
        // Logs the watchlist event only when the item became active through a user tap, then
        // clears the tap flag for the next update.
        if (active && mWatchlistToggled) {
            val firebase = FirebaseAnalytics.getInstance(this)
            firebase.logEvent(
                "classified_watchlist_click",
                Bundle().apply {
                    putString(
                        "watchlist",
                        "classifieddetail"
                    )
                })
        }
        mWatchlistToggled = false
    }

    /**
     * Skips all view updates once the activity is destroyed, for example when the seller data
     * arrives after the screen closed.
     */
    override fun showUser(cla: Classified, user: UserObject) {
        if (this.isDestroyed) {
            return
        }

        binding.tvUsername.text = user.screenName

        // The placeholder depends on the user, and is shown while the avatar loads or if it is
        // missing.
        requestRetriever
            .load(user.avatar)
            .placeholder(UiUtils.getGenderDefaultUserImage(user))
            .centerCrop()
            .into(binding.ivUser)

        val detailOnClick =
            View.OnClickListener {
                startActivity(
                    PublicUserProfileActivity.newIntent(
                        this,
                        user.userID
                    )
                )
            }
        binding.llUsername.setOnClickListener(detailOnClick)
        // Shows the public profile showcase pointing at the avatar.
        ShowcaseManager.showPublicProfileShowcase(this, binding.ivUser)

        binding.llContactBottom.visibility = View.VISIBLE

        binding.tvCommercialUserIndicator.visibility =
            if (user.isCommercialUser) View.VISIBLE else View.GONE

        // The call button is hidden when the listing has no phone number, null or empty, though
        // its click listener is still attached.
        binding.btnCall.visibility =
            if (cla.phoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnCall.setOnClickListener(phoneClickListener(cla.phoneNumber, cla))
    }

    /**
     * Does nothing when the presenter has no chat data; the request code is the one
     * onActivityResult uses to reload.
     */
    private fun openChatLayout() {
        val chatData = mDetailPresenter.getSendbirdChatData() ?: return
        startActivityForResult(
            SendbirdChatActivity.newIntent(this, chatData),
            136
        )
    }

    /**
     * Each tap on an existing channel URL fetches the channel again: on a fetch error the chat is
     * opened through openChatLayout, otherwise the existing channel screen opens; without a URL
     * openChatLayout is used directly.
     */
    override fun handleInqueryButton(chat: Chat) {
        binding.btnInquiry.setOnClickListener {
            chat.channelUrl?.let {
                GroupChannel.getChannel(it) { channel, e ->
                    if (e != null) {
                        openChatLayout()
                    } else {
                        startActivity(
                            ChannelActivity.newIntent(
                                this,
                                chat.channelUrl!!
                            )
                        )
                    }
                }

            } ?: run {
                openChatLayout()
            }

        }
    }

    override fun hideUserMap() {
        binding.rlUserDataMap.visibility = View.GONE
    }

    /**
     * The map group is shown first, and the marker is placed once the map view provides its map.
     */
    override fun showUserMap(cla: Classified) {
        binding.rlUserDataMap.visibility = View.VISIBLE
        binding.mapView.lifecycleListener
        binding.mapView.observeMap().subscribe { map ->
            handleMap(map, cla)
        }
    }

    /**
     * Places a marker titled with the listing at its coordinates and centres the camera there at
     * ZOOM_LEVEL with all gestures off, so the map is static.
     */
    private fun handleMap(map: DisplayMap, cla: Classified) {
        val position = PointLatLng(cla.latitude, cla.longitude)
        map.add(MarkerMapElement(cla.title, position))
        map.moveCamera(CameraUpdate.Position(position, ZOOM_LEVEL, false))
        map.uiSettings.isAllGesturesEnabled = false
        // The open-in-maps button is shown only if the map reports it can handle such an intent,
        // and it launches with the same coordinates and title.
        binding.btOpenMaps.visibility = if (map.canHandleMapIntent) View.VISIBLE else View.GONE
        binding.btOpenMaps.setOnClickListener {
            map.startMapsIntent(PointLatLng(cla.latitude, cla.longitude), cla.title)
        }
    }

    /**
     * An error hides the whole related section; loading shows the progress bar; success shows the
     * list when it has entries and the empty text when it has none.
     */
    override fun showRelatedClassifiedsState(res: Resource<List<RelatedEntryDataset>>) {
        binding.vgRelated.visibility = if (res.isError) View.GONE else View.VISIBLE
        binding.pbRelated.visibility = if (res.isLoading) View.VISIBLE else View.GONE
        binding.rvRelated.visibility =
            if (res.isSuccessWithData && !res.dataNonNull.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvRelatedEmpty.visibility =
            if (res.isSuccessWithData && res.dataNonNull.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Clears first, so each call replaces the related entries instead of adding to them.
     */
    override fun showRelatedClassifieds(items: List<RelatedEntryDataset>) {
        mRelatedListAdapter.clear()
        mRelatedListAdapter.addDataset(items)
    }

    /**
     * The upselling screen gets the listing id and the big URL of the first image, or null when
     * there are no images.
     */
    override fun showUpselling(cla: Classified) {
        binding.cvUpselling.visibility = View.VISIBLE
        binding.cvUpselling.setOnClickListener {
            startActivityForResult(
                UpsellingActivity.newIntent(
                    this,
                    cla.id,
                    cla.images?.getOrNull(0)?.bigUrl
                ),
                REQUEST_CODE_UPSELLING
            )
        }
    }

    override fun hideUpselling() {
        binding.cvUpselling.visibility = View.GONE
    }

    override fun showIncentiveDialog(cla: Classified) {
        // Skips the dialog while the activity is finishing, when showing a fragment dialog would
        // fail.
        if (!isFinishing) {
            IncentiveDialogFragment
                .newInstance(cla.shareUrl)
                .show(
                    supportFragmentManager,
                    "dialog_incentive"
                )
        }
    }

    override fun showLogin() {
        IntentUtils.openLoginActivityWithResult(this, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful return from the chat request, request 134 or upselling reloads the detail;
        // any other result leaves the screen as it is.
        if (requestCode == 136 ||
            requestCode == 134 || requestCode == REQUEST_CODE_UPSELLING
        ) {
            if (resultCode == Activity.RESULT_OK) {
                loadDetail()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Closing the error dialog also finishes the activity.
     */
    override fun showBackendError(result: BaseResult) {
        DialogUtils.showErrorDialog(
            this@ClassifiedDetailActivity,
            result
        ) { _, _ -> finish() }
    }

    override fun showConnectionError() {
        DialogUtils.showConnectionErrorDialog(this@ClassifiedDetailActivity)
    }

    /**
     * Builds an email contact listener for the listing id and sets its tracking category, label,
     * share URL and id.
     */
    private fun emailClickListener(email: String, classified: Classified): EmailClickListener {
        val emailClickListener =
            EmailClickListener(
                this,
                null,
                null,
                email,
                classified.id
            )
        emailClickListener.setTrackingValues(
            TRACKING_CATEGORY,
            "Anfrage via Email",
            classified.shareUrl,
            classified.id
        )
        return emailClickListener
    }

    /**
     * Builds the phone contact listener with the tracking category, the listing share URL and id,
     * and the event name for phone clicks.
     */
    private fun phoneClickListener(phone: String?, cla: Classified): ContactPhoneClickListener {
        return ContactPhoneClickListener(
            this,
            null,
            TRACKING_CATEGORY,
            phone,
            cla.shareUrl,
            cla.id,
            -1L,
            false,
            "classified_phone_click",
            null
        )
    }

    /**
     * Pages images and then videos through GmmDetailMediaFragment, and rebuilds all pages each
     * time setData is called.
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        var images: List<Image> = emptyList()
        var videos: List<GmmVideo> = emptyList()

        /**
         * Raised by every setData and placed into each item id.
         */
        private var generation = 0L

        fun setData(imgs: List<Image>, vids: List<GmmVideo>) {
            images = imgs
            videos = vids
            generation++
            notifyDataSetChanged()
        }

        // The id changes with every setData so that pages are never reused after setData
        override fun getItemId(position: Int): Long {
            return (generation shl 32) + position
        }

        /**
         * Each page gets the full image and video lists plus its own position, and reports under
         * the detail images screen name.
         */
        override fun getItem(pos: Int): Fragment {
            val source = AppConstants.Firebase.Screens.CLASSIFIEDS_DETAIL_IMAGES
            return GmmDetailMediaFragment.newInstance(images, videos, pos, source)
        }

        /**
         * Images come first, so positions at or above images.size are videos.
         */
        override fun getCount(): Int = images.size + videos.size

        /**
         * POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged and ask
         * for new ones.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

    }

    /**
     * Reports the map screen to analytics when the map screen tracking callback runs.
     */
    override fun trackScreen() {
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            AppConstants.Firebase.Screens.CLASSIFIEDS_DETAIL_MAP,
            null
        )
    }
}
