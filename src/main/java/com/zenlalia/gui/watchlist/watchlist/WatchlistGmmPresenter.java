/*
 * Loads the user's watched offers page by page and tells the view what to show. startLoading
 * resets the request offset and credentials, cancels any page still loading and fetches the first
 * page. loadMore fetches the next page from the offset the last result left. Each result is
 * appended to mCurrentDataset, whose emptiness chooses between the empty, data and error states.
 * Row taps and delete taps store the offer in mSelectedItem, which getSelectedItemID reads back.
 */
package com.zenlalia.gui.watchlist.watchlist;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.entities.gmm.OffersResult;
import com.zenlalia.entities.request.WatchlistOffersRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter for watchlist list
 */

public class WatchlistGmmPresenter implements WatchListGmmContract.Presenter<Offer> {

    private final WatchListGmmContract.View mView;
    private final ApiMethods mApiMethods;

    private Offer mSelectedItem;
    private UserObject mZenlaliaUser;

    private WatchlistOffersRequest mRequest;
    private Disposable mLoadingDisposable;

    /**
     * Every offer loaded since the last startLoading; only its emptiness is read, to pick which
     * empty or error state the view shows.
     */
    private List<Offer> mCurrentDataset;

    public WatchlistGmmPresenter(WatchListGmmContract.View view, ApiMethods mApiMethods) {
        mView = view;
        this.mApiMethods = mApiMethods;
        mRequest = new WatchlistOffersRequest();
        mCurrentDataset = new ArrayList<>();
    }

    @Override
    public void setZenlaliaUser(UserObject mZenlaliaUser) {
        this.mZenlaliaUser = mZenlaliaUser;
    }

    @Override
    public void startLoading() {
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        if (mZenlaliaUser != null) {
            // Credentials are copied only when a user has been set through setZenlaliaUser;
            // otherwise the request keeps whatever values it already held.
            mRequest.setPassword(mZenlaliaUser.getPassword());
            mRequest.setEmail(mZenlaliaUser.getEmail());
        }
        mCurrentDataset.clear();
        // A page still loading for the earlier list is dropped.
        if (mLoadingDisposable != null) {
            mLoadingDisposable.dispose();
        }
        mView.showLoadingStarted();
        loadWatchlistData();
    }

    @Override
    public void loadMore() {
        mView.showLoadMoreStarted();
        loadWatchlistData();
    }


    private void loadWatchlistData() {
        mApiMethods.getWatchListGmm(mRequest.getParameters())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mLoadingDisposable = d)
                .subscribe(mOffersSubscriber);
    }

    private MySingleSubscriber<OffersResult> mOffersSubscriber = new MySingleSubscriber<OffersResult>() {
        @Override
        public void success(OffersResult data) {
            handleOffersResult(data);
        }

        @Override
        public void error(Throwable throwable) {
            mView.showLoadingFinished();
            showError();
        }

        @Override
        public void backendError(BaseResult backendError) {
            mView.showLoadingFinished();
            mView.showBackendError(backendError);
        }
    };

    private void handleOffersResult(OffersResult result) {
        mView.showLoadingFinished();
        mCurrentDataset.addAll(result.getOffers());
        // Advances the paging offset by the page size. For example, start 0 with 20 offers gives
        // start 20 for the next loadMore; an empty page leaves the offset unchanged.
        mRequest.setStart(mRequest.getStart() + result.getOffers().size());
        // Checked after adding, so only a list with no offers at all counts as empty; an empty
        // later page still calls showData with an empty list.
        if (mCurrentDataset.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showData(result.getOffers());
        }
    }

    private void showError() {
        if (mCurrentDataset.isEmpty()) {
            mView.showLoadingErrorWithoutData();
        } else {
            mView.showLoadingErrorWithData();
        }
    }

    @Override
    public void onItemSelectClicked(Offer offer) {
        mSelectedItem = offer;
        // Inactive offers are reported to the view instead of being opened.
        if (mSelectedItem.isInactive()) {
            mView.showItemInactive();
        } else {
            mView.showItemClicked(mSelectedItem);
        }
    }

    @Override
    public void onItemDeleteClicked(Offer offer) {
        mSelectedItem = offer;
        mView.showDeleteConfirmationDialog();
    }

    @Override
    public long getSelectedItemID() {
        // Requires an earlier row or delete tap; until then mSelectedItem is null and this throws
        // NullPointerException.
        return mSelectedItem.getID();
    }

}
