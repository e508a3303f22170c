/*
 * Shows the watched offers in a list and passes user actions to a presenter that does the loading.
 * The presenter made in getListPresenter drives this view: showLoadingStarted empties the adapter,
 * showData appends each loaded page, and onItemClicked opens the offer detail. Deleting runs
 * through deleteItem, which remembers the offer ID and asks the watchlist helper to remove it. On
 * success that ID is dropped from the adapter; otherwise a connection or backend error dialog is
 * shown.
 */
package com.zenlalia.gui.watchlist.watchlist;

import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.transitions.OfferTransitionHelper;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.gui.gmm.adapter.GmmListAdapter;
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews;

import java.util.List;

public class WatchlistGmmFragmentNew extends AbstractWatchlistBaseFragment<Offer> implements WatchListGmmContract.View<Offer> {

    /**
     * Built in setupAdapter; showLoadingStarted, showData and the removal callback all dereference
     * it, so setupAdapter must run before any of them.
     */
    private GmmListAdapter mAdapter;

    private GmmListAdapter.OnItemClickListener mOnOfferClickListener = new GmmListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(OffersAdapterViews views, Offer offer) {
            // The tapped row's views are kept so onItemClicked can animate from them later; the
            // presenter decides whether the offer is opened or reported inactive.
            mOfferItemViews = views;
            mListPresenter.onItemSelectClicked(offer);
        }

        @Override
        public void onDeleteClick(OffersAdapterViews views, Offer offer) {
            mListPresenter.onItemDeleteClicked(offer);
        }
    };

    private OffersAdapterViews mOfferItemViews;
    /**
     * Written just before each removal request so the success callback knows which row to drop
     * from the adapter.
     */
    private long mPendingDeleteID;
    private MySingleSubscriber<BaseResult> mRemoveFromWatchListSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult data) {
            mAdapter.deleteOffer(mPendingDeleteID);
        }

        @Override
        public void error(Throwable throwable) {
            DialogUtils.showConnectionErrorDialog(getContext());
        }

        @Override
        public void backendError(BaseResult backendError) {
            DialogUtils.showErrorDialog(getContext(), backendError);
        }
    };

    public static WatchlistGmmFragmentNew newInstance() {
        return new WatchlistGmmFragmentNew();
    }

    @Override
    public WatchListGmmContract.Presenter<Offer> getListPresenter() {
        ApiMethods api = ApiHelper.getZenlaliaApi();
        // Each call builds a new presenter bound to this view and the shared API client.
        return new WatchlistGmmPresenter(this, api);
    }

    @Override
    public void setupAdapter() {
        mAdapter = new GmmListAdapter(getActivity(), "YOUR_FACEBOOK_PLACEMENT_ID", "/YOUR_AD_NETWORK_CODE/lwms_gmm_overview");
        mAdapter.addLayoutID(1, R.layout.item_gmm_normal_list);
        // Selects the view type registered just above with item_gmm_normal_list, so every row uses
        // that layout.
        mAdapter.setItemViewType(1);
        mAdapter.setOnItemClickListener(mOnOfferClickListener);
        mAdapter.setDeleteAble();
        mViewHolder.listData.setAdapter(mAdapter);
    }

    @Override
    public void setTargetingParameters(String data) {

    }

    @Override
    public void showLoadingStarted() {
        super.showLoadingStarted();
        // A fresh load starts from an empty list, in step with the presenter clearing its dataset
        // and resetting its start offset.
        mAdapter.clear();
    }

    @Override
    public void deleteItem(long offerID) {
        mPendingDeleteID = offerID;
        mWatchlistHelper.removeFromWatchlist(1, offerID, mRemoveFromWatchListSubscriber);
    }

    @Override
    public void showData(List<Offer> data) {
        // Appends rather than replaces, because the presenter passes only the newly loaded page
        // each time.
        mAdapter.addItems(data);
        mViewHolder.listData.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onItemClicked(Offer selectedOffer) {
        OfferTransitionHelper.openOfferDetail(getActivity(), mOfferItemViews, selectedOffer);
    }

    @Override
    public void trackLoading() {

    }
}
