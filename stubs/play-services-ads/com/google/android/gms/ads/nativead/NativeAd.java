// Stand-in for com.google.android.gms.ads.nativead.NativeAd of play-services-ads (Google Mobile Ads
// SDK): the assets the app reads. The stand-in never loads an ad, so no instance is ever delivered.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    /** Null when the ad has no rating. */
    public abstract Double getStarRating();

    public abstract Image getIcon();

    public abstract static class Image {
        public abstract Uri getUri();

        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
