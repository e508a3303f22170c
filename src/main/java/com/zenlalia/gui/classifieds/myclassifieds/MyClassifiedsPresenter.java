/*
 * Loads the user's own classifieds page by page and keeps two lists: everything loaded so far, and
 * only the active items, which answer isActiveItem. startLoading resets the request and both lists
 * and disposes of any load still pending, while loadMore resends the same request with its start
 * advanced. Total active and inactive counts are passed on only for the first page. Every load
 * goes through the same subscriber field, and its error handling depends on whether anything has
 * been loaded yet.
 */
package com.zenlalia.gui.classifieds.myclassifieds;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.classifieds.MyClassifiedsListResult;
import com.zenlalia.entities.request.MyListRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyClassifiedsPresenter implements ListActivityContract.Presenter<Classified> {

    private final ApiMethods mApiMethods;
    private final ListActivityContract.View mView;

    private List<Classified> mCurrentDataset;
    private List<Classified> mActiveDataset;

    private MyListRequest mRequest;
    /**
     * Set in doOnSubscribe, so it always refers to the most recently started load.
     */
    private Disposable mLoadingDisposable;

    private UserObject mZenlaliaUser;

    public MyClassifiedsPresenter(ListActivityContract.View<Classified> view, ApiMethods apiMethods) {
        mView = view;
        mApiMethods = apiMethods;
        mRequest = new MyListRequest();
        mCurrentDataset = new ArrayList<>();
        mActiveDataset = new ArrayList<>();
    }

    @Override
    public void setSearchTerm(String searchTerm) {
        //not used here
    }

    @Override
    public void setZenlaliaUser(UserObject zenlaliaUser) {
        mZenlaliaUser = zenlaliaUser;
    }

    @Override
    public void startLoading() {
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        // Precondition: setZenlaliaUser must have been called with a non-null user.
        mRequest.setUserID(mZenlaliaUser.getUserID());
        mCurrentDataset.clear();
        // A page still loading for the earlier list is dropped.
        if (mLoadingDisposable != null) {
            mLoadingDisposable.dispose();
        }
        mActiveDataset.clear();
        mView.showLoadingStarted();
        doLoading();
    }

    @Override
    public void loadMore() {
        mView.showLoadingMore();
        doLoading();
    }

    private void doLoading() {
        mApiMethods.getClassifiedsForUser(mRequest.getParams())
                   .observeOn(AndroidSchedulers.mainThread())
                   .doOnSubscribe(d -> mLoadingDisposable = d)
                   .subscribe(mMyClassifiedListSubscriber);
    }

    private void handleClassifiedsListResult(MyClassifiedsListResult result) {
        mView.showLoadingFinished();

        // Each page is shown as its active items followed by its inactive ones, and
        // mCurrentDataset gathers them in the same order.
        List<Classified> classifieds = new ArrayList<>();
        mActiveDataset.addAll(result.getActiveClassifieds());
        mCurrentDataset.addAll(result.getActiveClassifieds());
        mCurrentDataset.addAll(result.getInactiveClassifieds());

        // Counts and the empty state come from the server's totals on the first page; later pages
        // never change them.
        if (mRequest.getStart() == 0) {
            int activeItemsCount = result.getActiveClassifiedsCount();
            int inactiveItemsCount = result.getInactiveClassifiedsCount();
            mView.showItemCounts(activeItemsCount, inactiveItemsCount);

            if (activeItemsCount == 0 && inactiveItemsCount == 0) {
                mView.showEmpty();
            }
        }

        // Advances by the fixed limit, not by the number of items received, so start goes 0,
        // LIMIT, 2×LIMIT even if a page came back short.
        mRequest.setStart(mRequest.getStart() + AppConstants.LIST_LOADING_LIMIT);

        classifieds.addAll(result.getActiveClassifieds());
        classifieds.addAll(result.getInactiveClassifieds());

        mView.showData(classifieds);
    }

    /**
     * Uses the full error when nothing is loaded yet and the load-more error once some items are
     * already shown.
     */
    private void showError() {
        if (mCurrentDataset.isEmpty()) {
            mView.showLoadingError();
        } else {
            mView.showLoadingMoreError();
        }
    }

    @Override
    public void onNewClicked() {
        // No category is preselected here; the view gets -1.
        mView.showNewClicked(-1L);
    }

    @Override
    public boolean isActiveItem(Classified item) {

        // Scans the active items loaded since the last full load, so any item not found among
        // them, including every inactive one, returns false.
        if (mActiveDataset != null) {
            for (Classified c : mActiveDataset) {
                if (c.getID() == item.getID()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A single instance serves every page request, both first loads and loadMore.
     */
    private MySingleSubscriber<MyClassifiedsListResult> mMyClassifiedListSubscriber = new MySingleSubscriber<MyClassifiedsListResult>() {
        @Override
        public void success(MyClassifiedsListResult result) {
            handleClassifiedsListResult(result);
        }

        @Override
        public void error(Throwable e) {
            mView.showLoadingFinished();
            showError();
        }

        @Override
        public void backendError(BaseResult result) {
            mView.showLoadingFinished();
            mView.showBackendError(result);
        }

    };
}
