/*
 * Pages through the logged-in user's offers for the list screen. startLoading resets the request's
 * term, start, limit and user, clears the held offers and cancels a pending request. loadMore
 * resends the same request, whose start has advanced by the number of offers received so far. All
 * responses go through one main-thread subscriber, which appends to mCurrentDataset and hands only
 * the new page to the view. Errors count as a full loading error or a load-more error depending on
 * whether any offers are already held.
 */
package com.zenlalia.gui.mylandwirt.myoffers;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.entities.gmm.OffersResult;
import com.zenlalia.entities.request.MyOffersRequest;
import com.zenlalia.gui.classifieds.myclassifieds.ListActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyOffersPresenter implements ListActivityContract.Presenter<Offer> {

    private final ListActivityContract.View<Offer> mView;
    private final ApiMethods mApiMethods;

    private MyOffersRequest mRequest;
    private Disposable mLoadingDisposable;
    /**
     * Holds every offer received since the last startLoading; whether it is empty decides the
     * empty state and the error style.
     */
    private List<Offer> mCurrentDataset;

    private String mSearchTerm;

    private UserObject mZenlaliaUser;

    public MyOffersPresenter(ListActivityContract.View<Offer> view,
                             ApiMethods apiMethods) {

        mView = view;
        mApiMethods = apiMethods;

        mRequest = new MyOffersRequest();

        mCurrentDataset = new ArrayList<>();
    }

    @Override
    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    @Override
    public void startLoading() {
        mRequest.setSearchTerm(mSearchTerm);
        // A new list always starts at offset 0, with the page size from
        // AppConstants.LIST_LOADING_LIMIT.
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        mRequest.setUserObject(mZenlaliaUser);

        mCurrentDataset.clear();
        // A page still loading for the earlier list is dropped.
        if (mLoadingDisposable != null) {
            mLoadingDisposable.dispose();
        }

        mView.showLoadingStarted();

        loadOffers();
    }

    @Override
    public void loadMore() {
        mView.showLoadingMore();
        loadOffers();
    }

    @Override
    public boolean isActiveItem(Offer object) {
        return false;
    }

    @Override
    public void onNewClicked() {

    }

    private void loadOffers() {
        mApiMethods.loadMyOffers(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mLoadingDisposable = d)
                .subscribe(myOffersSubscriber);
    }

    @Override
    public void setZenlaliaUser(UserObject zenlaliaUser) {
        mZenlaliaUser = zenlaliaUser;
    }

    /**
     * Offer Delegates
     */
    private MySingleSubscriber<OffersResult> myOffersSubscriber = new MySingleSubscriber<OffersResult>() {
        @Override
        public void success(OffersResult result) {
            handleOffersResult(result);
        }

        @Override
        public void error(Throwable e) {
            mView.showLoadingFinished();
            showError();
        }

        @Override
        public void backendError(BaseResult baseResult) {
            mView.showLoadingFinished();
            mView.showBackendError(baseResult);
        }
    };

    private void handleOffersResult(OffersResult result) {
        mView.showLoadingFinished();

        mCurrentDataset.addAll(result.getOffers());
        // Moves the offset past what arrived: if the first page returns 20 offers, start goes from
        // 0 to 20, and loadMore asks from 20.
        mRequest.setStart(mRequest.getStart() + result.getOffers().size());

        // Empty only when nothing has loaded since the reset. A later empty page, with offers
        // already held, still reaches showData as an empty list.
        if (mCurrentDataset.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showData(result.getOffers());
        }
    }

    private void showError() {
        // With nothing loaded the whole list shows an error; otherwise only the load-more step
        // does.
        if (mCurrentDataset.isEmpty()) {
            mView.showLoadingError();
        } else {
            mView.showLoadingMoreError();
        }
    }

}
