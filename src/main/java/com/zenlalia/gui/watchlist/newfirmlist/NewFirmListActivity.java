/*
 * Screen where the user picks a firm to add to the watchlist. Setup wires up a presenter that
 * fetches the firm list, an adapter that shows it, and a search box whose text filters the adapter
 * on every change. A load first empties the adapter, and the presenter then delivers items through
 * showData. Picking a firm sends it to the watchlist helper: on success the screen returns
 * RESULT_OK and closes, and on failure an error dialog is shown and the screen stays open. A
 * filter bar shows the current term once search closes and can clear it.
 */
package com.zenlalia.gui.watchlist.newfirmlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import at.norvatix.a3utilities.A3SoftInput;

import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.WatchlistHelper;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.gui.all.activities.AbstractZenlaliaBaseListActivityNew;
import com.zenlalia.gui.classifieds.myclassifieds.ListActivityContract;
import com.zenlalia.gui.watchlist.myfirmlist.adapter.FirmListAdapter;
import com.quinny898.library.persistentsearch.SearchBox;

import java.util.List;

public class NewFirmListActivity extends AbstractZenlaliaBaseListActivityNew implements ListActivityContract.View<FilterItem> {
    public static Intent newIntent(Context context) {
        return new Intent(context, NewFirmListActivity.class);
    }
    private ListActivityContract.Presenter<FilterItem> mListPresenter;
    private FirmListAdapter mAdapter;
    private WatchlistHelper mWatchlistHelper;
    /**
     * Bound when the activity is constructed, so setup hands this same instance to the adapter.
     */
    private FirmListAdapter.SelectFirmCallback mFirmCallback = this::handleFirmSelected;

    @Override
    public void handleSpecificSetup() {
        enableHomeAsUp(mViewHolder.toolbar);
        ApiMethods api=ApiHelper.getZenlaliaApi();
        mWatchlistHelper = new WatchlistHelper(api);
        mListPresenter = new NewFirmPresenter(this, api);
        mAdapter = new FirmListAdapter(this);
        mAdapter.setCallback(mFirmCallback);
        mViewHolder.listData.setAdapter(mAdapter);
        // The bar starts hidden and appears only through setFilterValueBar once a non-empty term
        // exists.
        mViewHolder.vgFilterValues.setVisibility(View.GONE);
        // Cancelling the filter bar empties the search text and hides the bar again.
        mViewHolder.vgFilterValues.setOnCancelClickListener(v -> clearFilter());
        setupSearch();
    }

    /**
     * Clears the term in the search box, then recomputes the bar, which hides it because the text
     * is now empty.
     */
    private void clearFilter() {
        mViewHolder.searchbox.setSearchString("");
        setFilterValueBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_only, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menuSearch) {
            // Returning true marks the click as handled, so the base class does not process it
            // too.
            mViewHolder.searchbox.revealFromMenuItem(R.id.menuSearch, this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupSearch() {
        mViewHolder.searchbox.setLogoText(getString(R.string.action_search));
        mViewHolder.searchbox.setSearchListener(mSearchListener);
    }

    private SearchBox.SearchListener mSearchListener = new SearchBox.SearchListener(){

        @Override
        public void onSearchOpened() {

        }

        @Override
        public void onSearchClosed() {
            // Updates the bar from the term still in the box before the search view is hidden, so
            // the term stays visible after closing.
            setFilterValueBar();
            mViewHolder.searchbox.hideCircularly(NewFirmListActivity.this);
            mViewHolder.searchbox.hideResults();
        }

        @Override
        public void onSearchTermChanged() {
            // Runs on each text change and refilters the full loaded list every time.
            mAdapter.filter(mViewHolder.searchbox.getSearchText());
        }

        @Override
        public void onSearch(String searchTerm, Object res) {

        }

        @Override
        public void onSearchCleared() {

        }

    };

    @Override
    public void loadData() {
        mListPresenter.startLoading();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showLoadingStarted() {
        // Clearing here matters because setItems appends; without it a reload would add to the old
        // rows. The scroll listener is also reset for the new list.
        mAdapter.clear();
        mViewHolder.progressList.setVisibility(View.VISIBLE);
        mLoadMoreScrollListener.reset();
    }

    @Override
    public void showData(List<FilterItem> items) {
        mAdapter.setItems(items);
        // setItems shows every new item unfiltered, so the current search text is written back to
        // the box here to keep the typed term in place over the new list.
        mViewHolder.searchbox.setSearchString(mViewHolder.searchbox.getSearchText());
    }

    @Override
    public void showItemCounts(int visibleItems, int totalItems) {

    }

    @Override
    public void showNewClicked(long id) {

    }

    @Override
    public void showNewClickedNotPossible() {

    }

    private void handleFirmSelected(FilterItem item) {
        A3SoftInput.hide(this);
        // The ID string must parse as a long, because Long.parseLong throws NumberFormatException
        // otherwise. The outcome goes to mAddToWatchlistSubscriber.
        mWatchlistHelper.addToWatchlist(3, Long.parseLong(item.getID()), mAddToWatchlistSubscriber);
    }

    private MySingleSubscriber<BaseResult> mAddToWatchlistSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult result) {
            // Reports success to whoever started this activity before it closes.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void error(Throwable e) {
            DialogUtils.showConnectionErrorDialog(NewFirmListActivity.this);
        }

        @Override
        public void backendError(BaseResult errorResult) {
            DialogUtils.showErrorDialog(NewFirmListActivity.this, errorResult);
        }
    };

    private void setFilterValueBar() {
        String filterString = mViewHolder.searchbox.getSearchText();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the bar.
        if(TextUtils.isEmpty(filterString)) {
            mViewHolder.vgFilterValues.setVisibility(View.GONE);
        } else {
            mViewHolder.vgFilterValues.setVisibility(View.VISIBLE);
            mViewHolder.vgFilterValues.setFilterLayoutValues(filterString, -1, false);
        }
    }
}
