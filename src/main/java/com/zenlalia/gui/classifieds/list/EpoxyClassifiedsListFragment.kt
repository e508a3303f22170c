/*
 * Shows a list of classified ads in a RecyclerView that an injected Epoxy controller fills from a
 * ClassifiedsViewModel, with search, filter, sort order and a switchable list or grid layout.
 * onViewCreated creates the view model, gives it the application-wide filterData, builds the list,
 * then subscribes to the view-model and helper streams, and adds every Rx subscription to
 * clearOnDestroyViewDisposeOnDestroy. The search term, the filter and the sort order reach the
 * view model from the fragment arguments, the search box, the filter activity's result and the
 * toolbar spinner. The application object's filterData is shared state: startSearch and filter
 * cancel replace it, and the filter result is read back from it. Ordering by location needs the
 * fine-location permission, which the spinner helper asks for and onRequestPermissionsResult
 * handles.
 */
package com.zenlalia.gui.classifieds.list

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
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
import com.zenlalia.extensionfunctions.FilterValuesViewData
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment
import com.zenlalia.gui.all.handler.searchsuggestion.ClassifiedsSearchSuggestionHandler
import com.zenlalia.gui.classifieds.ClassifiedsViewModel
import com.zenlalia.gui.classifieds.epoxy.ClassifiedsListController
import com.zenlalia.gui.classifieds.filter.ClassifiedsFilterActivity
import com.zenlalia.gui.gmm.fragments.ListDistanceHelper
import com.zenlalia.gui.gmm.fragments.ToolbarSpinnerHelper
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import javax.inject.Inject

/**
 * Request code passed to startActivityForResult in showFilter and matched in onActivityResult;
 * results with any other code go to the superclass.
 */
private const val REQUEST_FILTER = 10

class EpoxyClassifiedsListFragment : EpoxyBaseListFragment() {
	@Inject
	lateinit var listController: ClassifiedsListController
	/**
	 * Set in onViewCreated before setupEpoxyList, which subscribes to its streams and would
	 * otherwise hit an uninitialized lateinit.
	 */
	lateinit var viewModel: ClassifiedsViewModel
	lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
	@Inject
	lateinit var listViewTypePreferences: ListViewTypePreferences
	@Inject
	lateinit var listDistanceHelper: ListDistanceHelper
	@Inject
	lateinit var toolbarSpinnerHelper: ToolbarSpinnerHelper

	// Scrolls back to the top whenever items are inserted at the start of the list
	val scrollToTopObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
		override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
			// Only inserts at the head scroll; items appended further down leave the scroll
			// position alone.
			if (positionStart == 0) {
				val layoutManager = binding.epoxyList.layoutManager
				layoutManager?.smoothScrollToPosition(binding.epoxyList,
					null,
					0)
				binding.epoxyList.invalidate()
			}
			super.onItemRangeInserted(positionStart, itemCount)
		}

	}

	override fun onViewCreated(view: View,
							   savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel = ViewModelProvider(this,
			viewModelFactory).get(ClassifiedsViewModel::class.java)
		val filterData = ZenlaliaApplication.get()
			.filterData
		// The view model starts from whatever filter the application object already holds, for
		// example one set by an earlier search.
		viewModel.filterData = filterData

		setupEpoxyList()
		// The loading state shows until the first networkState emission replaces it.
		listController.setLoading(true)

		viewModel.dataSubject.subscribe { list ->
			listController.submitList(
				list
			)
		}.addTo(clearOnDestroyViewDisposeOnDestroy)
		viewModel.refreshDataSubject.subscribe {
			FirebaseAnalytics.getInstance(requireContext())
				.setCurrentScreen(requireActivity(),
					AppConstants.Firebase.Screens.CLASSIFIEDS_OVERVIEW,
					null)
		}.addTo(clearOnDestroyViewDisposeOnDestroy)
		// Cancelling resets the application-level filter, the view model's filter, the search term
		// and the search box together, so the next read of the shared filterData starts empty.
		filterCancelSubject.subscribe {
			ZenlaliaApplication.get().filterData = FilterData()
			viewModel.filterData = FilterData()
			viewModel.searchTerm = ""
			binding.searchbox.setSearchString("")
		}.addTo(clearOnDestroyViewDisposeOnDestroy)
		viewModel.filterFieldsObservable.subscribe { data: FilterValuesViewData ->
				binding.vgFilterValues.setFilterLayoutValues(
					data
				)
			}
			.addTo(
				clearOnDestroyViewDisposeOnDestroy
			)
		// extractArguments runs last because it may call setSpinnerPosition, which needs the
		// spinner that initSpinner sets up.
		setupMissingPermission()
		initSpinner()
		extractArguments()
	}

	private fun extractArguments() {
		// A filter that came from a search agent overrides the argument: with argument "bike" and
		// agent term "car", the list searches for "car". If the agent term is null, the argument
		// stays.
		if (ZenlaliaApplication.get().filterData.isFromSearchagent) {
			val searchTerm = ZenlaliaApplication.get().filterData.searchTerm
			if (searchTerm != null) {
				requireArguments().putString("searchTerm", searchTerm)
			}
		}
		val searchTerm = requireArguments().getString("searchTerm")
		viewModel.searchTerm = searchTerm ?: ""
		binding.searchbox.setSearchString(searchTerm ?: "")

		// Position 1 is the location ordering, so opening with nearby set starts sorted by
		// distance.
		if (requireArguments().getBoolean("nearby")) {
			setSpinnerPosition(1)
		}
	}

	private fun initSpinner() {
		val toolbar = binding.toolbar
		val orderByItems = OrderByUtils.getClassifiedsOrderByItems()

		toolbarSpinnerHelper.initSpinner(this, toolbar, orderByItems)

		// Only orderBy "location" turns on distance mode and shows the distance label; every other
		// ordering hides it.
		toolbarSpinnerHelper.selectedOrderBy.subscribe {
			viewModel.orderBy = it
			listDistanceHelper.isDistanceModeActive = it.orderBy == "location"
			binding.tvDistance.visibility =
				if (it.orderBy == "location") View.VISIBLE else View.GONE
		}.addTo(clearOnDestroyViewDisposeOnDestroy)

		toolbarSpinnerHelper.updateCurrentSpinnerPosition.subscribe {
			// A null position throws here.
			setSpinnerPosition(requireNotNull(it))
		}.addTo(clearOnDestroyViewDisposeOnDestroy)

		toolbarSpinnerHelper.requestPermissionSubject.subscribe {
			// Request code 1 is not checked in onRequestPermissionsResult, which reads only
			// grantResults. The banner shows the permission as missing until the answer arrives.
			requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
				1)
			binding.vgMissingPermission.updatePermissionStatus(false)
		}.addTo(clearOnDestroyViewDisposeOnDestroy)

	}

	private fun setupMissingPermission() {
		binding.vgMissingPermission.showCloseOption()
		binding.vgMissingPermission.setPermissionText(R.string.permission_location_list)
	}

	private fun setupEpoxyList() {
		// Starts with two columns; the currentListType subscription below sets the real span
		// count.
		staggeredGridLayoutManager = StaggeredGridLayoutManager(2,
			StaggeredGridLayoutManager.VERTICAL)
		// Restores the layout saved under the same key by the subscription below, falling back to
		// the default classified layout.
		listController.preselectListType(
			listViewTypePreferences.getSelectedViewType(
				"area.classified_list",
				EPOXY_LIST_TYPES.CLASSIFIED.default.layoutID
			)
		)

		binding.epoxyList.setController(listController)
		binding.epoxyList.layoutManager = staggeredGridLayoutManager

		listController.setRetryClickListener { viewModel.refresh() }
		listController.currentListType.subscribe { currentType ->
			// List layouts use a single column, grid layouts two
			if (currentType == EPOXY_LIST_TYPES.CLASSIFIED.LIST_NORMAL || currentType == EPOXY_LIST_TYPES.CLASSIFIED.LIST_BIG_IMAGE) {
				staggeredGridLayoutManager.spanCount = 1
			} else {
				staggeredGridLayoutManager.spanCount = 2
			}
			if (currentType == EPOXY_LIST_TYPES.CLASSIFIED.LIST_NORMAL) {
				// The count check keeps repeated switches to LIST_NORMAL from stacking separators.
				if (binding.epoxyList.itemDecorationCount == 0) {
					binding.epoxyList.addItemDecoration(
						A3SeparatorDecoration(resources,
							ContextCompat.getColor(requireContext(),
								R.color.divider_light))
					)
				}
			} else {
				for (i in 0 until binding.epoxyList.itemDecorationCount) {
					binding.epoxyList.removeItemDecorationAt(i)
				}
			}
			// Saving every selected type means the next setupEpoxyList preselects it.
			listViewTypePreferences.saveSelectedViewType("area.classified_list",
				currentType.layoutID)
			listDistanceHelper.updateRecyclerView(binding.epoxyList)
			binding.epoxyList.invalidate()
			binding.epoxyList.requestLayout()
		}.addTo(clearOnDestroyViewDisposeOnDestroy)
		// Registered after setController, so the adapter exists; onDestroyView unregisters it.
		binding.epoxyList.adapter?.registerAdapterDataObserver(scrollToTopObserver)

		// The loading flag mirrors each resource. The swipe-refresh spinner stops only on success
		// or error, and the error view is set or cleared on each emission. A null resource throws.
		viewModel.networkState.subscribe { resource ->
				listController.setLoading(resource!!.isLoading)
				if (resource.isSuccess || resource.isError) {
					binding.swipeRefresh.isRefreshing = false
				}
				listController.setError(resource.isError)
			}.addTo(clearOnDestroyViewDisposeOnDestroy)
		listDistanceHelper.init(binding.epoxyList)
		viewModel.searchAgentSubject.subscribe {
			// A null value throws; true slides the search-agent button in and false slides it out.
			if (it!!) {
				showSearchAgentButton()
			} else {
				hideSearchAgentButton()
			}
		}.addTo(clearOnDestroyViewDisposeOnDestroy)
		listDistanceHelper.distancePositionSubject.subscribe {
			// The emitted value is a position in the controller's dataset. A missing entity leaves
			// the previous distance text in place.
			val entity = listController.dataset[it]
			if (entity != null) {
				val distance = entity.distance
				binding.tvDistance.text = String.format(Locale.getDefault(),
					getString(R.string.list_distance_text),
					distance)
			}
		}.addTo(clearOnDestroyViewDisposeOnDestroy)
	}

	override fun onDestroyView() {
		// Unregistered before super, while the binding still holds the list.
		binding.epoxyList.adapter?.unregisterAdapterDataObserver(scrollToTopObserver)
		super.onDestroyView()
	}

	override fun getMenuResID(): Int {
		return R.menu.menu_classifieds_list
	}

	override fun getSearchSuggestionType(): Int {
		return DatabaseConstants.SEARCH_RESULT_TYPE_CLASSIFIEDS
	}

	override fun reloadData() {
		viewModel.refresh()
	}

	override fun startSearch(searchTerm: String,
							 searchData: Any?) {
		// A suggestion's JSON filter values seed a fresh FilterData, then the typed term is set on
		// it; without a suggestion only the term is set. The result replaces both the
		// application-level and the view-model filter.
		listController.setLoading(true)
		viewModel.searchTerm = searchTerm
		val data = FilterData()
		if (searchData != null) {
			// Non-null searchData must be a ZenlaliaGmmSearchResult, or the cast throws.
			data.setFilterValuesFromJsonString((searchData as ZenlaliaGmmSearchResult)
				.filterData)
		}
		data.setSearchTerm(searchTerm)
		ZenlaliaApplication.get().filterData = data
		viewModel.filterData = data
	}

	override fun showFilter() {
		startActivityForResult(ClassifiedsFilterActivity.newIntent(requireContext()),
			REQUEST_FILTER)
	}

	override fun onActivityResult(requestCode: Int,
								  resultCode: Int,
								  data: Intent?) {
		if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
			// On RESULT_OK the filter is read back from the application object, and its search
			// term, or an empty string if null, is saved as a classifieds search suggestion.
			val filterData = ZenlaliaApplication.get().filterData
			viewModel.filterData = filterData
			val searchTerm = ZenlaliaApplication.get().filterData.searchTerm
			SearchResultDbAccess.saveSearchResult(searchTerm ?: "",
				getSearchSuggestionType())
			refreshSearchBox()
		} else {
			super.onActivityResult(requestCode,
				resultCode,
				data)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		// Only the location permission is requested here, so the first result is that one. An
		// empty result, as on a cancelled dialog, changes nothing.
		if (grantResults.isNotEmpty()) {
			val isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
			binding.vgMissingPermission.updatePermissionStatus(isGranted)
			// Position 1 is ordering by location, the order the permission was asked for.
			if (isGranted) {
				setSpinnerPosition(1)
			}
		}
	}

	override fun changeViewType() {
		listController.changeType()
	}

	override fun initSuggestionHandler() {
		setSearchSuggestionHandler(ClassifiedsSearchSuggestionHandler(ApiHelper.getZenlaliaApi()))
	}

	private fun showSearchAgentButton() {
		// Skips the animation when the fragment has no activity.
		if (activity != null) {
			FabAnimator.animateFabIn(binding.fabSearchAgent,
				binding.vgListLayoutRoot)
		}
	}

	private fun hideSearchAgentButton() {
		if (activity != null) {
			FabAnimator.animateFabOut(binding.fabSearchAgent,
				binding.vgListLayoutRoot)
		}
	}

	companion object {
		/**
		 * Same as the two-argument form with openNearby false.
		 */
		fun newInstance(searchTerm: String?): EpoxyClassifiedsListFragment {
			return newInstance(searchTerm,
				false)
		}

		/**
		 * The "nearby" and "searchTerm" keys written here are the ones extractArguments reads; a
		 * null searchTerm is stored and later read as an empty search.
		 */
		fun newInstance(searchTerm: String?,
						openNearby: Boolean): EpoxyClassifiedsListFragment {
			val fragment = EpoxyClassifiedsListFragment()
			val args = Bundle()
			args.putBoolean("nearby", openNearby)
			args.putString("searchTerm", searchTerm)
			fragment.arguments = args
			return fragment
		}
	}
}
