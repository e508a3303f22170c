/*
 * Lists the logged-in user's offers with paging and a search box. handleSpecificSetup wires the
 * toolbar, the MyOffersPresenter, the GmmListAdapter and the search listener. The presenter then
 * drives loading and calls back into the View methods here: showLoadingStarted empties the
 * adapter, and showData appends one page. Search text is passed to the presenter as it changes,
 * but a reload happens only on submit, on clear, or on the filter bar's cancel. setSearchTitle
 * keeps the filter bar in step with the search box's text.
 */
package com.zenlalia.gui.mylandwirt.myoffers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.transitions.OfferTransitionHelper;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.gui.all.activities.AbstractZenlaliaBaseListActivityNew;
import com.zenlalia.gui.classifieds.myclassifieds.ListActivityContract;
import com.zenlalia.gui.gmm.adapter.GmmListAdapter;
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews;
import com.quinny898.library.persistentsearch.SearchBox;

import java.util.List;

public class MyOffersActivity extends AbstractZenlaliaBaseListActivityNew implements ListActivityContract.View<Offer> {



    private GmmListAdapter mAdapter;
    private ListActivityContract.Presenter mListPresenter;


    public static Intent newIntent(Context context) {
        return new Intent(context, MyOffersActivity.class);
    }

    @Override
    public void handleSpecificSetup() {
        // Stays hidden until a non-empty search term exists; setSearchTitle shows it again.
        mViewHolder.vgFilterValues.setVisibility(View.GONE);

        // setup must run first, because it creates mListPresenter, which the list and search
        // callbacks forward to.
        setup();
        setupList();
        setupSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, AppConstants.Firebase.Screens.MY_ZENLALIA_GMM,
                null);
    }

    private void setupSearch() {
        mViewHolder.searchbox.setSearchListener(mSearchListener);
    }

    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);

        mListPresenter = new MyOffersPresenter(this, getApiMethods());
        // The presenter puts this user into each request it starts.
        mListPresenter.setZenlaliaUser(((ZenlaliaApplication) getApplication()).getLoggedInUser());
        mViewHolder.vgFilterValues.setOnCancelClickListener(mOnCancelSearchClickListener);
    }

    private void setupList() {
        mAdapter = new GmmListAdapter(this,
                "MyOffersRequest",
                "/NETWORK_CODE/lwms_gmm_overview");
        // The adapter uses a single view type, 1, mapped to the normal offer row layout.
        mAdapter.addLayoutID(1, R.layout.item_gmm_normal_list);
        mAdapter.setItemViewType(1);
        mAdapter.setOnItemClickListener(mOnOfferClickListener);

        mViewHolder.listData.setAdapter(mAdapter);

        mViewHolder.listData.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_only, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menuSearch) {
            // The search box expands out of the menu item's position.
            mViewHolder.searchbox.revealFromMenuItem(R.id.menuSearch, this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData() {
        // A full reload: the presenter resets paging to the first page.
        mListPresenter.startLoading();
    }


    @Override
    public void loadMore() {
        // Continues from the offset the presenter advanced after the previous page.
        mListPresenter.loadMore();
    }

    @Override
    public void showNewClicked(long clickedLid) {

    }

    @Override
    public void showNewClickedNotPossible() {

    }

    @Override
    public void showLoadingStarted() {
        super.showLoadingStarted();
        // Clearing here keeps a fresh first page from being appended to the previous list.
        mAdapter.clear();
    }

    @Override
    public void showData(List<Offer> data) {
        mViewHolder.listData.setVisibility(View.VISIBLE);
        // data holds only the newly loaded page, so it is appended, not substituted.
        mAdapter.addItems(data);
    }

    @Override
    public void showItemCounts(int count, int totalItemCount) {

    }

    private GmmListAdapter.OnItemClickListener mOnOfferClickListener
            = new GmmListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(OffersAdapterViews views, Offer object) {
            // The row's views are passed along so the detail screen can animate from them.
            OfferTransitionHelper.openOfferDetail(MyOffersActivity.this, views, object);
        }

        @Override
        public void onDeleteClick(OffersAdapterViews views, Offer object) {

        }
    };


    private SearchBox.SearchListener mSearchListener = new SearchBox.SearchListener() {
        @Override
        public void onSearchOpened() {

        }

        @Override
        public void onSearchClosed() {
            // Closing the box updates the filter bar from whatever text remains, then hides the
            // box and its results.
            setSearchTitle();
            mViewHolder.searchbox.hideCircularly(MyOffersActivity.this);
            mViewHolder.searchbox.hideResults();
        }

        @Override
        public void onSearchTermChanged() {
            // Only stores the term; no request is sent while typing.
            mListPresenter.setSearchTerm(mViewHolder.searchbox.getSearchText());
        }

        @Override
        public void onSearch(String searchTerm, Object payload) {
            setSearchTitle();
            // Loads with the term already stored by onSearchTermChanged rather than with the
            // searchTerm argument.
            mListPresenter.startLoading();
        }

        @Override
        public void onSearchCleared() {
            setSearchTitle();
            // A null term makes the next load unfiltered.
            mListPresenter.setSearchTerm(null);
            mListPresenter.startLoading();
        }
    };

    /**
     * Is called when the small searchbox its cancel button is clicked.
     */
    private View.OnClickListener mOnCancelSearchClickListener = (view) -> {
        // The box text is emptied before setSearchTitle, so setSearchTitle finds no text and hides
        // the filter bar.
        mListPresenter.setSearchTerm(null);
        mListPresenter.startLoading();
        mViewHolder.searchbox.setSearchString("");
        setSearchTitle();
    };

    private void setSearchTitle() {
        String searchText = mViewHolder.searchbox.getSearchText();
        if (TextUtils.isEmpty(searchText)) {
            mViewHolder.vgFilterValues.setVisibility(View.GONE);
        } else {
            mViewHolder.vgFilterValues.setVisibility(View.VISIBLE);
            // The search text is shown as the only filter value in the bar.
            mViewHolder.vgFilterValues.setFilterLayoutValues(searchText, -1, false);
        }

    }
}
