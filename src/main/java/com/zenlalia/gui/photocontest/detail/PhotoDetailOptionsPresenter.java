/*
 * Presenter for a contest photo's options: voting, deleting and editing. Callers must hand it the
 * entry and the user through the two setters before acting, since every action reads those fields.
 * A vote goes out as an Rx single observed on the main thread and lands in mVoteSubscriber, which
 * on success updates the local entry and hands it back to the view. A delete goes through a
 * Retrofit callback instead, and failures on both paths show dialogs built from the stored
 * context.
 */
package com.zenlalia.gui.photocontest.detail;

import android.content.Context;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.ErrorHandler;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.request.SimpleUserDataIDRequest;
import com.zenlalia.entities.request.VotePhotoContestRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PhotoDetailOptionsPresenter implements PhotoDetailOptionsContract.Presenter {

    private final ApiMethods mApiMethods;
    private final PhotoDetailOptionsContract.View mView;
    private final Context mContext;
    /**
     * Stays null until setPhotoDetail is called; sendVote checks it, but deleteEntry and editEntry
     * use it unchecked.
     */
    private PhotoContestEntry mPhotoDetail;
    /**
     * Null means nobody is logged in, which makes sendVote ask the view for a login instead of
     * voting.
     */
    private UserObject mZenlaliaUser;

    public PhotoDetailOptionsPresenter(Context context, PhotoDetailOptionsContract.View view, ApiMethods apiMethods) {
        mContext = context;
        mView = view;
        mApiMethods = apiMethods;
    }//end constructor

    @Override
    public void sendVote() {
        // A missing entry is a caller error and is thrown rather than shown to the user.
        if(mPhotoDetail == null) {
            throw new IllegalArgumentException("Photo detail not set! Please call setPhotoDetail(PhotoContestEntry photoDetail); first");
        }//end if

        if(mZenlaliaUser == null) {
            // Returns before the loading indicator starts, so there is nothing to finish here.
            mView.showLogin();
            return;
        }//end if

        // Every branch of mVoteSubscriber calls showVoteLoadingFinished, so the indicator started
        // here is always ended.
        mView.showVoteLoadingStarted();

        final VotePhotoContestRequest request = new VotePhotoContestRequest();
        request.setEmail(mZenlaliaUser.getEmail());
        request.setPassword(mZenlaliaUser.getPassword());
        request.setPhotoID(mPhotoDetail.getID());

        // Results are observed on the main thread because the subscriber updates the view and
        // shows dialogs.
        mApiMethods.votePhotoContestDetail(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoteSubscriber);
    }//end sendVote()

    @Override
    public void deleteEntry() {
        // Both user and entry are dereferenced without checks, so both setters must have run
        // first.
        final SimpleUserDataIDRequest request = new SimpleUserDataIDRequest();
        request.setEmail(mZenlaliaUser.getEmail());
        request.setPassword(mZenlaliaUser.getPassword());
        request.setItemID(mPhotoDetail.getID());

        mApiMethods.deletePhotoContestEntry(request.getParams()).enqueue(mDeleteCallback);
    }//end deleteEntry()

    @Override
    public void editEntry() {
        mView.showEntryEdit(mPhotoDetail);
    }//end editEntry()

    @Override
    public void setPhotoDetail(PhotoContestEntry photoDetail) {
        mPhotoDetail = photoDetail;
    }//end setPhotoDetail(PhotoContestEntry photoDetail)

    @Override
    public void setZenlaliaUser(UserObject zenlaliaUser) {
        mZenlaliaUser = zenlaliaUser;
    }//end setZenlaliaUser(UserObject zenlaliaUser)

    private MySingleSubscriber<BaseResult> mVoteSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult result) {
            handleVoteResult();
        }//end success(BaseResult result)

        @Override
        public void error(Throwable e) {
            mView.showVoteLoadingFinished();
            DialogUtils.showConnectionErrorDialog(mContext);
        }//end error(Throwable e)

        @Override
        public void backendError(BaseResult result) {
            mView.showVoteLoadingFinished();
            DialogUtils.showErrorDialog(mContext, result);
        }//end backendError(BaseResult result)
    };//end MySingleSubscriber

    /**
     * Increments the vote count, marks the entry as voted and passes the updated entry to the view.
     */
    private void handleVoteResult() {
        mView.showVoteLoadingFinished();

        Timber.d("yeah voted");
        // The count is raised locally rather than reloaded, e.g. 4 votes become 5 after a
        // successful request.
        mPhotoDetail.setVotes(mPhotoDetail.getVotes() + 1);
        mPhotoDetail.setHasVoted(true);
        mView.showVoteFinishedSuccessful(mPhotoDetail);
    }//end handleVoteResult()

    private Callback<BaseResult> mDeleteCallback = new Callback<BaseResult>() {
        @Override
        public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
            // The view is told about the delete only when the backend check passes.
            if(ErrorHandler.checkBackendRequestOk(mContext, response, true)) {
                mView.showDeleteSuccessful();
            }//end if
        }

        @Override
        public void onFailure(Call<BaseResult> call, Throwable t) {
            DialogUtils.showConnectionErrorDialog(mContext);
        }

    };//end Callback
}//end class
