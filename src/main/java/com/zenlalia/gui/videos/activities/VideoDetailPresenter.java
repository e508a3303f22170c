/*
 * Loads one video's details and its related videos through ApiMethods and turns each outcome into
 * calls on the view. Call setVideoID first: loadVideo and loadRelatedVideos both read the ID from
 * the shared mRequest and throw if it is not positive. Results arrive on the Android main thread
 * in two subscriber fields, which route success, error and backend error to the matching view
 * methods. Every subscription is kept in mDisposables until onDestroy clears it. The loaded Video
 * stays in mVideoDetail so that getVideoDetail and the YouTube-ready callback can use it later.
 */
package com.zenlalia.gui.videos.activities;

import android.text.TextUtils;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.request.DefaultIDRequest;
import com.zenlalia.entities.video.Video;
import com.zenlalia.entities.video.VideoDetailResult;
import com.zenlalia.entities.video.VideoListResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class VideoDetailPresenter implements VideoDetailContract.Presenter {
    private final VideoDetailContract.View mView;
    private final ApiMethods mApiMethods;

    /**
     * Stored here, but the requests read the ID from mRequest.
     */
    private long mVideoID;
    private DefaultIDRequest mRequest;
    /**
     * Holds the subscription from each load call. clear() in onDestroy disposes them, and the
     * container can still take new ones afterwards.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Null until a detail request succeeds. It is replaced on each later successful load.
     */
    public Video mVideoDetail;

    /**
     * The same subscriber object is passed to every loadRelatedVideos subscription, so all of them
     * share these callbacks.
     */
    private MySingleSubscriber<VideoListResult> mRelatedVideosSubscriber = new MySingleSubscriber<VideoListResult>() {
        @Override
        public void success(VideoListResult result) {
            handleRelatedVideoResult(result);
        }

        @Override
        public void error(Throwable error) {
            mView.showRelatedError();
        }

        @Override
        public void backendError(BaseResult detailResult) {
            mView.showRelatedError();
        }
    };

    private MySingleSubscriber<VideoDetailResult> mVideoDetailSubscriber = new MySingleSubscriber<VideoDetailResult>() {
        @Override
        public void success(VideoDetailResult result) {
            handleVideoDetailResult(result);
        }

        @Override
        public void error(Throwable error) {
            mView.showDetailLoadingError();
        }

        // A backend failure for the detail also puts the related section into its error state, so
        // both sections show an error.
        @Override
        public void backendError(BaseResult detailResult) {
            mView.showBackendError(detailResult);
            mView.showRelatedError();
        }
    };

    public VideoDetailPresenter(VideoDetailContract.View view, ApiMethods apiMethods) {
        mView = view;
        mApiMethods = apiMethods;
        mRequest = new DefaultIDRequest();
    }

    @Override
    public void setVideoID(long videoID) {
        mVideoID = videoID;
        mRequest.setID(mVideoID);
    }

    @Override
    public void loadVideo() {
        // Rejects an ID of zero or below before any request is built.
        if (mRequest.getID() <= 0) {
            throw new IllegalArgumentException("No video id set! please call setVideoID(long videoID) first");
        }
        // doOnSubscribe registers the disposable as soon as the request starts, so onDestroy can
        // cancel a request that is still running. observeOn delivers the callbacks on the main
        // thread, where they touch views.
        mApiMethods
                .getVideoDetail(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(mVideoDetailSubscriber);
    }

    @Override
    public void loadRelatedVideos() {
        if (mRequest.getID() <= 0) {
            throw new IllegalArgumentException("No video id set! please call setVideoID(long videoID) first");
        }
        mApiMethods.getRelatedVideos(mRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(mRelatedVideosSubscriber);
    }

    private void handleRelatedVideoResult(VideoListResult result) {
        List<Video> relatedVideos = result.getVideos();
        // An empty result is shown as the related-videos error, not as an empty list.
        if (relatedVideos.isEmpty()) {
            mView.showRelatedError();
        } else {
            addAdItem(relatedVideos);
            mView.showRelatedVideos(relatedVideos);
        }
    }

    /**
     * Changes the result's list in place. A list of 4 or more videos gets one null entry at the
     * end: 5 videos become 6 with the last one null, while 3 videos stay 3.
     */
    private void addAdItem(List<Video> list) {
        if (list.size() >= 4) {
            list.add(null);
        }
    }

    /**
     * The video is stored before the view calls, so getVideoDetail and
     * onYoutubeInitializationCompleted already see it while they run.
     */
    private void handleVideoDetailResult(VideoDetailResult result) {
        mVideoDetail = result.getVideo();
        mView.showLoadingSuccessful(mVideoDetail);
        mView.showVideoDetail(mVideoDetail);
        mView.cueVideo(mVideoDetail.getYoutubeID());
        mView.showShareIntent(mVideoDetail);
        handleTracking(mVideoDetail);
    }

    @Override
    public Video getVideoDetail() {
        return mVideoDetail;
    }

    /**
     * Tracking runs only when the share URL is neither null nor empty.
     */
    private void handleTracking(Video video) {
        if (!TextUtils.isEmpty(video.getShareURL())) {
            mView.trackLoading(video);
        }
    }

    /**
     * Cues the loaded video again once the player is ready. If the detail has not arrived yet,
     * this does nothing and handleVideoDetailResult cues the video when it does.
     */
    @Override
    public void onYoutubeInitializationCompleted() {
        if (mVideoDetail != null) {
            mView.cueVideo(mVideoDetail.getYoutubeID());
        }
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
    }
}
