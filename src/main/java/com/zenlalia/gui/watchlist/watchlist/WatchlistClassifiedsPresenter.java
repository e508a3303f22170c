/*
 * Loads the user's watchlisted classifieds page by page and reports each state to the view. One
 * request object holds the paging offset, the limit and the credentials. startLoading resets it to
 * the first page and clears the collected dataset. loadMore reuses it, so the offset advances by
 * the size of each received page. The last clicked item is kept so the view can ask for its ID
 * after a confirmation dialog.
 */
package com.zenlalia.gui.watchlist.watchlist;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.classifieds.ClassifiedsListResult;
import com.zenlalia.entities.request.WatchlistBaseRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WatchlistClassifiedsPresenter implements WatchListGmmContract.Presenter<Classified> {
    private final WatchListGmmContract.View mView;
    private final ApiMethods mApiMethods;

    /**
     * Holds the last item passed to a select or delete click; it is null until the first such
     * click.
     */
    private Classified mSelectedItem;
    private WatchlistBaseRequest mRequest;
    private Disposable mLoadingDisposable;
    private UserObject mZenlaliaUser;
    /**
     * Holds every item received since the last full reload. It is used only to choose between the
     * empty and data states and between the two error displays.
     */
    private List<Classified> mCurrentDataset;

    public WatchlistClassifiedsPresenter(WatchListGmmContract.View view, ApiMethods apiMethods) {
        mView = view;
        mApiMethods = apiMethods;
        mRequest = new WatchlistBaseRequest();
        mCurrentDataset = new ArrayList<>();
    }

    @Override
    public void setZenlaliaUser(UserObject zenlaliaUser) {
        mZenlaliaUser = zenlaliaUser;
    }

    @Override
    public void startLoading() {
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);

        // Without a user, the request keeps whatever credentials it already held.
        if(mZenlaliaUser != null) {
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
        // Results are delivered on the main thread because the subscriber updates views. The
        // subscription is stored so that a later full reload can dispose of it.
        mApiMethods.getWatchListClassifieds(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mLoadingDisposable = d)
                .subscribe(mOffersSubscriber);
    }

    private void handleOffersResult(ClassifiedsListResult result) {
        mView.showLoadingFinished();

        mCurrentDataset.addAll(result.getClassifieds());

        // The offset grows by the number of items actually returned. For example, a page that
        // starts at 0 and returns 20 items makes the next loadMore ask from 20.
        mRequest.setStart(mRequest.getStart() + result.getClassifieds().size());

        // The check covers the whole dataset, so an empty later page still calls showData with an
        // empty list. Only an empty first load shows the empty state.
        if (mCurrentDataset.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showData(result.getClassifieds());
        }
    }

    private void showError() {
        // If rows are already shown, a light error is used; if none are shown, the full error view
        // appears.
        if (mCurrentDataset.isEmpty()) {
            mView.showLoadingErrorWithoutData();
        } else {
            mView.showLoadingErrorWithData();
        }
    }

    @Override
    public void onItemSelectClicked(Classified item) {
        mSelectedItem = item;

        if (mSelectedItem.isInactive()) {
            mView.showItemInactive();
        } else {
            mView.showItemClicked(mSelectedItem);
        }
    }

    @Override
    public void onItemDeleteClicked(Classified item) {
        mSelectedItem = item;
        mView.showDeleteConfirmationDialog();
    }

    @Override
    public long getSelectedItemID() {
        // This needs an earlier select or delete click, because mSelectedItem is null before one.
        return mSelectedItem.getID();
    }

    private MySingleSubscriber<ClassifiedsListResult> mOffersSubscriber = new MySingleSubscriber<ClassifiedsListResult>() {
        @Override
        public void success(ClassifiedsListResult result) {
            handleOffersResult(result);
        }

        @Override
        public void error(Throwable e) {
            mView.showLoadingFinished();
            showError();
        }

        @Override
        public void backendError(BaseResult result) {
            // A backend error shows the backend's result in a dialog instead of the empty or data
            // error displays.
            mView.showLoadingFinished();
            mView.showBackendError(result);
        }
    };
}
