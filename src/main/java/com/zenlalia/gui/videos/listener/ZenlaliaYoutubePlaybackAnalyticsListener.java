/*
 * Sends an analytics event under the "VIDEOS" category, labelled with the share URL given at
 * construction, each time the YouTube player reports that playback has started; the pause, stop,
 * buffering and seek callbacks do nothing.
 */
package com.zenlalia.gui.videos.listener;

import android.text.TextUtils;

import com.google.android.youtube.player.YouTubePlayer;
import com.zenlalia.ZenlaliaApplication;

public class ZenlaliaYoutubePlaybackAnalyticsListener implements YouTubePlayer.PlaybackEventListener {

    private String mShareUrl;

    public ZenlaliaYoutubePlaybackAnalyticsListener(String shareUrl) {
        mShareUrl = shareUrl;
    }

    @Override
    public void onPlaying() {
        // A null or empty share URL skips tracking, so no event is sent without a label.
        if (!TextUtils.isEmpty(mShareUrl)) {
            ZenlaliaApplication.get().getAnalyticsManager().trackEvent(
                    "VIDEOS",
                    "Video gestartet",
                    mShareUrl
            );
        }
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {

    }
}
