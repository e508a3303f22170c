// Stand-in for com.google.android.youtube.player.YouTubePlayer of the YouTube Android Player API,
// which no registry serves. Only the playback listener interface the app implements.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
