/*
 * Loads the firm list for the picker screen and reports progress to the view. startLoading tells
 * the view to reset, then requests firms using a request built once in the constructor, with
 * results delivered on the Android main thread so the callbacks can touch views. Each outcome
 * first ends the loading state, then shows the data, a connection error or a backend error. The
 * remaining contract methods do nothing here.
 */
package com.zenlalia.gui.watchlist.newfirmlist;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.gmm.ProviderFilterItemResultList;
import com.zenlalia.entities.request.FirmListRequest;
import com.zenlalia.gui.classifieds.myclassifieds.ListActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NewFirmPresenter implements ListActivityContract.Presenter<FilterItem>{
    private final ListActivityContract.View<FilterItem> mView;
    private final ApiMethods mApiMethods;
    private final FirmListRequest mRequest;

    public NewFirmPresenter(ListActivityContract.View<FilterItem> view, ApiMethods apiMethods) {
        this.mView = view;
        this.mApiMethods = apiMethods;
        mRequest = new FirmListRequest();
        // Set once and reused by every startLoading call, so every load sends the same parameters.
        mRequest.hideAllFirmsEntry(true);
    }

    @Override
    public void startLoading() {
        // Called before the request so the view is emptied before any result can arrive.
        mView.showLoadingStarted();
        // observeOn placed before subscribe moves all three callbacks onto the main thread.
        mApiMethods.getFirmsGmm(mRequest.getParams())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mFirmListCallback);
    }

    private MySingleSubscriber<ProviderFilterItemResultList> mFirmListCallback = new MySingleSubscriber<ProviderFilterItemResultList>() {
        @Override
        public void success(ProviderFilterItemResultList list) {
            // Ends the loading state before the rows are shown; the provider list is passed to the
            // view as is.
            mView.showLoadingFinished();
            mView.showData(list.getProvider());
        }

        @Override
        public void error(Throwable e) {
            mView.showLoadingFinished();
            mView.showLoadingError();
        }

        @Override
        public void backendError(BaseResult errorResult) {
            mView.showLoadingFinished();
            mView.showBackendError(errorResult);
        }
    };
    @Override
    public void loadMore() {

    }

    @Override
    public void setZenlaliaUser(UserObject mZenlaliaUser) {

    }

    @Override
    public void onNewClicked() {

    }

    @Override
    public boolean isActiveItem(FilterItem element) {
        // No item is ever marked active in this list.
        return false;
    }

    @Override
    public void setSearchTerm(String searchTerm) {

    }


}
