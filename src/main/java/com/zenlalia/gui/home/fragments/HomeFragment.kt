/*
 * Hosts the home feed and search box of the start screen. onCreate builds two presenters on one
 * API client. onViewCreated wires the toolbar, the swipe refresh, the search box and a
 * HomeController whose callbacks open other screens through the host activity. Each resume reloads
 * the feed and tells the controller whether notifications are switched off. The presenters call
 * back through the View methods, which return early once the view is destroyed and the binding is
 * null.
 */
package com.zenlalia.gui.home.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.entities.result.HomeScreen
import at.norvatix.networking.entities.result.SuggestionData
import com.google.android.material.snackbar.Snackbar
import com.quinny898.library.persistentsearch.SearchBox
import com.quinny898.library.persistentsearch.SearchResult
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.database.DatabaseConstants
import com.zenlalia.databinding.ListEpoxyBinding
import com.zenlalia.entities.FilterData
import com.zenlalia.extensionfunctions.getUserIDOrNull
import com.zenlalia.gui.all.custom.searchbox.SearchboxHelper
import com.zenlalia.gui.home.fragments.dialogs.SearchChoiceDialogFragment
import com.zenlalia.gui.home.fragments.epoxy.HomeController
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity

/**
 * The start page inside MainNavigationDrawerActivity: the home feed of HomeController, loaded by
 * HomePresenter (cached data first, then a refresh), and the search box of HomeSearchPresenter.
 * Every tap that leaves the feed goes through the drawer activity's open methods, so the drawer
 * marks the page that is shown.
 */
class HomeFragment : Fragment(), HomeContract.View, HomeSearchContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view tree while
     * it exists without a view.
     */
    private var _binding: ListEpoxyBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var homePresenter: HomeContract.Presenter
    private lateinit var searchPresenter: HomeSearchPresenter
    private var controller: HomeController? = null
    private var errorSnackbar: Snackbar? = null

    /**
     * Null when the fragment is detached or has another host, so every call made through it with
     * ?. then does nothing.
     */
    private val mainActivity: MainNavigationDrawerActivity?
        get() = activity as? MainNavigationDrawerActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The same service and host the splash screen loads the home data from.
        val apiService = ApiClient.getClient(HOME_BASE_URL)
        // The presenters are created once per fragment instance, not once per view, so they can
        // call back while no view exists; the View methods below guard against that.
        homePresenter = HomePresenter(this, apiService, ZenlaliaApplication.get().getUserIDOrNull())
        searchPresenter = HomeSearchPresenter(requireContext(), this, apiService)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListEpoxyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = requireActivity() as AppCompatActivity
        // The fragment's own toolbar becomes the action bar, so the home button reaches
        // onOptionsItemSelected below, which toggles the drawer.
        hostActivity.setSupportActionBar(binding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        hostActivity.supportActionBar?.setDisplayShowTitleEnabled(true)
        hostActivity.setTitle(R.string.title_home)

        // The list layout's buttons belong to the list screens.
        binding.fab.isVisible = false
        binding.fabSearchAgent.isVisible = false

        // Each callback goes through mainActivity, so taps after detachment are ignored; for a
        // regional classifieds tap the search string is dropped and the nearby list opens instead.
        val homeController = HomeController(
            hostActivity,
            showGmm = { searchString -> mainActivity?.openGmm(searchString, false) },
            showCla = { isRegional, searchString ->
                if (isRegional) {
                    mainActivity?.openClassifiedsNearby()
                } else {
                    mainActivity?.openClassifieds(searchString, false)
                }
            },
            showVideos = { mainActivity?.openVideos(null, true) },
            showMyClassifieds = { mainActivity?.openMyClassifieds() },
            openNewClassified = { mainActivity?.openNewClassified() },
            saveFilter = { filterData -> saveFilterData(filterData) }
        )
        // Kept in a field so that onResume and showData can reach it; it is cleared in
        // onDestroyView together with the binding.
        controller = homeController
        binding.epoxyList.setController(homeController)

        binding.swipeRefresh.setColorSchemeResources(R.color.ZENLALIA_GREEN)
        // A pull to refresh uses the same presenter call as onResume and the error snackbar's
        // retry.
        binding.swipeRefresh.setOnRefreshListener { homePresenter.loadHomeData() }

        binding.searchbox.setSearchListener(searchListener)
        // Passing the fragment makes the voice result come back to this fragment's
        // onActivityResult.
        binding.searchbox.enableVoiceRecognition(this)
        SearchboxHelper(binding.searchbox).apply {
            // The "all" hint; no recent searches are stored for the start page.
            refreshSearchboxResults(DatabaseConstants.SEARCH_RESULT_TYPE_NONE)
            setupSearchboxMenuListener(hostActivity)
        }

        mainActivity?.initDrawer()
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, since notification settings can change while the app is
        // in the background; true is passed when notifications are disabled.
        controller?.needsNotificationPermission(
            !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        )
        // Reloading on each resume refreshes the feed after the user comes back from another
        // screen.
        homePresenter.loadHomeData()
    }

    override fun onPause() {
        homePresenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The indefinite snackbar is tied to the old root view, so it is dismissed here rather
        // than left to outlive the view.
        errorSnackbar?.dismiss()
        errorSnackbar = null
        controller = null
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_only, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            mainActivity?.toggleDrawer()
            true
        }
        R.id.menuSearch -> {
            binding.searchbox.revealFromMenuItem(R.id.menuSearch, requireActivity())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The search box's voice button starts the recognizer for this fragment.
        if (requestCode == SearchBox.VOICE_RECOGNITION_CODE && resultCode == Activity.RESULT_OK && _binding != null) {
            binding.searchbox.populateBestResultToEditText(data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val searchListener = object : SearchBox.SearchListener {
        override fun onSearchTermChanged() {
            val searchText = binding.searchbox.searchText
            // An empty box clears the suggestions locally without asking the presenter.
            if (TextUtils.isEmpty(searchText)) {
                binding.searchbox.clearSuggestions()
            } else {
                searchPresenter.onSearchInput(searchText)
            }
        }

        override fun onSearch(searchTerm: String, data: Any?) {
            // Only the suggestions carry SuggestionData; anything else is free text.
            searchPresenter.onSearch(searchTerm, data as? SuggestionData)
        }

        override fun onSearchOpened() {}
        override fun onSearchCleared() {}
        override fun onSearchClosed() {
            // Closing the search hides both the box and its list of results.
            binding.searchbox.hideCircularly(requireActivity())
            binding.searchbox.hideResults()
        }
    }

    // ---------------- HomeContract.View ----------------

    override fun showError() {
        // Without a view nothing is shown; the indefinite snackbar stays until showData or
        // onDestroyView dismisses it or retry is tapped.
        val view = _binding ?: return
        view.swipeRefresh.isRefreshing = false
        errorSnackbar = Snackbar.make(view.root, R.string.dialog_error_text, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.home_action_retry) { homePresenter.loadHomeData() }
            .also { it.show() }
    }

    override fun showLoading() {
        val view = _binding ?: return
        view.swipeRefresh.isRefreshing = true
    }

    override fun showData(data: HomeScreen) {
        val view = _binding ?: return
        // Successful data removes any error snackbar left from an earlier failed load.
        errorSnackbar?.dismiss()
        errorSnackbar = null
        view.swipeRefresh.isRefreshing = false
        // controller is null only while the view is gone, a case the binding check above already
        // returns from.
        controller?.setData(data)
    }

    override fun trackLoading() {
        ZenlaliaApplication.get().analyticsManager.trackPageEvent(AppConstants.Firebase.Screens.HOME, null)
    }

    // ---------------- HomeSearchContract.View ----------------

    override fun saveFilterData(filterData: FilterData) {
        // The filter is stored on the application object rather than in this fragment.
        ZenlaliaApplication.get().filterData = filterData
    }

    override fun showSearchResults(results: MutableList<out SearchResult>) {
        val view = _binding ?: return
        // Old suggestions are cleared first, so the list shows only the latest results.
        view.searchbox.clearSuggestions()
        results.forEach { view.searchbox.addToSuggestionList(it) }
    }

    override fun showTypeSelectionDialog() {
        // parentFragmentManager throws when the fragment is not attached, hence the isAdded check.
        if (!isAdded) return
        SearchChoiceDialogFragment.newInstance().also {
            // The search presenter receives the choice the user makes in the dialog.
            it.setSearchChoiceListener(searchPresenter)
            it.show(parentFragmentManager, SearchChoiceDialogFragment::class.java.simpleName)
        }
    }

    override fun openClassifieds(searchText: String) {
        mainActivity?.openClassifieds(searchText, false)
    }

    /**
     * The second argument says whether the target screen resets its filter: openClassifieds passes
     * false and this method passes true, as with the two Gmm methods below.
     */
    override fun openClassifiedsAndResetFilter(searchText: String) {
        mainActivity?.openClassifieds(searchText, true)
    }

    override fun openNews(searchText: String) {
        mainActivity?.openNews(searchText, true)
    }

    override fun openVideos(searchText: String) {
        mainActivity?.openVideos(searchText, true)
    }

    override fun openPhotos(searchText: String) {
        mainActivity?.openPhotos(searchText, true, -1)
    }

    override fun openGmm(searchText: String) {
        mainActivity?.openGmm(searchText, false)
    }

    override fun openGmmAndResetFilter(searchText: String) {
        mainActivity?.openGmm(searchText, true)
    }

    companion object {
        /**
         * Host of the home data, as in SplashActivity.
         */
        private const val HOME_BASE_URL = "https://api.sample-app.example/"

        fun newInstance(): HomeFragment = HomeFragment()
    }
}
