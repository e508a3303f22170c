package com.zenlalia.gui.photocontest.detail;

import android.text.TextUtils;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.photocontestentities.PhotoContestDetailResult;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.photocontestentities.PhotoContestResultList;
import com.zenlalia.entities.request.DefaultIDRequest;
import com.zenlalia.entities.request.PhotoContestRelatedRequest;
import com.zenlalia.entities.request.ReportItemRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

public class PhotoDetailPresenter implements PhotoDetailContract.Presenter {

    private final PhotoDetailContract.View mView;
    private final ApiMethods mApiMethods;
    private UserObject mZenlaliaUser;
    private PhotoContestEntry mPhotoDetail;
    private DefaultIDRequest mRequest;
    private boolean mIsEditMode;
    private long mVideoID;
    private UserObject mPhotoDetailUser;//The user that created the photoContestEntry 🍯
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public PhotoDetailPresenter(PhotoDetailContract.View view, ApiMethods apiMethods, UserObject zenlaliaUser) {
        mView = view;
        mApiMethods = apiMethods;
        mZenlaliaUser = zenlaliaUser;
        mRequest = new DefaultIDRequest();
    }//end constructor

    @Override
    public void reportPhoto() {

        final ReportItemRequest request = new ReportItemRequest();
        request.setItemID(mPhotoDetail.getID());
        if(mZenlaliaUser != null) {
            request.setUserID(mZenlaliaUser.getUserID());
        }//end if

        mApiMethods.reportPhoto(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(mReportSubscriber);
    }//end reportPhoto()

    private MySingleSubscriber<BaseResult> mReportSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult result) {
            mView.showReportSuccessful();
        }//end success(BaseResult result)

        @Override
        public void error(Throwable e) {
            mView.showConnectionError();
        }//end error(Throwable e)

        @Override
        public void backendError(BaseResult result) {
            mView.showBackendError(result);
        }//end backendError(BaseResult result)
    };//end MySingleSubscriber

    @Override
    public void loadPhotoDetail() {
        mView.showDetailLoadingStarted();
        mApiMethods.getPhotoContestDetail(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(mDetailSubscriber);
    }//end loadPhotoDetail()

    private void loadRelatedPhotos(long contestID) {

        if(mIsEditMode) {//We don't want to load related items while we are in edit mode 🍯
            mView.showRelatedLoadingError();
            return;
        }//end if

        PhotoContestRelatedRequest request = new PhotoContestRelatedRequest();
        request.setContestID(contestID);
        request.setID(mRequest.getID());

        mApiMethods.getRelatedPhotoContestEntries(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(mRelatedSubscriber);
    }//end loadRelatedPhotos(long contestID)

    @Override
    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
    }//end setEditMode(boolean isEditMode)

    @Override
    public void setZenlaliaUser(UserObject zenlaliaUser) {
        mZenlaliaUser = zenlaliaUser;//reportPhoto sends this user's id
        if(zenlaliaUser == null) {
            mRequest.setUserID(0L);
        } else {
            mRequest.setUserID(zenlaliaUser.getUserID());
        }//end if
    }//end setZenlaliaUser(UserObject zenlaliaUser)

    private MySingleSubscriber<PhotoContestResultList> mRelatedSubscriber = new MySingleSubscriber<PhotoContestResultList>() {
        @Override
        public void success(PhotoContestResultList resultList) {
            List<PhotoContestEntry> photoContestEntries = resultList.getPhotoContestEntries();
            mView.showRelatedPhotos(photoContestEntries);
        }//end success(PhotoContestResultList resultList)

        @Override
        public void error(Throwable e) {
            mView.showRelatedLoadingError();
        }//end error(Throwable e)

        @Override
        public void backendError(BaseResult result) {
            mView.showRelatedLoadingError();
        }//end backendError(BaseResult result)
    };//end MySingleSubscriber

    @Override
    public void setPhotoID(long photoID) {
        mVideoID = photoID;
        mRequest.setID(photoID);
    }//end setPhotoID(long photoID)

    private void handleDetailUI(PhotoContestEntry photoContestEntry, boolean isFullLoad) {
        if(photoContestEntry == null) { return; }
        handleTitle(photoContestEntry);
        handleDescription(photoContestEntry);
        handleVotes(photoContestEntry);
        handleImage(photoContestEntry);
        handleUserData(photoContestEntry);
        handleEditMenu(photoContestEntry);

        if(isFullLoad) {
            handleReportLayout();
            handleTracking(photoContestEntry);//Tracking 🍯
            if(!mIsEditMode) {//As long as we are in edit mode we don't want to show this voting icon 🌻
                mView.showVoteFab();
            }//end if
            mView.showDetailLoadingFinished(photoContestEntry);
        }//end if
    }//end handleDetailUI(PhotoContestEntry photoContestEntry, boolean isFullLoad)

    private void handleReportLayout() {
        mView.showReportLayout();
    }//end handleReportLayout()

    private void handleTracking(PhotoContestEntry photoContestEntry) {
        if(!TextUtils.isEmpty(photoContestEntry.getShareUrl())) {
            mView.trackLoading(photoContestEntry);
        }//end if
    }//end handleTracking(PhotoContestEntry photoContestEntry)

    private void handleEditMenu(PhotoContestEntry photoContestEntry) {
        UserObject loggedInUser = ZenlaliaApplication.get().getLoggedInUser();
        /* Always display the edit menu in edit mode 🍯 */
        if(!mIsEditMode) {//If we are not in edit mode (e.g. we are currently looking at a normal detail view.

            if(mPhotoDetailUser == null || loggedInUser == null) {
                return;//If the user is null (because not logged in) or if the "photoDetailUser" is null, we don't show the edit menu 🍯
            }//end if

            if(mPhotoDetailUser.getUserID() != loggedInUser.getUserID()) {
                return;//Don't show edit menu for detail views, if the logged in user is not identical with the user of the photocontestentry 🍯
            }//end if
        }//end if

        /* Otherwise, display the edit menu 🍯 */
        mView.showEditMenu();
    }//end handleEditMenu(PhotoContestEntry photoContestEntry)

    /**
     * Handles the ui changes of the container for the photo detail, without the report layout, tracking and vote fab.
     */
    @Override
    public void handleDetailUI(PhotoContestEntry photoContestEntry) {
        handleDetailUI(photoContestEntry, false);
    }//end handleDetailUI(PhotoContestEntry photoContestEntry)

    private void handleUserData(PhotoContestEntry photoContestEntry) {
        if(mPhotoDetailUser != null) {
            mView.showUserData(mPhotoDetailUser);

            if(TextUtils.isEmpty(mPhotoDetailUser.getAvatar())) {
                mView.showDefaultUserIcon(mPhotoDetailUser);
            } else {
                mView.showUserIcon(mPhotoDetailUser);
            }//end if else
        }//end if
    }//end handleUserData(PhotoContestEntry photoContestEntry)

    @Override
    public void onShareClicked() {
        if(mPhotoDetail != null) {
            mView.showShareIntent(mPhotoDetail.getShareUrl());
        } else {
            Timber.e("CLICK: photodetail is null");
        }//end if else
    }//end onShareClicked()

    private void handleDescription(PhotoContestEntry photoContestEntry) {
        if(!TextUtils.isEmpty(photoContestEntry.getDescription())) {
            mView.showDescription(photoContestEntry);
        }//end if
    }//end handleDescription(PhotoContestEntry photoContestEntry)

    private void handleImage(PhotoContestEntry photoContestEntry) {
        if(photoContestEntry.getImages() == null || photoContestEntry.getImages().isEmpty() || photoContestEntry.getImages().get(0) == null) {
            mView.hideImage();
            return;
        }//end if

        mView.showImage(photoContestEntry);
    }//end handleImage(PhotoContestEntry photoContestEntry)

    private void handleTitle(PhotoContestEntry photoContestEntry) {
        if(!TextUtils.isEmpty(photoContestEntry.getTitle())) {
            mView.showTitle(photoContestEntry);
        }//end if
    }//end handleTitle(PhotoContestEntry photoContestEntry)

    private void handleVotes(PhotoContestEntry photoContestEntry) {
        mView.showVotes(photoContestEntry);

        if(photoContestEntry.hasVoted()) {
            mView.showFabIconAlreadyVoted();
        } else {
            mView.showFabIconVoteAvailable();
        }//end if else
    }//end handleVotes(PhotoContestEntry photoContestEntry)

    private MySingleSubscriber<PhotoContestDetailResult> mDetailSubscriber = new MySingleSubscriber<PhotoContestDetailResult>() {
        @Override
        public void success(PhotoContestDetailResult result) {
            mPhotoDetail = result.getPhotoContestEntry();
            mPhotoDetailUser = result.getUserObject();
            if(mPhotoDetail == null) {
                mView.showDetailLoadingError();
                return;
            }//end if
            handleDetailUI(mPhotoDetail, true);
            loadRelatedPhotos(mPhotoDetail.getContestID());
        }//end success(PhotoContestDetailResult result)

        @Override
        public void error(Throwable e) {
            mView.showDetailLoadingError();
        }//end error(Throwable e)

        @Override
        public void backendError(BaseResult result) {
            mView.showDetailLoadingError();
        }//end backendError(BaseResult result)
    };//end MySingleSubscriber

    @Override
    public void onDestroy() {
        mDisposables.clear();
    }//end onDestroy()
}//end class
