// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView of play-services-ads (Google
// Mobile Ads SDK): a plain FrameLayout that never shows an ad. loadAd answers, asynchronously on the
// main looper, with AdListener.onAdFailedToLoad (no fill); getAdSize stays null since nothing loads.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AdSize[] mAdSizes;
    private String mAdUnitId;
    private AdListener mAdListener;
    private AdSize mLoadedAdSize;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdManagerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdSizes(AdSize... adSizes) {
        if (adSizes == null || adSizes.length == 0) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        mAdSizes = adSizes.clone();
    }

    public AdSize[] getAdSizes() {
        return mAdSizes == null ? null : mAdSizes.clone();
    }

    /** The size of the loaded ad; null while no ad has loaded (always, in this stand-in). */
    public AdSize getAdSize() {
        return mLoadedAdSize;
    }

    public void setAdUnitId(String adUnitId) {
        if (mAdUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdManagerAdView.");
        }
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (mAdUnitId == null || mAdSizes == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // the listener is read when the answer arrives, so one set right after loadAd still hears it
        mMainHandler.post(() -> {
            AdListener listener = mAdListener;
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** Drops a pending answer and the listener; the view loads nothing after this. */
    public void destroy() {
        mMainHandler.removeCallbacksAndMessages(null);
        mAdListener = null;
    }
}
