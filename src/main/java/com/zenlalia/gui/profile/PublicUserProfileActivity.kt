/*
 * Shows another user's public profile and a list of their classifieds, driving two presenters that
 * share one API service. onCreate inflates the binding and calls init, which sets up tracking, the
 * list adapter and a scroll listener, then requests the profile for the user ID taken from the
 * intent. The first classifieds page is requested only once showUserProfile arrives, and later
 * pages come through loadMore. Each batch is appended to the adapter, and the active-count text is
 * recomputed from the adapter's total.
 */
package com.zenlalia.gui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.backend.ApiHelper
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.classes.transitions.ClassifiedsTransitionHelper
import com.zenlalia.classes.utils.AnalyticsManager
import com.zenlalia.classes.utils.DateUtils
import com.zenlalia.classes.utils.ShareUtils
import com.zenlalia.classes.utils.UiUtils
import com.zenlalia.databinding.ActivityPublicUserProfileBinding
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.user.PublicUserProfile
import com.zenlalia.gui.all.lists.EndlessRecyclerOnScrollListener
import com.zenlalia.gui.classifieds.adapter.ClassifiedsNormalListAdapter
import com.zenlalia.gui.classifieds.adapter.ClassifiedsStaggeredAdapter
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews
import java.util.Date

class PublicUserProfileActivity: AppCompatActivity(), PublicUserProfileContract.View,
        ClassifiedsListContract.View {

    companion object {
        /**
         * Intent extra key for the user ID. init reads it back with -1 as the default.
         */
        private const val USER_ID = "id"

        /**
         * The ID is stored as a Long, matching the getLongExtra call in init.
         */
        fun newIntent(context: Context, userID: Long): Intent {
            val intent = Intent(context, PublicUserProfileActivity::class.java)
            intent.putExtra(USER_ID, userID)
            return intent
        }
    }

    private val dateUtils = DateUtils()
    /**
     * Receives its layout manager and load-more callback in init. The callback pages through
     * classifiedsPresenter.
     */
    private val loadMoreScrollListener = EndlessRecyclerOnScrollListener()

    private lateinit var binding: ActivityPublicUserProfileBinding
    private lateinit var analyticsManager: AnalyticsManager
    private lateinit var profilePresenter: PublicUserProfilePresenter
    private lateinit var classifiedsPresenter: ClassifiedsListContract.Presenter
    private lateinit var mAdapter: ClassifiedsStaggeredAdapter
    private lateinit var requestManger: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublicUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        init()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this)
            .setCurrentScreen(this, AppConstants.Firebase.Screens.USER_PROFILE, null)
    }

    private fun init() {
        val userObject = ZenlaliaApplication.get().loggedInUser
        analyticsManager = AnalyticsManager(this, userObject)
        analyticsManager.trackPageEvent("Userprofil", null)

        requestManger = Glide.with(this)

        val service = ApiHelper.getZenlaliaApi()
        profilePresenter = PublicUserProfilePresenter(this, service)
        classifiedsPresenter = ClassifiedsListPresenter(this, service)

        // The same key registers the big-image layout and selects it, so both calls must use the
        // same value.
        val viewType = 2
        mAdapter = ClassifiedsStaggeredAdapter(null, this, "")
        mAdapter.addLayoutID(viewType, R.layout.item_classified_big_image)
        mAdapter.initViewTypeWithoutPreferences(viewType)
        mAdapter.setOnNormalClickListener(object : ClassifiedsNormalListAdapter.OnItemClickListener {
            override fun onItemClick(views: ClassifiedsNormalListAdapterViews, classifiedItem: Classified) {
                ClassifiedsTransitionHelper.openClassifiedsDetail(this@PublicUserProfileActivity, classifiedItem, true)
            }

            override fun onDeleteClick(views: ClassifiedsNormalListAdapterViews, classifiedItem: Classified) {
                // not needed
            }
        })

        val layoutManager = LinearLayoutManager(this)
        binding.listClassifieds.setAdapter(mAdapter)
        binding.listClassifieds.setLayoutManager(layoutManager)
        binding.listClassifieds.addOnScrollListener(loadMoreScrollListener)
        binding.listClassifieds.setNestedScrollingEnabled(false)
        // The scroll listener is given the same layout manager that the list uses.
        loadMoreScrollListener.setLayoutManager(layoutManager)
        loadMoreScrollListener.setLoadMoreListener { loadMore() }

        // set user ID to view profile and to request classifieds
        val userID = getIntent().getLongExtra(USER_ID, -1)
        // A missing extra yields -1, which is still passed to both presenters. The ID is set on
        // the classifieds request here, before showUserProfile triggers the first load.
        profilePresenter.loadUserProfile(userID)
        classifiedsPresenter.setUserID(userID.toString())
    }

    /**
     * Each call fetches the next page, because the presenter already advanced its offset after the
     * previous batch.
     */
    fun loadMore() {
        classifiedsPresenter.loadClassifieds()
    }

    override fun showUserProfile(publicUserProfile: PublicUserProfile) {
        setTitle(publicUserProfile.screenName)
        // The same avatar fills both the background and the round icon, each with a gender-based
        // placeholder.
        requestManger.load(publicUserProfile.avatar)
                .placeholder(UiUtils.getGenderDefaultUserImage(publicUserProfile.gender))
                .centerCrop()
                .into(binding.ivUserBackground)
        requestManger.load(publicUserProfile.avatar)
                .placeholder(UiUtils.getGenderDefaultUserImage(publicUserProfile.gender))
                .centerCrop()
                .into(binding.profileIcon)

        // setup classifieds count
        var stringBackendData = dateUtils.dateOnly.format(Date(publicUserProfile.registrationDate * 1000))
        // registrationDate is in seconds, hence the multiplication by 1000 above. For example,
        // 1000 becomes Date(1000000) in milliseconds.
        val classifiedCount = publicUserProfile.historicClassifiedsCount
        // The historic count picks the plural form and is also the first format argument, followed
        // by the formatted registration date.
        val countText = resources.getQuantityString(R.plurals.public_profile_classifieds_count,
                classifiedCount, classifiedCount, stringBackendData)
        binding.tvClassifiedsCount.setText(countText)

        // check if the user is a comercial user
        if (publicUserProfile.isCommercialUser) {
            binding.tvCommercialUserIndicator.visibility = View.VISIBLE
        } else {
            binding.tvCommercialUserIndicator.visibility = View.GONE
        }

        // enable sharing the profile
        binding.fabShare.visibility = View.VISIBLE
        // The listener captures this profile object, so sharing uses the data from the latest
        // showUserProfile call.
        binding.fabShare.setOnClickListener {
            ShareUtils.shareUserProfile(this, publicUserProfile)
        }

        // try to load the classifieds
        classifiedsPresenter.loadClassifieds()
    }

    override fun showClassifieds(classifieds: List<Classified>) {
        // Items are appended, so itemCount below is the running total across all loaded pages.
        mAdapter.addItems(classifieds)

        // setup the current classifieds count
        val userProfile = profilePresenter.getCurrentUserProfile()
        val currentClassifiedsCount = mAdapter.itemCount
        // Example: after pages of 100 and 20 items the count is 120, and the plural form is chosen
        // for 120. The screen name is null when the profile presenter holds no profile.
        val countText = resources.getQuantityString(R.plurals.public_profile_active_classifieds_count,
                currentClassifiedsCount, userProfile?.screenName, currentClassifiedsCount)
        binding.tvCurrentClassifiedsCount.setText(countText)
        binding.tvCurrentClassifiedsCount.visibility = View.VISIBLE
    }

    /**
     * Profile load failures leave the screen unchanged, and no classifieds load follows, since
     * that only starts in showUserProfile.
     */
    override fun loadingError() {
        // not needed
    }

    override fun backendError(errorResult: BaseResult) {
        // not needed
    }

    /**
     * The up arrow finishes this activity instead of navigating to a parent screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
