/*
 * Shows classifieds in a RecyclerView that switches between a two-column staggered grid and a
 * linear list, and forwards user actions to a ClassifiedsListPresenter that calls back into the
 * view methods here. Setup runs through handleSpecificSetup, which builds the list, gives the
 * presenter the application-wide FilterData and a search term, and lets extractArguments decide
 * whether to load at once. Filter data is shared through ZenlaliaApplication, so the filter screen
 * result, search suggestions and the cancel action go through it. showLoadingStarted clears the
 * adapter before each load and showData fills it again.
 */
package com.zenlalia.gui.classifieds.list;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.FabAnimator;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.transitions.ClassifiedsTransitionHelper;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.OrderByUtils;
import com.zenlalia.database.DatabaseConstants;
import com.zenlalia.database.SearchResultDbAccess;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.ZenlaliaGmmSearchResult;
import com.zenlalia.entities.OrderByItem;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.gui.all.fragment.AbstractZenlaliaListBaseFragmentNew;
import com.zenlalia.gui.all.handler.searchsuggestion.ClassifiedsSearchSuggestionHandler;
import com.zenlalia.gui.all.lists.MyStaggerLayoutManager;
import com.zenlalia.gui.classifieds.adapter.ClassifiedsNormalListAdapter;
import com.zenlalia.gui.classifieds.adapter.ClassifiedsStaggeredAdapter;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews;
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity;
import com.zenlalia.gui.classifieds.filter.ClassifiedsFilterActivity;
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity;
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity;
import com.zenlalia.gui.gmm.fragments.ExtendedListContract;

import java.util.List;
import java.util.Locale;

public class ClassifiedsListFragment
        extends AbstractZenlaliaListBaseFragmentNew
        implements ExtendedListContract.View<Classified> {

    /**
     * Spinner index of the location-based ordering; the same value is also used as the request
     * code when asking for location permission.
     */
    public static final int    POSITION_LOCATION = 1;
    /**
     * Request code that marks a result coming back from ClassifiedsFilterActivity in
     * onActivityResult.
     */
    private static final int REQUEST_FILTER    = 1235;
    public static final int    SPAN_COUNT_2      = 2;
    public static final int    SPAN_COUNT_3      = 3;

    // flow
    private ExtendedListContract.Presenter mListPresenter;

    // data
    private ClassifiedsStaggeredAdapter    mAdapter;
    private StaggeredGridLayoutManager     mGridLayoutManager2Span;
    private LinearLayoutManager            mLinearLayoutManager;
    private ClassifiedsListLayoutManager   mClassifiedsListLayoutManager;
    /**
     * Called by ClassifiedsListLayoutManager when the layout is chosen; each branch points the
     * RecyclerView, the load-more scroll listener and the adapter at the same manager so they
     * agree on the arrangement. The position argument is not needed here because the helper
     * scrolls to it itself after this call.
     */
    private  ClassifiedsListLayoutManager.LayoutManagerCallback mLayoutManagerCallback
            = new ClassifiedsListLayoutManager.LayoutManagerCallback() {
        @Override
        public void setGrid2(int position) {
            mViewHolder.listData.setLayoutManager(mGridLayoutManager2Span);
            mLoadMoreScrollListener.setLayoutManager(mGridLayoutManager2Span);

            if (mAdapter != null) {
                mAdapter.setLayoutManager(mGridLayoutManager2Span);
            }
        }

        @Override
        public void setLinear(int position) {
            mViewHolder.listData.setLayoutManager(mLinearLayoutManager);
            mLoadMoreScrollListener.setLayoutManager(mLinearLayoutManager);

            if (mAdapter != null) {
                mAdapter.setLayoutManager(mLinearLayoutManager);
            }
        }
    };

    // listener
    private ClassifiedsStaggeredAdapter.OnItemClickListener mOnClassifiedClickListener = (views,
            classified) -> setupAndStartDetailActivity(classified);

    /**
     * In the linear list, taps open the detail screen through ClassifiedsTransitionHelper, while
     * the staggered listener above builds the detail intent directly.
     */
    private ClassifiedsNormalListAdapter.OnItemClickListener mOnClassifiedsNormalClickAdapter = new ClassifiedsNormalListAdapter
            .OnItemClickListener() {
        @Override
        public void onItemClick(
                ClassifiedsNormalListAdapterViews views,
                Classified classified
        ) {
            ClassifiedsTransitionHelper.openClassifiedsDetail(getActivity(), classified, true);
        }

        @Override
        public void onDeleteClick(
                ClassifiedsNormalListAdapterViews views,
                Classified classified
        ) {
        }
    };

    /**
     * Recomputes the distance label only while it is visible, so no position lookup happens while
     * the label is hidden.
     */
    private RecyclerView.OnScrollListener mOnDistanceScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (isDistanceShowing()) {
                computeDistance();
            }
        }
    };

    private AdapterView.OnItemSelectedListener mOnOrderByItemSelectedListener = new AdapterView
            .OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Returns early when the fragment has no activity and when the adapter holds no
            // OrderByItem at that index, so the presenter only receives real sort choices with
            // their spinner position.
            if (getActivity() == null) {
                return;
            }

            OrderByItem orderByItem = (OrderByItem) parent.getAdapter().getItem(position);

            if (orderByItem == null) {
                return;
            }

            mListPresenter.handleOrderByItemChange(orderByItem.getOrderBy(), position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Registered as the FAB action in showData; opens the editor for a new classified, passing
     * null as the item.
     */
    private View.OnClickListener mOnNewClickListener = view -> {
        startActivity(NewEditClassifiedItemActivity.newIntent(getActivity(), null, true, true));
    };

    public static ClassifiedsListFragment newInstance(String searchTerm) {
        return newInstance(searchTerm, false);
    }
    /**
     * Both values travel in the argument bundle so they survive fragment recreation;
     * extractArguments reads them back under the keys "nearby" and "searchTerm".
     */
    public  static ClassifiedsListFragment newInstance(String searchTerm, boolean showNearby) {
        ClassifiedsListFragment fragment = new ClassifiedsListFragment();

        Bundle args = new Bundle();
        args.putBoolean("nearby", showNearby);
        args.putString("searchTerm", searchTerm);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Order matters: setupList runs first because setCorrectLayoutManager reads the adapter, the
     * presenter must exist before filter and term are set, and extractArguments comes last so the
     * term from the arguments is the one the presenter keeps.
     */
    @Override
    public void handleSpecificSetup() {
        setupList();

        ApiMethods zenlaliaApi = ApiHelper.getZenlaliaApi();
        mListPresenter = new ClassifiedsListPresenter(getContext(), this, zenlaliaApi);

        FilterData filterData = ZenlaliaApplication.get().getFilterData();
        mListPresenter.setFilterData(filterData);

        // Example: search-agent filter data with the term "bike" writes "bike" into the arguments,
        // so extractArguments applies "bike" again; without the search-agent flag the "" set here
        // is replaced by whatever term the arguments hold, possibly null.
        if (filterData.isFromSearchagent()) {
            String existingSearchTerm = filterData.getSearchTerm();
            if (TextUtils.isEmpty(existingSearchTerm) == false) {
                mListPresenter.setSearchTerm(existingSearchTerm);
                getArguments().putString("searchTerm", existingSearchTerm);
            }
        } else {
            mListPresenter.setSearchTerm("");
        }

        setupSpinner(mViewHolder.toolbar, OrderByUtils.getClassifiedsOrderByItems(),
                     mOnOrderByItemSelectedListener);

        setupMissingPermission();

        extractArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking runs on every resume, not only on the first load.
        trackLoading();

        // FORCE_RELOAD is a static flag owned by MyClassifiedsListActivity; clearing it before
        // loading makes each time it is set cause a single reload here.
        boolean shouldForceReload = MyClassifiedsListActivity.FORCE_RELOAD;
        if (shouldForceReload) {
            MyClassifiedsListActivity.FORCE_RELOAD = false;
            startLoading();
        }
    }

    private void extractArguments() {
        String searchTerm = getArguments().getString("searchTerm");
        mListPresenter.setSearchTerm(searchTerm);

        // A null term shows as an empty search box, while the presenter still receives the raw
        // null.
        String searchTermUse = (searchTerm == null)
                               ? ""
                               : searchTerm;
        mViewHolder.searchbox.setSearchString(searchTermUse);

        boolean nearby = getArguments().getBoolean("nearby");
        // With nearby set, only the spinner is moved to the location ordering and startLoading is
        // not called here; otherwise the list loads immediately.
        if (nearby) {
            showOrderBySpinnerPosition(POSITION_LOCATION);
        } else {
            startLoading();
        }
    }

    private void setupMissingPermission() {
        mViewHolder.vgMissingPermission.showCloseOption();
        mViewHolder.vgMissingPermission.setPermissionText(R.string.permission_location_list);
    }

    private void setupList() {
        initAdapter();
        mClassifiedsListLayoutManager = new ClassifiedsListLayoutManager();

        // Two columns for the staggered grid; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the grid
        // re-layout and move items between columns when gaps appear.
        int spanCount = 2;
        mGridLayoutManager2Span = new MyStaggerLayoutManager(spanCount, StaggeredGridLayoutManager
                .VERTICAL);
        mGridLayoutManager2Span.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Added once; on each scroll it works with whichever layout manager is attached at that
        // moment.
        mViewHolder.listData.addOnScrollListener(mOnDistanceScrollListener);

        // Runs after initAdapter so the adapter's initial view type, 3, selects the staggered
        // grid, and before setAdapter so a manager is in place when the adapter is attached.
        setCorrectLayoutManager();
        setItemDecorator(mViewHolder.listData, mAdapter);
        mViewHolder.listData.setAdapter(mAdapter);
    }

    @Override
    public void loadMore() {
        mListPresenter.loadMore();
    }

    @Override
    public void setCorrectLayoutManager() {
        mClassifiedsListLayoutManager.computeCorrectLayoutManagerHelper(mViewHolder.listData,
                                                                        mAdapter.getItemViewType(),
                                                                        mLayoutManagerCallback);
    }

    private void initAdapter() {
        mAdapter = new ClassifiedsStaggeredAdapter(this, getActivity(), "/4095575/lwms_classifieds_overview");
        // Stable ids let RecyclerView keep item identity across data changes, which requires the
        // adapter to return a distinct id per classified.
        mAdapter.setHasStableIds(true);
        // view types: 1 normal list, 2 big image, 3 staggered
        mAdapter.addLayoutID(1, R.layout.item_classified_normal_list);
        mAdapter.addLayoutID(2, R.layout.item_classified_big_image);
        mAdapter.addLayoutID(3,
                             R.layout.item_staggered_image_text);
        // Starts in view type 3, which setCorrectLayoutManager maps to the two-column grid.
        mAdapter.initViewType(3);
        mAdapter.setOnItemClickListener(mOnClassifiedClickListener);
        mAdapter.setOnNormalClickListener(mOnClassifiedsNormalClickAdapter);
    }

    private void setupAndStartDetailActivity(Classified classified) {
        if (getActivity() != null) {
            Intent intent = ClassifiedDetailActivity.Companion.newIntent(getActivity(), classified,
                                                                         true);
            startActivity(intent);
        }
    }

    @Override
    public int getMenuResID() {
        return R.menu.menu_classifieds_list;
    }

    @Override
    public void startLoading() {
        // The location is read fresh on every load, so a newer location fix is used by the next
        // reload.
        mListPresenter.startLoading(ZenlaliaApplication.get().getLastKnownLocation());
    }

    @Override
    public void trackLoading() {
        ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent("/kleinanzeigen",
                                                                     "Service/Rubrikenmaerkte/Sonstiges");
        if (getActivity() != null) {
            FirebaseAnalytics.getInstance(getActivity())
                    .setCurrentScreen(getActivity(), AppConstants.Firebase.Screens.CLASSIFIEDS_OVERVIEW, null);
        }
    }

    @Override
    public int getSearchSuggestionType() {
        return DatabaseConstants.SEARCH_RESULT_TYPE_CLASSIFIEDS;
    }

    @Override
    public void showFilter() {
        Intent intent = ClassifiedsFilterActivity.newIntent(getActivity());
        // The result returns through onActivityResult under REQUEST_FILTER.
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    public void initSearchSuggestionHandler() {
        mSearchSuggestionHandler = new ClassifiedsSearchSuggestionHandler(ApiHelper.getZenlaliaApi());
    }

    @Override
    public void startSearch(String text, Object suggestion) {
        String term = text;

        // A typed search keeps the entered text and clears the stored GMM search result; a picked
        // suggestion replaces the shared FilterData with the one encoded in it and uses its term,
        // or null when it has none. A non-null suggestion must be a ZenlaliaGmmSearchResult, or
        // the cast throws ClassCastException.
        if (suggestion == null) {
            SearchResultDbAccess.saveSearchResultGmm(null);
        } else {
            ZenlaliaGmmSearchResult gmmSuggestion = (ZenlaliaGmmSearchResult) suggestion;

            FilterData filterData = new FilterData();
            filterData.setFilterValuesFromJsonString(gmmSuggestion.getFilterData());
            // Stored in the application as well as in the presenter so the filter screen and later
            // setups see the same filter.
            ZenlaliaApplication.get().setFilterData(filterData);
            mListPresenter.setFilterData(filterData);

            if (TextUtils.isEmpty(gmmSuggestion.getSearchTerm()) == false) {
                term = gmmSuggestion.getSearchTerm();
            } else {
                term = null;
            }
        }

        mListPresenter.setSearchTerm(term);
        mViewHolder.searchbox.setSearchString(term);

        startLoading();
    }

    @Override
    public void showData(List<Classified> list) {
        // Items go to the adapter without clearing it; clearing happens only in showLoadingStarted
        // at the start of a load.
        mAdapter.addItems(list);

        showFab(mOnNewClickListener);

        stopTimeout();
        // Undoes showEmpty by hiding the empty view and showing the list again.
        mViewHolder.vgEmpty.setVisibility(View.GONE);
        mViewHolder.listData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocationSettingsDialog() {
        DialogUtils.showLocationSettingsDialog(getContext());
    }

    @Override
    public void showLocationPermissionDenied() {
        // Marks the permission as missing and asks for fine location; the answer arrives in
        // onRequestPermissionsResult.
        mViewHolder.vgMissingPermission.updatePermissionStatus(false);
        requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, POSITION_LOCATION);
    }

    @Override
    public void hideDistanceView() {
        mViewHolder.tvDistance.setVisibility(View.GONE);
    }

    @Override
    public void showDistanceView() {
        mViewHolder.tvDistance.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDistanceForLastItem(int lastVisibleItemPosition) {
        // Positions past the adapter's item count are ignored; the distance is formatted with the
        // device locale, so the decimal separator follows the user's settings.
        if (mAdapter.getItemCount() > lastVisibleItemPosition) {
            Classified classified = mAdapter.getItem(lastVisibleItemPosition);

            if (classified == null) {
                return;
            }

            double distance = classified.getDistance();
            mViewHolder.tvDistance
                    .setText(String.format(Locale.getDefault(),
                                           getString(R.string.list_distance_text),
                                           distance));
        }
    }

    @Override
    public void showOrderBySpinnerPosition(int spinnerPosition) {
        setSpinnerPosition(spinnerPosition);
    }

    @Override
    public void showEmpty() {
        mViewHolder.vgEmpty.setVisibility(View.VISIBLE);
        mViewHolder.listData.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingStarted() {
        // Every load starts from an empty adapter and a reset load-more listener, shows the
        // progress indicator and hides the error and empty views.
        mAdapter.clear();
        mLoadMoreScrollListener.reset();
        mViewHolder.llBaseError.setVisibility(View.GONE);
        mViewHolder.progressList.setVisibility(View.VISIBLE);
        mViewHolder.vgEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onFilterCancelClicked() {
        // A fresh FilterData replaces the shared one, and the presenter receives the instance read
        // back from the application so both hold the same object; the term is cleared in both
        // presenter and search box before reloading.
        FilterData filterData = new FilterData();
        ZenlaliaApplication.get().setFilterData(filterData);
        mListPresenter.setFilterData(ZenlaliaApplication.get().getFilterData());

        mListPresenter.setSearchTerm("");
        mViewHolder.searchbox.setSearchString("");

        startLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed filter triggers a reload, and the new filter is read from
        // ZenlaliaApplication, not from the returned intent.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            mListPresenter.setFilterData(ZenlaliaApplication.get().getFilterData());
            startLoading();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code is handled alike and only the first grant result counts; an empty
        // array, as for a cancelled request, changes nothing.
        if (grantResults.length > 0) {
            boolean isPermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            mViewHolder.vgMissingPermission.updatePermissionStatus(isPermissionGranted);

            if (isPermissionGranted) {
                // On grant, moves the spinner to the location ordering.
                showOrderBySpinnerPosition(POSITION_LOCATION);
            }
        }
    }

    private boolean isDistanceShowing() {
        return mViewHolder.tvDistance.getVisibility() == View.VISIBLE;
    }

    private void computeDistance() {
        if (getActivity() == null) {
            return;
        }

        // here we show the distance of the last item
        int lastVisibleItemPosition = mClassifiedsListLayoutManager.computeLastVisiblePosition(mViewHolder.listData);

        // ClassifiedsListLayoutManager returns -1 when no layout manager is attached or no item is
        // visible.
        if (lastVisibleItemPosition < 0) {
            // no visible position available yet
            return;
        }

        showDistanceForLastItem(lastVisibleItemPosition);
    }

    @Override
    public void showSearchAgentButton() {
        if (getActivity() != null) {
            // Both FAB animations are skipped while the fragment has no activity.
            FabAnimator.INSTANCE.animateFabIn(mViewHolder.fabSearchAgent, mViewHolder.vgListLayoutRoot);
        }
    }

    @Override
    public void hideSearchAgentButton() {
        if (getActivity() != null) {
            FabAnimator.INSTANCE.animateFabOut(mViewHolder.fabSearchAgent, mViewHolder.vgListLayoutRoot);
        }
    }

    @Override
    public void setTargetingParameters(String targetingParameters) {
        mAdapter.setSingleTargetingParameters(targetingParameters);
    }
}
