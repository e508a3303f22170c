/*
 * Loads the user's contest entries page by page and deletes single entries, reporting each step to
 * the view. startLoading resets the request offset and the mirrored dataset. Each page result
 * advances the offset, and the first page also stores the contest data and the total count.
 * Deletes run as Retrofit calls tracked in mPendingDeletes; a confirmed delete removes the entry
 * locally, moves the offset back by one and lowers the shown total.
 */
package com.zenlalia.gui.photocontest.myphotos;

import android.content.Context;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.ErrorHandler;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.photocontestentities.PhotoContestData;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.photocontestentities.PhotoContestResultList;
import com.zenlalia.entities.request.MyListRequest;
import com.zenlalia.entities.request.SimpleUserDataIDRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPhotosPresenter implements MyPhotosContract.Presenter {


    /**
     * Holds the offset, page size and user ID. The offset counts the entries loaded minus the
     * confirmed deletes of loaded entries, so after 30 are loaded and one is deleted, the next
     * page starts at 29.
     */
    private MyListRequest mRequest;
    private Disposable mLoadingDisposable;
    /**
     * Mirror of every entry loaded since the last startLoading; whether it is empty decides
     * between the empty state, a full error and a load-more error.
     */
    private List<PhotoContestEntry> mCurrentDataset;

    private Context mContext;
    private final MyPhotosContract.View mView;
    private final ApiMethods mApiMethods;
    private UserObject mZenlaliaUser;

    /**
     * Contest data from the latest first page; onNewClicked allows a new photo only while this is
     * set and not closed.
     */
    private PhotoContestData mLatestPhotoContest;
    // Entries of delete requests still in flight, keyed by their call.
    private final Map<Call<BaseResult>, PhotoContestEntry> mPendingDeletes = new HashMap<>();
    private PhotoContestResultList mFirstPage;
    /**
     * Deletes confirmed since the first page. The shown total is the first page's entry count
     * minus this, so a count of 12 with 2 deletes shows 10.
     */
    private int mDeletedCount;
    private MySingleSubscriber<PhotoContestResultList> mMyPhotosSubscriber = new MySingleSubscriber<PhotoContestResultList>() {
        @Override
        public void success(PhotoContestResultList result) {
            handleMyPhotosListResult(result);
        }

        @Override
        public void error(Throwable ex) {
            // Loading is marked finished before showError picks the kind of error from what is
            // already loaded.
            mView.showLoadingFinished();
            showError();
        }

        @Override
        public void backendError(BaseResult result) {
            mView.showLoadingFinished();
            mView.showBackendError(result);
        }
    };
    private Callback<BaseResult> mDeleteCallback = new Callback<BaseResult>() {
        @Override
        public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
            // The entry leaves the pending map whatever the outcome, so the map holds only calls
            // still waiting for an answer.
            PhotoContestEntry item = mPendingDeletes.remove(call);
            if (ErrorHandler.checkBackendRequestOk(mContext, response, true)) {
                // A reload started meanwhile may no longer hold the entry; then paging and count
                // stay as that reload set them.
                if (mCurrentDataset.remove(item)) {
                    mRequest.setStart(mRequest.getStart() - 1);
                    mDeletedCount++;
                }

                if (mCurrentDataset.isEmpty()) {
                    mView.showEmpty();
                }

                mView.showDeleteSuccessfull(item);
                mView.showItemCounts(mFirstPage.getContestEntriesCount() - mDeletedCount, -1);

            } else {
                mView.showDeleteFailed(item);
            }
        }

        @Override
        public void onFailure(Call<BaseResult> call, Throwable t) {
            mView.showDeleteFailed(mPendingDeletes.remove(call));
        }
    };


    public MyPhotosPresenter(Context context, MyPhotosContract.View view, ApiMethods apiMethods) {
        mContext = context;
        mView = view;
        mApiMethods = apiMethods;

        mCurrentDataset = new ArrayList<>();
        mRequest = new MyListRequest();
    }

    @Override
    public void setSearchTerm(String newText) {

    }

    @Override
    public void setZenlaliaUser(UserObject zenlaliaUser) {
        mZenlaliaUser = zenlaliaUser;
    }

    /**
     * Restarts paging at offset 0 with pages of 30 for the logged-in user. setZenlaliaUser must
     * already have been given a non-null user.
     */
    @Override
    public void startLoading() {
        // Paging restarts at offset 0, so handleMyPhotosListResult treats the next result as a
        // first page.
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        mRequest.setUserID(mZenlaliaUser.getUserID());

        mCurrentDataset.clear();
        // A page still loading for the earlier list is dropped.
        if (mLoadingDisposable != null) {
            mLoadingDisposable.dispose();
        }
        mView.showLoadingStarted();
        loadPhotos();
    }

    @Override
    public void loadMore() {
        mView.showLoadingMore();
        loadPhotos();
    }

    private void loadPhotos() {
        // Results are observed on the main thread because the subscriber updates views, and the
        // stored disposable lets startLoading drop this load.
        mApiMethods.getUserPhotos(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mLoadingDisposable = d)
                .subscribe(mMyPhotosSubscriber);
    }

    private void handleMyPhotosListResult(PhotoContestResultList result) {
        mView.showLoadingFinished();
        mCurrentDataset.addAll(result.getPhotoContestEntries());


        // Checked before the offset advances below, since after that step it is no longer 0 for
        // the first page.
        if (mRequest.getStart() == 0) {
            mLatestPhotoContest = result.getPhotoContestData();
            mFirstPage = result;
            mDeletedCount = 0;
            mView.showItemCounts(result.getContestEntriesCount(), -1);
        }



        // The offset moves by this page's size: 0 plus 30 gives 30, and an empty page leaves it
        // unchanged.
        mRequest.setStart(mRequest.getStart() + result.getPhotoContestEntries().size());

        if (mCurrentDataset.isEmpty()) {
            mView.showEmpty();
        } else {
            // Only the new page goes to the view, because the adapter appends it to the rows
            // already shown.
            mView.showData(result.getPhotoContestEntries());
        }
    }

    private void showError() {
        if (this.mCurrentDataset.isEmpty()) {
            mView.showLoadingError();
        } else {
            mView.showLoadingMoreError();
        }
    }

    @Override
    public boolean isActiveItem(PhotoContestEntry item) {
        return false;
    }

    @Override
    public void onNewClicked() {
        // Before any first page has loaded the contest is unknown, so adding is refused just as
        // for a closed contest.
        if (mLatestPhotoContest == null || mLatestPhotoContest.isClosed()) {
            mView.showNewClickedNotPossible();
        } else {
            // The contest ID is a string and must parse as a long, or NumberFormatException is
            // thrown.
            mView.showNewClicked(Long.parseLong(mLatestPhotoContest.getID()));
        }
    }

    @Override
    public void deleteItem(PhotoContestEntry item) {
        SimpleUserDataIDRequest request = new SimpleUserDataIDRequest();
        request.setEmail(mZenlaliaUser.getEmail());
        request.setPassword(mZenlaliaUser.getPassword());
        request.setItemID(item.getID());

        Call<BaseResult> call = mApiMethods.deletePhotoContestEntry(request.getParams());
        // Registered before enqueue so the callback can map the call back to its entry.
        mPendingDeletes.put(call, item);
        call.enqueue(mDeleteCallback);
    }
}
