/*
 * Shows photo contest entries in a RecyclerView that switches between a two-span staggered grid
 * and a linear list, and passes each user action to a presenter that owns paging, filtering and
 * sorting. handleSpecificSetup builds the adapter and layout managers, then the contest dialog,
 * then the presenter, so the presenter's later calls into showLoadingStarted, showData and
 * showPhotoContestCategories find those objects ready. The sort spinner, contest dialog, search
 * box, filter cancel and a successful return from the new-photo screen all end in startLoading.
 * The presenter answers by clearing the list and appending pages. A static flag lets other code
 * ask for one full reload on the next onResume.
 */
package com.zenlalia.gui.photocontest.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.transitions.PhotoContestTransitionHelper;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.classes.utils.OrderByUtils;
import com.zenlalia.database.DatabaseConstants;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.OrderByItem;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment;
import com.zenlalia.gui.all.fragment.AbstractZenlaliaListBaseFragmentNew;
import com.zenlalia.gui.all.lists.MyStaggerLayoutManager;
import com.zenlalia.gui.classifieds.list.ClassifiedsListLayoutManager;
import com.zenlalia.gui.photocontest.list.adapter.PhotoContestStaggeredAdapter;
import com.zenlalia.gui.photocontest.newphoto.NewPhotoActivity;

import java.util.List;

public class PhotoContestListFragment extends AbstractZenlaliaListBaseFragmentNew implements PhotoContestListContract.View {

    /**
     * Passed to startActivityForResult in showNewPhotoForContest and matched again in
     * onActivityResult to trigger a reload.
     */
    private static final int REQUEST_NEW_PHOTO_ENTRY = 123;

    /**
     * Static, so it is shared by every instance; onResume reloads once when it is true and then
     * clears it.
     */
    public static boolean RELOAD_PHOTO_LIST = false;


    /**
     * Span counts for the staggered grid managers built in setupList.
     */
    public static final int SPAN_COUNT_3 = 3;
    public static final int SPAN_COUNT_2 = 2;

    private PhotoContestStaggeredAdapter mAdapter;
    private ClassifiedsListLayoutManager mClassifiedsListLayoutManager;

    private StaggeredGridLayoutManager mGridLayoutManager3Span;
    private StaggeredGridLayoutManager mGridLayoutManager2Span;
    private LinearLayoutManager mLinearLayoutManager;

    private PhotoContestListContract.Presenter mListPresenter;

    private MenuItem mMenuFilter;

    private FilterItemDialogFragment mCategoryDialogFragment;

    /**
     * Stores the dialog's selected contest id (or its default item's id) on the presenter, then
     * reloads from the first page with that contest.
     */
    private DialogInterface.OnClickListener mOnCategoryClickListener = (dialog, which) -> {
        mListPresenter.setContestID(mCategoryDialogFragment.getSelectedFilterItemOrDefault().getIdAsLong());
        startLoading();
    };


    /**
     * Normal items pass their ImageView directly, with no votes view and hasFullSpan false.
     */
    private PhotoContestStaggeredAdapter.OnStaggeredItemClickListener mOnPhotosNormalClickListener = (holder, item) -> setupAndStartDetailActivity(holder.ivItemImage, null, item, false);

    /**
     * Staggered items unwrap the image from its container, pass the votes text for the transition,
     * and use hasFullSpan true.
     */
    private PhotoContestStaggeredAdapter.OnItemClickListener mOnStaggeredPhotoClickListener = (holder, item) -> setupAndStartDetailActivity(holder.ivItemImage.getImageView(), holder.tvVotes, item, true);


    private AdapterView.OnItemSelectedListener mOnOrderByItemSelectedListener =
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Skips the selection while the fragment has no activity, so no reload starts
                    // then.
                    if (getActivity() == null) return;

                    // The spinner's adapter holds the OrderByItem list given to setupSpinner in
                    // handleSpecificSetup.
                    OrderByItem item = (OrderByItem) parent.getAdapter().getItem(position);

                    if (item == null) return;

                    // The presenter stores the sort key and restarts loading from offset 0.
                    mListPresenter.handleOrderByItemChange(item.getOrderBy());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            };


    /**
     * Called back from setCorrectLayoutManager. Each branch installs the same manager in the
     * RecyclerView, the load-more scroll listener and the adapter, so the scroll listener's
     * position checks match what is on screen.
     */
    private ClassifiedsListLayoutManager.LayoutManagerCallback mLayoutManagerCallback = new ClassifiedsListLayoutManager.LayoutManagerCallback() {
        @Override
        public void setGrid2(int layout_grid_id) {
            mViewHolder.listData.setLayoutManager(mGridLayoutManager2Span);
            mLoadMoreScrollListener.setLayoutManager(mGridLayoutManager2Span);
            if (mAdapter != null) {
                mAdapter.setLayoutManager(mGridLayoutManager2Span);
            }
        }

        @Override
        public void setLinear(int linear_layout_id) {

            mViewHolder.listData.setLayoutManager(mLinearLayoutManager);
            mLoadMoreScrollListener.setLayoutManager(mLinearLayoutManager);
            if (mAdapter != null) {
                mAdapter.setLayoutManager(mLinearLayoutManager);
            }
        }
    };

    /**
     * The presenter decides whether to show the closed-contest dialog or open the new-photo
     * screen; the analytics screen is recorded either way.
     */
    private View.OnClickListener mOnNewClickListener = v -> {
        mListPresenter.onNewClicked();

        if (getActivity() != null) {
            FirebaseAnalytics.getInstance(getActivity()).
                    setCurrentScreen(getActivity(), AppConstants.Firebase.Screens.PHOTO_CONTEST_DETAIL_ADD, null);
        }
    };

    @Override
    public int getSearchSuggestionType() {
        return DatabaseConstants.SEARCH_RESULT_TYPE_PHOTO_CONTEST;
    }

    @Override
    public void initSearchSuggestionHandler() {

    }

    @Override
    public void setTargetingParameters(String param) {

    }

    /**
     * Creates a new photo contest list fragment instance.
     */
    public static PhotoContestListFragment newInstance(String searchTerm, long contestId) {

        // extractArguments reads these keys back. A contestId of -1 is what the presenter treats
        // as "no contest chosen".
        PhotoContestListFragment fragment = new PhotoContestListFragment();
        Bundle args = new Bundle();
        args.putLong("id", contestId);
        args.putString("searchTerm", searchTerm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleSpecificSetup() {
        setupList();

        setupContestChooserDialogFragment();

        mListPresenter = new PhotoContestListPresenter(getContext(), this, apiMethods);
        // Cleared here; extractArguments then sets the value passed in the arguments.
        mListPresenter.setSearchTerm("");

        // The presenter is created before this because the selection listener calls into it.
        setupSpinner(mViewHolder.toolbar, OrderByUtils.getPhotoContestOrderByItems(), mOnOrderByItemSelectedListener);

        extractArguments();
        // Categories arrive asynchronously; showPhotoContestCategories then fills the dialog and
        // reveals the filter menu item.
        mListPresenter.loadPhotoContestCategories(LanguageUtils.getLanguageCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the page view on every resume, not only on the first load.
        trackLoading();

        if (RELOAD_PHOTO_LIST) {
            // The flag is cleared after the reload starts, so each request causes exactly one
            // reload.
            startLoading();
            RELOAD_PHOTO_LIST = false;
        }
    }


    private void extractArguments() {
        // Arguments come from newInstance; a missing id falls back to -1, meaning no specific
        // contest.
        long contestId = getArguments().getLong("id", -1);
        mListPresenter.setContestID(contestId);

        String searchTerm = getArguments().getString("searchTerm");
        mListPresenter.setSearchTerm(searchTerm);

        // A null term becomes an empty search box rather than being passed through.
        mViewHolder.searchbox.setSearchString(searchTerm == null ? "" : searchTerm);
    }

    /**
     * For Staggered Recyclerview
     */

    private void setupList() {
        mAdapter = new PhotoContestStaggeredAdapter(getContext(), "/0000000/ad_unit_placeholder");
        // Stable ids let RecyclerView keep item views and animations steady while pages are
        // appended.
        mAdapter.setHasStableIds(true);
        mAdapter.setOnItemClickListener(mOnStaggeredPhotoClickListener);
        mAdapter.setOnNormalClickListener(mOnPhotosNormalClickListener);

        // View-type keys map to layouts; initViewType(3) below selects the staggered
        // image-and-text layout.
        mAdapter.addLayoutID(1, R.layout.item_photocontest_normal_list);
        mAdapter.addLayoutID(2, R.layout.item_photocontest_big_image);
        mAdapter.addLayoutID(3, R.layout.item_staggered_image_text);

        //set the actual data type
        mAdapter.initViewType(3);
        mClassifiedsListLayoutManager = new ClassifiedsListLayoutManager();

        mGridLayoutManager3Span = new MyStaggerLayoutManager(SPAN_COUNT_3, StaggeredGridLayoutManager.VERTICAL);
        // Moving items between spans lets the grid fill the gaps that uneven item heights leave
        // after scrolling.
        mGridLayoutManager3Span.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        mGridLayoutManager2Span = new MyStaggerLayoutManager(SPAN_COUNT_2, StaggeredGridLayoutManager.VERTICAL);
        mGridLayoutManager2Span.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Runs after all managers are built, because the callback installs one of them according
        // to the adapter's current view type.
        setCorrectLayoutManager();

        setItemDecorator(mViewHolder.listData, mAdapter);
        mViewHolder.listData.setAdapter(mAdapter);
    }


    /**
     * Abstract Methods
     */
    @Override
    public void loadMore() {
        mListPresenter.loadMore();
    }


    @Override
    public void trackLoading() {

        ZenlaliaApplication.get()
                .getAnalyticsManager()
                .trackPageEvent("/fotowettbewerb", "Infotainment/Infotainment/Sonstiges");

        if (getActivity() != null) {
            FirebaseAnalytics.getInstance(getActivity()).
                    setCurrentScreen(getActivity(), AppConstants.Firebase.Screens.PHOTO_CONTEST_OVERVIEW, null);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Kept so showPhotoContestCategories can reveal it. If the categories arrive before the
        // menu is prepared, the null check there skips this.
        mMenuFilter = menu.findItem(R.id.menuFilter);
    }

    @Override
    public int getMenuResID() {
        return R.menu.menu_photocontest_list;
    }

    private void setupContestChooserDialogFragment() {
        mCategoryDialogFragment = FilterItemDialogFragment.newInstance();
        mCategoryDialogFragment.setOnClickListener(mOnCategoryClickListener);
    }


    private void setupAndStartDetailActivity(ImageView view1, TextView view2, PhotoContestEntry item, boolean hasFullSpan) {
        // The trailing false is passed unchanged to the shared transition helper.
        PhotoContestTransitionHelper.openDetail(getActivity(), view1, view2, item, hasFullSpan, false);
    }

    /**
     * PhotoContestListView Methods
     */

    @Override
    public void showLoadingStarted() {
        // Clearing the adapter and resetting the scroll listener match the presenter's reset of
        // the request offset to 0, so paging starts again from the first page.
        mAdapter.clear();
        mLoadMoreScrollListener.reset();

        mViewHolder.llBaseError.setVisibility(View.GONE);
        mViewHolder.progressList.setVisibility(View.VISIBLE);
        mViewHolder.vgEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onFilterCancelClicked() {

        // Clears the term on both the presenter and the search box so they agree before reloading.
        mListPresenter.setSearchTerm("");
        mViewHolder.searchbox.setSearchString("");
        startLoading();
    }

    @Override
    public void startLoading() {
        mListPresenter.startLoading();
    }

    @Override
    public void showFilter() {

        if (getActivity() != null) {
            FirebaseAnalytics.getInstance(getActivity()).
                    setCurrentScreen(getActivity(), AppConstants.Firebase.Screens.PHOTO_CONTEST_FILTER, null);
        }


        // Categories are filled in by showPhotoContestCategories; until then the dialog has no
        // items from this class.
        mCategoryDialogFragment.show(getFragmentManager(), "dialog_categories");
    }


    @Override
    public void setCorrectLayoutManager() {
        // Chooses the layout manager from the adapter's view type and applies it through
        // mLayoutManagerCallback.
        mClassifiedsListLayoutManager.computeCorrectLayoutManagerHelper(mViewHolder.listData, mAdapter.getItemViewType(), mLayoutManagerCallback);
    }

    @Override
    public void startSearch(String term, Object ownerData) {
        // Each search replaces the previous term and reloads from the first page.
        mListPresenter.setSearchTerm(term);
        startLoading();
    }

    @Override
    public void showData(List<PhotoContestEntry> mPhotoContestEntries) {
        // The presenter passes only the newly loaded page, so the items are appended; a fresh load
        // has already cleared the adapter in showLoadingStarted.
        mAdapter.addItems(mPhotoContestEntries);

        // The add button appears only after at least one page has been shown.
        showFab(mOnNewClickListener);
        mViewHolder.vgEmpty.setVisibility(View.GONE);
        mViewHolder.listData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhotoContestCategories(List<FilterItem> mPhotoContestCategories) {
        mCategoryDialogFragment.setFilterItems(mPhotoContestCategories);
        // The menu may not be prepared yet, in which case the filter item stays hidden.
        if (mMenuFilter != null) {
            mMenuFilter.setVisible(true);
        }
    }

    @Override
    public void showContestIsClosed() {
        DialogUtils.showErrorDialog(getActivity(), R.string.dialog_error_photocontest_closed_title, R.string.dialog_error_photocontest_closed_now_text);
    }

    @Override
    public void showNewPhotoForContest(long mContestID) {
        // The contest id comes from the presenter's category lookup in onNewClicked.
        startActivityForResult(NewPhotoActivity.newIntent(getActivity(), null, mContestID), REQUEST_NEW_PHOTO_ENTRY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request code 2000 or for a new photo entry reloads the list;
        // every other result goes to the base class.
        if ((requestCode == 2000
                || requestCode == REQUEST_NEW_PHOTO_ENTRY) && resultCode == Activity.RESULT_OK) {
            //reload the list
            startLoading();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
