/*
 * Drives the photo contest list by building paged requests, fetching entries and contest
 * categories through ApiMethods, and delivering results on the main thread to the view.
 * startLoading resets the offset to 0 and clears the collected entries. loadMore reuses the same
 * request, whose start advances by each page's size. The view sets the contest id, search term and
 * sort key before startLoading copies them into the request. Categories load separately and supply
 * both the filter label and the closed check in onNewClicked.
 */
package com.zenlalia.gui.photocontest.list;

import android.content.Context;
import android.text.TextUtils;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.photocontestentities.PhotoContestCategoryResultList;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.photocontestentities.PhotoContestResultList;
import com.zenlalia.entities.request.PhotoContestListRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PhotoContestListPresenter implements PhotoContestListContract.Presenter {

    private static final String TAG = "PhotoContestListPresenter";
    private final Context mContext;
    private final PhotoContestListContract.View mView;
    private final ApiMethods mApiMethods;
    private PhotoContestListRequest mRequest;
    private Disposable mLoadingDisposable;
    /**
     * -1 means no contest chosen; a response can replace it with the server's contest id.
     */
    private long mContestID;
    private String mSearchTerm;
    private String mOrderByItem;
    /**
     * Every entry loaded since the last startLoading; used to choose between the empty, data and
     * error views.
     */
    private List<PhotoContestEntry> mCurrentDataset;
    /**
     * Null until the category request succeeds.
     */
    private List<FilterItem> mContestCategories;

    public PhotoContestListPresenter(Context context,
                                     PhotoContestListContract.View view,
                                     ApiMethods apiMethods) {

        mContext = context;
        mView = view;
        mApiMethods = apiMethods;

        mRequest = new PhotoContestListRequest();
        mContestID = -1;
        mCurrentDataset = new ArrayList<>();
    }

    @Override
    public void handleOrderByItemChange(String orderByItem) {
        mOrderByItem = orderByItem;
        startLoading();
    }

    @Override
    public void setContestID(long id) {
        mContestID = id;
    }

    @Override
    public void setSearchTerm(String term) {
        mSearchTerm = term;
    }


    @Override
    public void startLoading() {
        // The old list is dropped before anything is requested, so late results cannot mix with
        // the new list.
        mCurrentDataset.clear();
        // A page still loading for the earlier list is dropped.
        if (mLoadingDisposable != null) {
            mLoadingDisposable.dispose();
        }
        // Paging restarts at offset 0 with the app-wide page size.
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        mRequest.setSearchTerm(mSearchTerm);
        mRequest.setOrderBy(mOrderByItem);

        // With -1 the request's contest id is left as it was.
        if (mContestID != -1)
            mRequest.setContestID(mContestID);

        mView.showLoadingStarted();
        startPhotosLoading();
    }


    @Override
    public void loadMore() {
        mView.showLoadMoreStarted();
        // The offset is not reset here; handlePhotoResult has already advanced it past the loaded
        // entries.
        startPhotosLoading();
    }


    private void startPhotosLoading() {
        generateFilterValues();
        // The subscription is captured so the next startLoading can dispose a page that is still
        // in flight.
        mApiMethods.getPhotoContestList(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mLoadingDisposable = d)
                .subscribe(mPhotoListSubscriber);
    }

    /**
     * Builds the filter label. For example, contest 5 named "Autumn" with term "dog" gives "Autumn
     * - (dog) " and shows the search view; no contest and no term gives "" and hides it.
     */
    private void generateFilterValues() {

        try {
            StringBuilder stringBuilder = new StringBuilder();
            if (mContestID == -1) {
                stringBuilder.append("");
            } else {
                stringBuilder.append(getContestNameFromID(mContestID));
            }

            boolean hideSearchView = true;
            if (!TextUtils.isEmpty(mSearchTerm)) {
                stringBuilder.append(" - (").append(mSearchTerm).append(") ");
                hideSearchView = false;
            }
            mView.showFilterValues(stringBuilder.toString(), -1, hideSearchView);
        } catch (NoContestCategoriesAvailableException e) {
            Timber.e(e);
        }

    }

    private String getContestNameFromID(long contestID) throws NoContestCategoriesAvailableException {

        // Returns "" when the categories are not loaded yet or no category has this id.
        if (mContestCategories == null) return "";

        for (FilterItem item : mContestCategories) {
            if (item.getIdAsLong() == contestID) return item.getName();
        }

        return "";
    }

    private MySingleSubscriber<PhotoContestResultList> mPhotoListSubscriber
            = new MySingleSubscriber<PhotoContestResultList>() {
        @Override
        public void success(PhotoContestResultList result) {
            handlePhotoResult(result);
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

    private void handlePhotoResult(PhotoContestResultList result) {

        // Results for a contest other than the current one are discarded.
        if (isWrongContest(result)) return;

        if (result.getPhotoContestData() != null) {
            // Adopts the server's contest, so a load started with -1 fixes the id for later pages
            // and for onNewClicked.
            mContestID = Long.parseLong(result.getPhotoContestData().getID());
            generateFilterValues();
        }

        mView.showLoadingFinished();

        List<PhotoContestEntry> list = result.getPhotoContestEntries();
        mCurrentDataset.addAll(list);
        // For example, a first page of 20 entries moves start from 0 to 20, which the next
        // loadMore requests.
        mRequest.setStart(mRequest.getStart() + list.size());

        // The empty check uses the whole collected list, so an empty later page does not replace
        // shown data with the empty view.
        if (mCurrentDataset.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showData(list);
        }

    }

    private boolean isWrongContest(PhotoContestResultList result) {
        if (result.getPhotoContestData() == null) return false;

        // For example, current 7 with response 9 is rejected; current -1 accepts any response.
        long parsedID = Long.parseLong(result.getPhotoContestData().getID());
        return parsedID != mContestID && mContestID != -1;

    }

    /**
     * CategoryList
     */

    private MySingleSubscriber<PhotoContestCategoryResultList> mPhotoContestCategoryCallback =
            new MySingleSubscriber<PhotoContestCategoryResultList>() {
                @Override
                public void success(PhotoContestCategoryResultList result) {
                    mContestCategories = result.getCategories();
                    mView.showPhotoContestCategories(mContestCategories);
                    // Regenerated because the contest name can only be found once categories
                    // exist.
                    generateFilterValues();
                }

                @Override
                public void error(Throwable e) {
                }

                @Override
                public void backendError(BaseResult result) {

                }
            };

    @Override
    public void loadPhotoContestCategories(String languageCode) {
        mApiMethods.getPhotoContestCategories(languageCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPhotoContestCategoryCallback);
    }


    public void showError() {
        // Failures keep any already shown entries and choose the error variant by whether data
        // exists.
        if (mCurrentDataset.isEmpty()) {
            mView.showLoadingErrorWithoutData();
        } else {
            mView.showLoadingErrorWithData();
        }
    }


    @Override
    public void onNewClicked() {
        // Without loaded categories, the contest is treated as closed.
        if (mContestCategories == null) {
            mView.showContestIsClosed();
            return;
        }

        // If no category matches mContestID, neither the dialog nor the new-photo screen opens.
        for (FilterItem item : mContestCategories) {
            if (item.getIdAsLong() == mContestID) {
                if (item.isClosed()) {
                    mView.showContestIsClosed();
                } else {
                    mView.showNewPhotoForContest(item.getIdAsLong());
                }
                break;
            }
        }
    }

    private class NoContestCategoriesAvailableException extends Exception {
        public NoContestCategoriesAvailableException() {
            super("Photo contest categories not loaded");
        }
    }
}
