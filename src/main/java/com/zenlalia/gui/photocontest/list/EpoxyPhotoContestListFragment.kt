/*
 * Shows photo contest entries in an Epoxy list backed by a staggered grid, and connects the view
 * model's Rx streams to the list controller, the filter dialog, the search box, the options menu
 * and the add-photo button. onViewCreated gets the view model, sets up the list and order-by
 * spinner, and subscribes to every stream into clearOnDestroyViewDisposeOnDestroy. Only after that
 * does it read the arguments, which can start a search or preselect a contest. Creating the
 * options menu asks for contest categories; when they arrive, the filter menu item appears and the
 * chooser dialog gets its items. Picking a contest in that dialog writes
 * viewModel.selectedContest.
 */
package com.zenlalia.gui.photocontest.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.classes.FabAnimator
import com.zenlalia.classes.constants.AppConstants
import com.zenlalia.classes.preferences.ListViewTypePreferences
import com.zenlalia.classes.utils.DialogUtils
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.classes.utils.OrderByUtils
import com.zenlalia.classes.utils.Resource
import com.zenlalia.database.DatabaseConstants
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.FilterItem
import com.zenlalia.entities.photocontestentities.PhotoContestData
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment
import com.zenlalia.gui.photocontest.PhotoContestViewModel
import com.zenlalia.gui.photocontest.epoxy.PhotoContestListController
import com.zenlalia.gui.photocontest.newphoto.NewPhotoActivity
import com.zenlalia.gui.videos.fragments.ListSpinnerHelper
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EpoxyPhotoContestListFragment : EpoxyBaseListFragment() {

    // injected stuff
    @Inject
    lateinit var listController: PhotoContestListController

    @Inject
    lateinit var listSpinnerHelper: ListSpinnerHelper

    @Inject
    lateinit var listViewTypePreferences: ListViewTypePreferences

    // fields
    private lateinit var viewModel: PhotoContestViewModel
    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    /**
     * One dialog instance serves the whole fragment life, so every showFilter call reopens the
     * same object with the listener set in onCreate.
     */
    private val contestChooserDialogFragment = FilterItemDialogFragment.newInstance()
    /**
     * Stays null until onCreateOptionsMenu runs, so a contest list that arrives before the menu
     * exists does not reveal the item.
     */
    private var menuContestSelection: MenuItem? = null

    // scrolls back to the top when items are inserted at the start of the list
    val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only insertions at index 0 scroll; items added further down leave the scroll
            // position alone.
            if (positionStart == 0) {
                binding.epoxyList.layoutManager?.smoothScrollToPosition(binding.epoxyList, null, 0)
            }
            super.onItemRangeInserted(positionStart, itemCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true) // we do have a menu
        // The listener reads viewModel, which is only assigned in onViewCreated, so the dialog
        // must not be clicked before the view exists.
        contestChooserDialogFragment.setOnClickListener { _, _ ->
            listController.descriptionExpanded = false
            viewModel.selectedContest = contestChooserDialogFragment.getSelectedFilterItemOrDefault()
        }
    }

    override fun onResume() {
        super.onResume()
        // shouldDoReload lives in the companion, so it is shared by every instance; the next
        // instance to resume reloads once and clears it.
        if (shouldDoReload) {
            reloadData()
            shouldDoReload = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize VM
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(PhotoContestViewModel::class.java)

        setupEpoxyList()

        initSpinner()

        // register data observable
        viewModel.dataSubject
            .subscribe {
                listController.submitList(it)
            }.addTo(clearOnDestroyViewDisposeOnDestroy)

        viewModel.refreshDataSubject
            .subscribe {
                // Logs the overview screen to analytics on each refresh emission, not only on the
                // first load.
                FirebaseAnalytics.getInstance(requireContext()).setCurrentScreen(
                    requireActivity(),
                    AppConstants.Firebase.Screens.PHOTO_CONTEST_OVERVIEW,
                    null
                )
            }.addTo(clearOnDestroyViewDisposeOnDestroy)

        filterCancelSubject
            .subscribe {
                // Cancelling a filter clears three places: the application-wide filter data, the
                // view model's search term and the visible search text.
                ZenlaliaApplication.get().setFilterData(FilterData())
                viewModel.searchTerm = ""
                binding.searchbox.setSearchString("")
            }.addTo(clearOnDestroyViewDisposeOnDestroy)

        viewModel.filterFieldsObservable.subscribe {
            binding.vgFilterValues.setFilterLayoutValues(it)
        }.addTo(clearOnDestroyViewDisposeOnDestroy)

        viewModel.photoContestDescriptionSubject.subscribe {
            // A null data value clears the description shown by the controller.
            listController.photoContestDescription = it.data as PhotoContestData?
        }.addTo(clearOnDestroyViewDisposeOnDestroy)

        viewModel.contestListSubject
            .subscribe {
                // Error or empty results leave the contest menu item hidden and the dialog items
                // unchanged.
                if (it.isSuccessWithData()) {
                    menuContestSelection?.isVisible = true

                    contestChooserDialogFragment.setFilterItems(it.data)
                }
            }.addTo(clearOnDestroyViewDisposeOnDestroy)

        viewModel.addPhotoActionSubject.subscribe {
            // Success carries the open contest. Error passes null, so the FAB still appears but a
            // tap explains that the contest is closed. Other states are ignored.
            if (it is Resource.Success) {
                showFab(it.data)
            } else if (it is Resource.Error) {
                showFab(null)
            }
        }.addTo(clearOnDestroyViewDisposeOnDestroy)


        extractArguments()
    }

    private fun showFab(filterItem: FilterItem?) {
        // The listener captures the item from this emission; each new emission replaces it and
        // animates the FAB in again.
        binding.fab.setOnClickListener {
            if (filterItem == null) {
                showContestIsClosed()
            } else {
                FirebaseAnalytics.getInstance(requireActivity()).setCurrentScreen(
                    requireActivity(),
                    AppConstants.Firebase.Screens.PHOTO_CONTEST_DETAIL_ADD,
                    null
                )
                // Request code 200 is matched in onActivityResult to refresh after a photo is
                // added.
                startActivityForResult(
                    NewPhotoActivity.newIntent(
                        requireActivity(),
                        null,
                        filterItem.idAsLong
                    ), 200
                )
            }
        }
        FabAnimator.animateFabIn(binding.fab, binding.vgListLayoutRoot)
    }

    private fun showContestIsClosed() {
        DialogUtils.showErrorDialog(
            activity,
            R.string.dialog_error_photocontest_closed_title,
            R.string.dialog_error_photocontest_closed_now_text
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the add-photo screen refreshes; a cancelled one changes
        // nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun setupEpoxyList() {
        staggeredGridLayoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        listController.preselectListType(
            listViewTypePreferences.getSelectedViewType(
                "area.photo_list",
                EPOXY_LIST_TYPES.PHOTOLIST.default.layoutID
            )
        )
        binding.epoxyList.setController(listController)
        binding.epoxyList.layoutManager = staggeredGridLayoutManager
        listController.setRetryClickListener { viewModel.refresh() }

        listController.currentListType
            .subscribe {
                // Normal and big-image lists use one column; every other type uses two.
                if (it == EPOXY_LIST_TYPES.PHOTOLIST.LIST_NORMAL ||
                    it == EPOXY_LIST_TYPES.PHOTOLIST.LIST_BIG_IMAGE
                ) staggeredGridLayoutManager.spanCount = 1
                else staggeredGridLayoutManager.spanCount = 2
                binding.epoxyList.invalidate()

                if (it == EPOXY_LIST_TYPES.PHOTOLIST.LIST_NORMAL) {
                    // The count check keeps repeated LIST_NORMAL emissions from stacking
                    // separators.
                    if (binding.epoxyList.itemDecorationCount == 0) {

                        binding.epoxyList.addItemDecoration(
                            A3SeparatorDecoration(
                                resources,
                                ContextCompat.getColor(requireContext(), R.color.divider_light)
                            )
                        )
                    }
                } else {
                    (0 until binding.epoxyList.itemDecorationCount).map {
                        binding.epoxyList.removeItemDecorationAt(it)
                    }
                }

                // Each emission is persisted, including the first one that comes from the
                // preselected type.
                listViewTypePreferences.saveSelectedViewType(
                    "area.photo_list",
                    it.layoutID
                )
            }.addTo(clearOnDestroyViewDisposeOnDestroy)

        // The adapter exists only after setController, so the observer is registered after the
        // controller is attached.
        binding.epoxyList.adapter?.registerAdapterDataObserver(scrollToTopObserver)

        viewModel.networkState
            .subscribe {
                listController.setLoading(it.isLoading())
                // The refresh spinner stops on success or error; while loading it keeps spinning.
                if (it.isSuccess || it.isError) binding.swipeRefresh.isRefreshing = false
                listController.setError(it.isError())
            }.addTo(clearOnDestroyViewDisposeOnDestroy)
    }

    override fun onDestroyView() {
        // Undoes the registration from setupEpoxyList so the observer stops touching this view's
        // binding.
        binding.epoxyList.adapter?.unregisterAdapterDataObserver(scrollToTopObserver)

        super.onDestroyView()
    }

    private fun extractArguments() {
        // A missing search term becomes an empty string, which skips the search but still clears
        // the box below.
        val searchTerm = requireArguments().getString("searchTerm") ?: ""
        if (!searchTerm.isBlank()) {
            startSearch(searchTerm, null)
        }
        binding.searchbox.setSearchString(searchTerm)
        // -1 means no contest. For example, id 42 becomes a FilterItem with ID "42" assigned as
        // the selected contest.
        val contestID = arguments?.getLong("id", -1L) ?: -1L
        if (contestID != -1L) {
            viewModel.selectedContest =
                FilterItem().apply {
                    this.setID(contestID.toString())
                }
        }
    }

    private fun initSpinner() {
        listSpinnerHelper.initSpinner(
            this,
            binding.toolbar,
            OrderByUtils.getPhotoContestOrderByItems()
        )
        // Each order-by choice from the toolbar spinner is passed to the view model.
        listSpinnerHelper.selectedOrderBy.subscribe {
            viewModel.orderByItem = it
        }.addTo(clearOnDestroyViewDisposeOnDestroy)
    }

    override fun getMenuResID(): Int = R.menu.menu_photocontest_list

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Kept so the contestListSubject handler can make the filter item visible once contests
        // load.
        menuContestSelection = menu.findItem(R.id.menuFilter)

        // Categories are requested in the current language code every time the menu is created.
        viewModel.loadPhotoContestCategories(
            LanguageUtils.getLanguageCode()
        )
    }

    override fun reloadData() {
        viewModel.refresh()
    }

    override fun getSearchSuggestionType(): Int = DatabaseConstants.SEARCH_RESULT_TYPE_PHOTO_CONTEST

    override fun startSearch(searchTerm: String, searchData: Any?) {
        // Shows the loading state right away, before the view model emits a result for the new
        // term.
        listController.setLoading(true)
        viewModel.searchTerm = searchTerm
    }

    override fun showFilter() {
        contestChooserDialogFragment.show(
            requireFragmentManager(),
            "dialog_contest"
        )
    }

    override fun changeViewType() {
        listController.changeType()
    }

    override fun initSuggestionHandler() {
        // This list uses no search suggestion handler.
        setSearchSuggestionHandler(null)
    }

    companion object {
        /**
         * Static flag read and reset in onResume; other code can set it to force one reload.
         */
        var shouldDoReload = false

        fun newInstance(searchTerm: String?, id: Long): EpoxyPhotoContestListFragment {
            return EpoxyPhotoContestListFragment().apply {
                arguments = Bundle().apply {
                    // The id is always stored, and a null searchTerm reads back as an empty string
                    // in extractArguments.
                    putLong("id", id)
                    putString("searchTerm", searchTerm)
                }
            }
        }
    }
}
