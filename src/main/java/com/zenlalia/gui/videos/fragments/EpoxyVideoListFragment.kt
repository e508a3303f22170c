/*
 * Shows videos in a two-column Epoxy list backed by a VideoViewModel, with search, a toolbar sort
 * spinner, a category filter dialog and switchable list layouts. onViewCreated gets the view model
 * first, then wires the list and spinner and subscribes to the view model's streams, adding every
 * subscription to clearOnDestroyViewDisposeOnDestroy. User choices (search term, category, sort
 * order) are written into view model properties, while data, network state and categories flow
 * back into the controller, the swipe refresh and the dialog. The category menu item is made
 * visible only once categories arrive and the menu has been created.
 */
package com.zenlalia.gui.videos.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.norvatix.recyclerview.decorations.A3SeparatorDecoration

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.classes.preferences.ListViewTypePreferences
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.classes.utils.OrderByUtils
import com.zenlalia.database.DatabaseConstants
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.FilterItem
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment
import com.zenlalia.gui.videos.VideoViewModel
import com.zenlalia.gui.videos.epoxy.VideoListController

import javax.inject.Inject

class EpoxyVideoListFragment : EpoxyBaseListFragment() {

    companion object {
        /**
         * The term may be null; extractArguments later turns a missing or null value into an empty
         * string.
         */
        fun newInstance(searchTerm: String?) = EpoxyVideoListFragment().apply {
            arguments = Bundle().apply {
                putString("searchTerm", searchTerm)
            }
        }
    }

    @Inject
    lateinit var listController: VideoListController

    @Inject
    lateinit var listViewTypePreferences: ListViewTypePreferences

    @Inject
    lateinit var listSpinnerHelper: ListSpinnerHelper

    /**
     * Created once per fragment instance, so the same dialog and its loaded filter items outlive
     * view recreation.
     */
    private val categoryDialogFragment = FilterItemDialogFragment.newInstance()

    private lateinit var viewModel: VideoViewModel

    /**
     * Assigned only in onCreateOptionsMenu, which is why the category subscription checks
     * isInitialized before touching it.
     */
    private lateinit var menuCategory: MenuItem


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The listener reads viewModel when the user clicks, not here, so it relies on
        // onViewCreated having assigned it by then.
        categoryDialogFragment.setOnClickListener { _, _ ->
            val selectedCategory = categoryDialogFragment.selectedFilterItemOrDefault
            viewModel.selectedCategory = selectedCategory
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupEpoxyList and initSpinner, which both use viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoViewModel::class.java)

        setupEpoxyList()

        initSpinner()

        clearOnDestroyViewDisposeOnDestroy.add(
            viewModel.dataSubject
                .subscribe { listController.submitList(it) }
        )

        clearOnDestroyViewDisposeOnDestroy.add(
            filterCancelSubject
                .subscribe {
                    // Cancelling resets the app-wide filter data, the search term, the category
                    // and the visible search text together.
                    ZenlaliaApplication.get().setFilterData(FilterData())
                    viewModel.searchTerm = ""
                    viewModel.selectedCategory = FilterItem()
                    binding.searchbox.setSearchString("")
                }
        )

        clearOnDestroyViewDisposeOnDestroy.add(
            viewModel.refreshDataSubject
                .subscribe { FirebaseAnalytics.getInstance(requireContext()).setCurrentScreen(requireActivity(), AppConstants.Firebase.Screens.VIDEOS_OVERVIEW, null) }
        )

        clearOnDestroyViewDisposeOnDestroy.add(
            viewModel.filterFieldsObservable
                .subscribe { binding.vgFilterValues.setFilterLayoutValues(it) }
        )

        clearOnDestroyViewDisposeOnDestroy.add(
            viewModel.categorySubject
                .subscribe {
                    // Other results leave the menu item and the dialog's items as they were.
                    if(it.isSuccessWithData) {
                        if (this::menuCategory.isInitialized) {
                            menuCategory.isVisible = true
                        }
                        categoryDialogFragment.setFilterItems(it.data)
                    }
                }
        )

        // Runs last so the controller and view model are ready when startSearch is called.
        extractArguments()
    }

    private fun initSpinner() {
        listSpinnerHelper.initSpinner(this, binding.toolbar, OrderByUtils.getVideoOrderByItems())
        clearOnDestroyViewDisposeOnDestroy.add(
            listSpinnerHelper.selectedOrderBy
                .subscribe { viewModel.orderByItem = it!! }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuCategory = menu.findItem(R.id.menuFilter)
        // Categories are requested every time the menu is created, for the current language code.
        viewModel.loadVideoCategories(LanguageUtils.getLanguageCode())
    }

    private fun extractArguments() {
        val searchTerm = requireArguments().getString("searchTerm") ?: ""
        // A blank term such as "  " starts no search but is still written to the search box below.
        if (!searchTerm.isBlank()) {
            startSearch(searchTerm, null)
        }
        binding.searchbox.setSearchString(searchTerm)
    }

    override fun getSearchSuggestionType(): Int = DatabaseConstants.SEARCH_RESULT_TYPE_VIDEOS

    override fun initSuggestionHandler() {
        // The video list uses no search suggestion handler.
        searchSuggestionHandler = null
    }

    /**
     * Scrolls the list to the top (position 0) when items are inserted at the first position
     */
    val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only inserts at the top scroll; items appended at, say, position 20 leave the scroll
            // position alone.
            if(positionStart == 0) {
                binding.epoxyList.layoutManager?.smoothScrollToPosition(binding.epoxyList, null, 0)
            }
            super.onItemRangeInserted(positionStart, itemCount)
        }
    }

    private fun setupEpoxyList() {
        // Two spans, so grid layouts show two items per row.
        binding.epoxyList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.epoxyList.setController(listController)
        listController.setRetryClickListener(viewModel::refresh)
        // The stored layout id is read under "area.video_list", the same key saved to below,
        // falling back to the video default layout.
        listController.preselectListType(
            listViewTypePreferences.getSelectedViewType(
                "area.video_list",
                EPOXY_LIST_TYPES.VIDEO.default.layoutID
            )
        )

        clearOnDestroyViewDisposeOnDestroy.add(
            listController.currentListType
                .subscribe { viewType ->
                    if (viewType == EPOXY_LIST_TYPES.VIDEO.LIST_NORMAL) {
                        // Prevents stacking another separator when LIST_NORMAL is emitted more
                        // than once.
                        if (binding.epoxyList.itemDecorationCount == 0) {
                            binding.epoxyList.addItemDecoration(
                                A3SeparatorDecoration(
                                    resources,
                                    ContextCompat.getColor(requireContext(), R.color.divider_light)
                                )
                            )
                        }
                    } else {
                        // remove from the last index so the remaining indices stay valid
                        (binding.epoxyList.itemDecorationCount - 1 downTo 0).map { binding.epoxyList.removeItemDecorationAt(it) }
                    }
                    listViewTypePreferences.saveSelectedViewType("area.video_list", viewType.layoutID)
                    binding.epoxyList.invalidate()
                }
        )

        // Registered after setController so the adapter exists; onDestroyView unregisters it.
        binding.epoxyList.adapter?.registerAdapterDataObserver(scrollToTopObserver)

        clearOnDestroyViewDisposeOnDestroy.add(
            viewModel.networkState
                .subscribe {
                    listController.setLoading(it.isLoading)
                    // A loading state keeps the refresh indicator; only a finished success or
                    // error stops it.
                    if (it.isSuccess || it.isError) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    listController.setError(it.isError)
                }
        )
    }

    override fun onDestroyView() {
        // Unregisters before super so binding is still reachable.
        binding.epoxyList.adapter?.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onDestroyView()
    }

    override fun reloadData() {
        viewModel.refresh()
    }

    override fun startSearch(searchTerm: String, searchData: Any?) {
        // Shows loading at once, before the view model reacts to the new term.
        listController.setLoading(true)
        viewModel.searchTerm = searchTerm
    }

    override fun showFilter() {
        // Reuses the single dialog instance under the tag "dialog_category".
        categoryDialogFragment?.show(requireFragmentManager(), "dialog_category")
    }

    override fun changeViewType() {
        listController.changeType()
    }

    override fun getMenuResID(): Int = R.menu.menu_video_list
}
