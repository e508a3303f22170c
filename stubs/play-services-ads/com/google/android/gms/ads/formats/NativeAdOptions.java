// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions (the older native-ad options) of
// play-services-ads (Google Mobile Ads SDK).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Only video options are kept. The SDK's options also carry image and AdChoices placement
 * settings.
 */
public final class NativeAdOptions {

    private final VideoOptions mVideoOptions;

    private NativeAdOptions(Builder builder) {
        mVideoOptions = builder.mVideoOptions;
    }

    public VideoOptions getVideoOptions() {
        return mVideoOptions;
    }

    public static final class Builder {
        private VideoOptions mVideoOptions;

        public Builder() {
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            mVideoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
