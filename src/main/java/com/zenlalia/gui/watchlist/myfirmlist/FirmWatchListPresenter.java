/*
 * Loads the firm watchlist page by page for the list view, keeping one request whose start offset
 * grows by the size of each page received. startLoading sets the user's credentials, resets the
 * offset and limit, clears the collected firms, disposes any pending load and fetches the first
 * page; loadMore fetches from the current offset. Every page arrives on the main thread in one
 * shared subscriber, which gathers the firms in mCurrentDataset to decide between the empty state
 * and the data, and between the two error views.
 */
package com.zenlalia.gui.watchlist.myfirmlist;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.Firm;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.firms.FirmResult;
import com.zenlalia.entities.request.WatchlistBaseRequest;
import com.zenlalia.gui.classifieds.myclassifieds.ListActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FirmWatchListPresenter implements ListActivityContract.Presenter<Firm> {

    private final ListActivityContract.View<Firm> mViews;

    private final ApiMethods mApiMethods;

    private UserObject mZenlaliaUser;

    /**
     * Reused for every page, so credentials, offset and limit carry over from one call to the
     * next.
     */
    private WatchlistBaseRequest mRequest;
    /**
     * The latest load's subscription, captured in doOnSubscribe so that a fresh start can dispose
     * it.
     */
    private Disposable mLoadingDisposable;

    /**
     * All firms received since the last startLoading; it is used only to check whether anything
     * has loaded yet.
     */
    private List<Firm> mCurrentDataset;

    public FirmWatchListPresenter(ListActivityContract.View<Firm> views, ApiMethods apiMethods) {
        mViews = views;
        mApiMethods = apiMethods;
        mRequest = new WatchlistBaseRequest();
        mCurrentDataset = new ArrayList<>();
    }

    @Override
    public void startLoading() {
        // Without a logged-in user the request goes out without credentials.
        if (mZenlaliaUser != null) {
            mRequest.setEmail(mZenlaliaUser.getEmail());
            mRequest.setPassword(mZenlaliaUser.getPassword());
        }
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        mViews.showLoadingStarted();
        mCurrentDataset.clear();
        // A page still loading for the earlier list is dropped.
        if (mLoadingDisposable != null) {
            mLoadingDisposable.dispose();
        }
        loadFirms();
    }

    @Override
    public void loadMore() {
        // The offset is not reset, so the next page starts where the pages received so far end.
        mViews.showLoadingMore();
        loadFirms();
    }

    @Override
    public void setSearchTerm(String query) {
        //no search term needed here
    }

    @Override
    public void setZenlaliaUser(UserObject zenlaliaUser) {
        mZenlaliaUser = zenlaliaUser;
    }

    @Override
    public void onNewClicked() {
        // A new entry has no item id yet, so -1 is passed.
        mViews.showNewClicked(-1);
    }

    @Override
    public boolean isActiveItem(Firm item) {
        // No firm counts as active here.
        return false;
    }

    private void loadFirms() {
        // observeOn moves the results to the main thread, since the subscriber's callbacks update
        // the views.
        mApiMethods.getWatchListFirms(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mLoadingDisposable = d)
                .subscribe(mFirmSubscriber);
    }

    private MySingleSubscriber<FirmResult> mFirmSubscriber = new MySingleSubscriber<FirmResult>() {
        @Override
        public void success(FirmResult firmResult) {
            handleFirmResult(firmResult);
        }

        @Override
        public void error(Throwable e) {
            mViews.showLoadingFinished();
            showError();
        }

        @Override
        public void backendError(BaseResult response) {
            mViews.showLoadingFinished();
            mViews.showBackendError(response);
        }
    };

    private void handleFirmResult(FirmResult firmResult) {
        mViews.showLoadingFinished();
        mCurrentDataset.addAll(firmResult.getFirms());
        // For example, start 0 and a page of 20 firms give start 20 for the next loadMore; an
        // empty page leaves the offset unchanged.
        mRequest.setStart(mRequest.getStart() + firmResult.getFirms().size());
        // The check uses all collected firms, so an empty later page after earlier data calls
        // showData with an empty list rather than showEmpty.
        if (mCurrentDataset.isEmpty()) {
            mViews.showEmpty();
        } else {
            mViews.showData(firmResult.getFirms());
        }
    }

    private void showError() {
        // A failure before any firm has loaded shows the full loading error; after that it shows
        // the load-more error, and the rows already shown stay in place.
        if (mCurrentDataset.isEmpty()) {
            mViews.showLoadingError();
        } else {
            mViews.showLoadingMoreError();
        }
    }
}
