/*
 * Pairs the video detail screen with its presenter. The presenter owns the video ID and the
 * loading, and it reports progress, results and errors back through the View methods. The activity
 * implements View and calls setVideoID before any load. It calls loadVideo and loadRelatedVideos
 * together, and calls onDestroy when it finishes.
 */
package com.zenlalia.gui.videos.activities;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.video.Video;

import java.util.List;

public interface VideoDetailContract
{
   interface View
   {
      void showLoadingStarted();

      void showShareIntent(Video video);

      void showLoadingSuccessful(Video result);

      void showVideoDetail(Video video);

      void showRelatedVideos(List<Video> result);

      void showDetailLoadingError();

      void showRelatedError();

      void showBackendError(BaseResult backendResult);

      void cueVideo(String videoID);

      void trackLoading(Video video);
   }

   interface Presenter
   {
      void setVideoID(long videoID);

      void loadVideo();

      void loadRelatedVideos();

      /**
       * Returns the loaded video, or null before one is available; the activity checks for null
       * before sharing.
       */
      Video getVideoDetail();

      void onYoutubeInitializationCompleted();

      /**
       * The activity calls this in onDestroy. Requests still running are cancelled, so their
       * results reach no view.
       */
      void onDestroy();
   }
}
