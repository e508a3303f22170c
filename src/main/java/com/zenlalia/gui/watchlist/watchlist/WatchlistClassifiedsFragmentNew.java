/*
 * Watchlist tab for classifieds. It builds the presenter and a staggered adapter with a deletable
 * normal-list row layout, and forwards row taps and delete taps to the presenter. New pages are
 * appended to the adapter, and a full reload empties it first. A confirmed delete goes to the
 * backend through the watchlist helper, and the row leaves the adapter only when that call
 * succeeds.
 */
package com.zenlalia.gui.watchlist.watchlist;

import android.view.View;

import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.transitions.ClassifiedsTransitionHelper;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.gui.classifieds.adapter.ClassifiedsNormalListAdapter;
import com.zenlalia.gui.classifieds.adapter.ClassifiedsStaggeredAdapter;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews;

import java.util.List;

public class WatchlistClassifiedsFragmentNew extends AbstractWatchlistBaseFragment<Classified> implements WatchListGmmContract.View<Classified> {
    private ClassifiedsStaggeredAdapter mAdapter;
    private ClassifiedsNormalListAdapterViews mSelectedClassifiedsView;
    /**
     * Holds the ID sent in the latest removal request and is read back when that request succeeds.
     * A second delete sent before the first returns overwrites it.
     */
    private long mPendingDeleteID;

    public static WatchlistClassifiedsFragmentNew newInstance() {
        return new WatchlistClassifiedsFragmentNew();
    }

    @Override
    public WatchListGmmContract.Presenter<Classified> getListPresenter() {
        ApiMethods zenlaliaApi = ApiHelper.getZenlaliaApi();
        return new WatchlistClassifiedsPresenter(this, zenlaliaApi);
    }

    @Override
    public void setupAdapter() {
        mAdapter = new ClassifiedsStaggeredAdapter(this, getActivity(), "/AD_NETWORK_CODE/AD_UNIT_PLACEHOLDER");
        // Layout ID 1 is registered and then chosen as the view type, so rows use the normal list
        // layout.
        mAdapter.addLayoutID(1, R.layout.item_classified_normal_list);
        mAdapter.setItemViewType(1);
        mAdapter.setOnNormalClickListener(mOnClassifiedsNormalClickAdapter);
        mAdapter.setDeleteAble();
        mViewHolder.listData.setAdapter(mAdapter);
    }

    @Override
    public void showLoadingStarted() {
        super.showLoadingStarted();

        // Without this clear, a refresh would append the reloaded rows after the ones already
        // shown.
        mAdapter.clear();
    }

    @Override
    public void deleteItem(long id) {
        // watchlist type 2: classifieds
        mPendingDeleteID = id;
        mWatchlistHelper.removeFromWatchlist(2, id, mRemoveFromWatchListSubscriber);
    }

    @Override
    public void showData(List<Classified> data) {
        // The presenter passes only the newly received page, so rows are appended.
        mAdapter.addItems(data);
        mViewHolder.listData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(Classified classified) {
        ClassifiedsTransitionHelper.openClassifiedsDetail(getActivity(), classified, true);
    }

    @Override
    public void setTargetingParameters(String targetingParams) {

    }

    @Override
    public void trackLoading() {

    }

    private ClassifiedsNormalListAdapter.OnItemClickListener mOnClassifiedsNormalClickAdapter = new ClassifiedsNormalListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(ClassifiedsNormalListAdapterViews view, Classified classified) {
            // The presenter decides whether this tap shows the inactive dialog or opens the
            // detail.
            mSelectedClassifiedsView = view;
            mListPresenter.onItemSelectClicked(classified);
        }

        @Override
        public void onDeleteClick(ClassifiedsNormalListAdapterViews view, Classified classified) {
            // Only records the item and asks for confirmation; nothing is removed until the dialog
            // is confirmed.
            mListPresenter.onItemDeleteClicked(classified);
        }
    };

    private MySingleSubscriber<BaseResult> mRemoveFromWatchListSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult result) {
            // Removes the row whose ID was passed to deleteItem, which is the item whose
            // delete was confirmed.
            mAdapter.deleteClassified(mPendingDeleteID);
        }

        @Override
        public void error(Throwable e) {
            // A failed removal leaves the row in place.
            DialogUtils.showConnectionErrorDialog(getContext());
        }

        @Override
        public void backendError(BaseResult result) {
            DialogUtils.showErrorDialog(getContext(), result);
        }
    };
}
