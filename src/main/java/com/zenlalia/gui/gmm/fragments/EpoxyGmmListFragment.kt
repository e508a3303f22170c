/*
 * Shows this screen's results in an Epoxy list whose layout, sort order, search term and filter
 * can all be changed. Results reach the screen from GmmViewModel streams: dataSubject feeds the
 * list controller, networkState drives the loading, error and refresh indicators, and
 * searchAgentSubject shows or hides a button. Searching, filtering and cancelling each write a
 * FilterData both to the application-wide store and to the view model. onViewCreated must assign
 * viewModel before setupEpoxyList and initSpinner run, because both subscribe to it. Every
 * subscription is added to clearOnDestroyViewDisposeOnDestroy.
 */
package com.zenlalia.gui.gmm.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.backend.ApiHelper
import com.zenlalia.classes.FabAnimator
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.classes.preferences.ListViewTypePreferences
import com.zenlalia.classes.utils.OrderByUtils
import com.zenlalia.database.DatabaseConstants
import com.zenlalia.database.SearchResultDbAccess
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.ZenlaliaGmmSearchResult
import com.zenlalia.entities.OrderByItem
import com.zenlalia.extensionfunctions.OrderByUtilsExtension
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment
import com.zenlalia.gui.all.handler.searchsuggestion.GmmSearchSuggestionHandler
import com.zenlalia.gui.gmm.GmmViewModel
import com.zenlalia.gui.gmm.activities.GmmFilterActivity
import com.zenlalia.gui.gmm.epoxy.GmmListController
import com.zenlalia.gui.gmm.epoxy.GmmListEpoxyModel
import java.util.Locale
import javax.inject.Inject

/**
 * Request code for GmmFilterActivity. onActivityResult acts only on this code with RESULT_OK.
 */
private const val REQUEST_FILTER = 10

class EpoxyGmmListFragment : EpoxyBaseListFragment() {

    private lateinit var viewModel: GmmViewModel
    @Inject lateinit var listViewTypePreferences: ListViewTypePreferences
    @Inject lateinit var listController : GmmListController
    @Inject lateinit var listDistanceHelper: ListDistanceHelper
    @Inject lateinit var toolbarSpinnerHelper : ToolbarSpinnerHelper

    /**
     * Scrolls back to the top when rows are inserted at position 0, so new results at the head of
     * the list come into view. Insertions further down leave the scroll position alone. It is
     * registered in setupEpoxyList and unregistered in onDestroyView.
     */
    private val scrollToTopObserver = object :RecyclerView.AdapterDataObserver(){
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                when (val layoutManager = binding.epoxyList.layoutManager) {
                    null -> {}
                    else -> {
                        layoutManager.smoothScrollToPosition(binding.epoxyList, null, 0)
                    }
                }
            }
            super.onItemRangeInserted(positionStart, itemCount)
        }
    }

    override fun getSearchSuggestionType() = DatabaseConstants.SEARCH_RESULT_TYPE_GMM
    override fun getMenuResID() = R.menu.menu_gmm_list

    override fun initSuggestionHandler() {
        searchSuggestionHandler = GmmSearchSuggestionHandler(ApiHelper.getZenlaliaApi())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must happen before the setup calls below, as they subscribe to viewModel streams
        // and a lateinit read before it would throw.
        viewModel = ViewModelProvider(this, viewModelFactory)[GmmViewModel::class.java]

        // The filter is read from the application-wide store, so a filter set earlier elsewhere
        // applies again when this screen is recreated.
        val filterData = ZenlaliaApplication.get().getFilterData()

        viewModel.filterData = filterData

        // Missing arguments or a missing key both give false.
        val fromSearchAgent: Boolean = arguments?.getBoolean("fromSearchAgent", false) ?: false

        setupEpoxyList()
        setupMissingPermission()
        initSpinner(fromSearchAgent)

        // Marked as loading up front, so the controller shows the loading state until networkState
        // first emits.
        listController.isLoading = true

        clearOnDestroyViewDisposeOnDestroy.add(viewModel.dataSubject.subscribe { data ->
            listController.submitList(data)
        })

        clearOnDestroyViewDisposeOnDestroy.add(viewModel.refreshDataSubject.subscribe {
            FirebaseAnalytics.getInstance(requireContext())
                .setCurrentScreen(requireActivity(), AppConstants.Firebase.Screens.GMM_OVERVIEW, null)
        })

        // Cancelling the filter gives the store and the view model each a fresh, empty FilterData
        // and clears the search term and the search box.
        clearOnDestroyViewDisposeOnDestroy.add(filterCancelSubject.subscribe {

            ZenlaliaApplication.get().setFilterData(FilterData())
            viewModel.filterData = FilterData()
            viewModel.searchTerm = ""
            binding.searchbox.setSearchString("")
        })

        clearOnDestroyViewDisposeOnDestroy.add(viewModel.filterFieldsObservable.subscribe { value ->
            binding.vgFilterValues.setFilterLayoutValues(value)
        })

        // The current filter is captured here because extractArguments may call startSearch, which
        // replaces viewModel.filterData with a new object.
        val filterData1 = viewModel.filterData

        if (fromSearchAgent) {
            val searchTerm = filterData1.getSearchTerm()
            if (searchTerm != null) {
                viewModel.searchTerm = searchTerm
                // The term is copied into the arguments so that extractArguments starts the search
                // and fills the search box with it.
                requireArguments().putString("search", searchTerm)
            }

            OrderByUtilsExtension.getOrderByItem("date")

            extractArguments()
            // The agent's stored filter is put back, as startSearch() replaced it with one holding only the term.
            ZenlaliaApplication.get().setFilterData(filterData1)
            viewModel.filterData = filterData1
        } else {
            extractArguments()
        }
    }

    private fun initSpinner(fromSearchAgent: Boolean) {
        // Index into the list from OrderByUtils.getGmmOrderByItems(): 1 for search-agent launches,
        // 0 otherwise.
        val listPosition = if (fromSearchAgent) 1 else 0
        toolbarSpinnerHelper.initSpinner(this, binding.toolbar, OrderByUtils.getGmmOrderByItems(), listPosition)

        clearOnDestroyViewDisposeOnDestroy.add(toolbarSpinnerHelper.selectedOrderBy.subscribe { orderBy: OrderByItem ->
            viewModel.orderBy = orderBy

            // Only the "location" ordering turns on distance mode and shows the distance label;
            // any other ordering hides the label.
            listDistanceHelper.isDistanceModeActive = orderBy.orderBy == "location"
            binding.tvDistance.visibility = if (orderBy.orderBy == "location") View.VISIBLE else View.GONE
        })

        clearOnDestroyViewDisposeOnDestroy.add(toolbarSpinnerHelper.updateCurrentSpinnerPosition.subscribe { integer ->
            setSpinnerPosition(integer)
        })

        // Asks for fine location with request code 1 and marks the permission view as not granted
        // until onRequestPermissionsResult reports back.
        clearOnDestroyViewDisposeOnDestroy.add(toolbarSpinnerHelper.requestPermissionSubject.subscribe {
            val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

            requestPermissions(perms, 1)
            binding.vgMissingPermission.updatePermissionStatus(false)
        })
    }

    private fun setupMissingPermission() {
        binding.vgMissingPermission.showCloseOption()
        binding.vgMissingPermission.setPermissionText(R.string.permission_location_list)
    }

    private fun setupEpoxyList() {
        // Restores the layout saved under "area.gmm_list" and falls back to the default GMM layout
        // ID. The subscription below saves to the same key.
        listController.preselectListType(listViewTypePreferences.getSelectedViewType("area.gmm_list", EPOXY_LIST_TYPES.GMM.default.layoutID))

        binding.epoxyList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.epoxyList.setController(listController)

        listController.setRetryClickListener {
            viewModel.refresh()
        }

        // Each layout change re-applies the decorations, saves the choice and re-binds the
        // distance helper to the list.
        clearOnDestroyViewDisposeOnDestroy.add(listController.currentListType.subscribe { type ->

            if (type == EPOXY_LIST_TYPES.GMM.LIST_NORMAL) {
                // The count check keeps repeated LIST_NORMAL emissions from stacking more than one
                // separator.
                if (binding.epoxyList.itemDecorationCount == 0)
                    binding.epoxyList.addItemDecoration(A3SeparatorDecoration(resources, ContextCompat.getColor(requireContext(), R.color.divider_light)))
            } else {
                for (i in 0 until binding.epoxyList.itemDecorationCount) {
                    binding.epoxyList.removeItemDecorationAt(i)
                }
            }

            listViewTypePreferences.saveSelectedViewType("area.gmm_list", type.layoutID)

            listDistanceHelper.updateRecyclerView(binding.epoxyList)
            binding.epoxyList.invalidate()
        })

        // The safe call means the observer is registered only if an adapter is already attached at
        // this point.
        binding.epoxyList.adapter?.registerAdapterDataObserver(scrollToTopObserver)

        // The pull-to-refresh spinner stops only on success or error and keeps spinning while a
        // request is still loading.
        clearOnDestroyViewDisposeOnDestroy.add(viewModel.networkState.subscribe { gmmItemResource ->
            listController.isLoading = gmmItemResource.isLoading
            if (gmmItemResource.isSuccess || gmmItemResource.isError) {
                binding.swipeRefresh.isRefreshing = false
            }
            listController.isError = gmmItemResource.isError
        })

        clearOnDestroyViewDisposeOnDestroy.add(viewModel.searchAgentSubject.subscribe { isVisible ->
            if (isVisible)
                showSearchAgentButton()
            else
                hideSearchAgentButton()
        })

        listDistanceHelper.init(binding.epoxyList)
        clearOnDestroyViewDisposeOnDestroy.add(listDistanceHelper.distancePositionSubject
                .subscribe { position ->
                    // The position counts the header banner and ad rows too, so the offer is taken from the model there.
                    val offer = (listController.adapter.getModelAtPosition(position) as? GmmListEpoxyModel)?.item
                    // Positions that hold no offer leave the label showing the last distance.
                    if (offer != null) {
                        val distance = offer.distance
                        val stringFormat = getString(R.string.list_distance_text)
                        // Formats with the device locale, so the decimal separator follows the
                        // user's settings.
                        binding.tvDistance.text = String.format(Locale.getDefault(), stringFormat, distance)
                    }

                })
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView() while binding is still reachable, so the
        // observer does not outlive the view.
        binding.epoxyList.adapter?.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onDestroyView()
    }

    /**
     * Reads the "search" argument. A blank or missing term starts no search, but the search box is
     * still set, to "" in that case.
     */
    private fun extractArguments() {
        val searchTerm = requireArguments().getString("search") ?: ""

        if (searchTerm.isNotBlank()) {
            startSearch(searchTerm, null)
        }

        binding.searchbox.setSearchString(searchTerm)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first result is checked, since one permission is requested. An empty array, as
        // after a cancelled dialog, leaves the status unchanged.
        if (grantResults.isNotEmpty()) {

            // Location Permission
            val isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            binding.vgMissingPermission.updatePermissionStatus(isGranted)

            if (isGranted) {
                // After a grant the spinner moves to index 2 of the order-by list.
                setSpinnerPosition(2)
            }
        }
    }

    override fun changeViewType() {
        listController.changeType()
    }

    override fun reloadData() {
        viewModel.refresh()
    }

    override fun showFilter() {
        startActivityForResult(GmmFilterActivity.newIntent(requireContext()), REQUEST_FILTER)
    }

    override fun startSearch(searchTerm: String, filter: Any?) {
        // Loading is shown at once, before the view model reacts to the new term and filter.
        listController.isLoading = true
        viewModel.searchTerm = searchTerm
        // Every search starts from a fresh FilterData, so earlier filter values are dropped unless
        // the suggestion carries its own. A non-null filter must be a ZenlaliaGmmSearchResult,
        // otherwise the cast throws.
        val newfFilter = FilterData()
        if (filter != null) {
            filter as ZenlaliaGmmSearchResult
            newfFilter.setFilterValuesFromJsonString( filter.getFilterData())
        }

        // The term is set after any values are copied from the suggestion, so it is the last value
        // written to the new filter.
        newfFilter.setSearchTerm(searchTerm)

        // Unlike the cancel path, the store and the view model receive the same FilterData
        // instance here.
        ZenlaliaApplication.get().setFilterData(newfFilter)
        viewModel.filterData = newfFilter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {

            // Picks up the filter by reading it back from the application-wide store.
            val filterData = ZenlaliaApplication.get().getFilterData()
            viewModel.filterData = filterData

            // Aktuelle Filter-Daten abfragen und speichern
            val searchTerm = ZenlaliaApplication.get().getFilterData().getSearchTerm()
            // A reset in the filter screen clears the term, so the list drops it too.
            viewModel.searchTerm = searchTerm ?: ""
            // The term, or "" when there is none, is stored as a search result of this screen's
            // suggestion type.
            SearchResultDbAccess.saveSearchResult(searchTerm ?: "", getSearchSuggestionType())

            // searchbox aktualisieren
            refreshSearchBox()
        } else {
            // Other request codes and any result but RESULT_OK go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private fun showSearchAgentButton() {
        // Skips the animation once the fragment is detached from its activity.
        if (activity != null)
            FabAnimator.animateFabIn(binding.fabSearchAgent, binding.vgListLayoutRoot)
    }

    private fun hideSearchAgentButton() {
        if (activity != null)
            FabAnimator.animateFabOut(binding.fabSearchAgent,  binding.vgListLayoutRoot)
    }

    companion object {

        /**
         * Sets no "search" argument. onViewCreated takes the term from the stored filter instead
         * and starts on spinner index 1.
         */
        fun newInstanceFromSearchAgent(): EpoxyGmmListFragment {
            val fragment = EpoxyGmmListFragment()
            val arguments = Bundle()
            arguments.putBoolean("fromSearchAgent", true)

            fragment.arguments = arguments
            return fragment
        }

        /**
         * The text is read back in extractArguments, which starts the search only if it is not
         * blank.
         */
        fun newInstance(searchText: String): EpoxyGmmListFragment {
            val fragment = EpoxyGmmListFragment()
            val arguments = Bundle()
            arguments.putString("search", searchText)

            fragment.arguments = arguments
            return fragment
        }
    }
}
