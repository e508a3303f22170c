// Stand-in for com.google.android.gms.ads.VideoOptions of play-services-ads (Google Mobile Ads SDK).
package com.google.android.gms.ads;

/**
 * Holds only the start-muted flag, true unless the builder sets it otherwise.
 */
public final class VideoOptions {

    private final boolean mStartMuted;

    private VideoOptions(Builder builder) {
        mStartMuted = builder.mStartMuted;
    }

    public boolean getStartMuted() {
        return mStartMuted;
    }

    public static final class Builder {
        private boolean mStartMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            mStartMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
