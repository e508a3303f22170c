// Stand-in for com.google.android.gms.ads.AdLoader of play-services-ads (Google Mobile Ads SDK).
// No ad service is reachable from this build: every loadAd ends, asynchronously on the main
// looper, with AdListener.onAdFailedToLoad (no fill); the loaded-ad listeners are never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts each loadAd as pending until its posted no-fill answer runs on the main looper, so
 * isLoading is true only in that gap; the loader keeps only the context, ad unit ID and
 * AdListener.
 */
public final class AdLoader {

    private final Context mContext;
    private final String mAdUnitId;
    private final AdListener mAdListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mPendingRequests;

    private AdLoader(Builder builder) {
        mContext = builder.mContext;
        mAdUnitId = builder.mAdUnitId;
        mAdListener = builder.mAdListener;
    }

    /** True while a request started by loadAd has not answered yet. */
    public boolean isLoading() {
        synchronized (this) {
            return mPendingRequests > 0;
        }
    }

    public void loadAd(AdManagerAdRequest request) {
        synchronized (this) {
            mPendingRequests++;
        }
        mMainHandler.post(() -> {
            synchronized (this) {
                mPendingRequests--;
            }
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static final class Builder {
        private final Context mContext;
        private final String mAdUnitId;
        private AdListener mAdListener;
        private OnAdManagerAdViewLoadedListener mAdManagerAdViewListener;
        private List<AdSize> mAdManagerAdViewSizes = Collections.emptyList();
        private NativeAd.OnNativeAdLoadedListener mNativeAdListener;
        private final Map<String, NativeCustomFormatAd.OnCustomFormatAdLoadedListener> mCustomFormatListeners =
                new LinkedHashMap<>();
        private final Map<String, NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener> mCustomTemplateListeners =
                new LinkedHashMap<>();
        private com.google.android.gms.ads.nativead.NativeAdOptions mNativeAdOptions;
        private com.google.android.gms.ads.formats.NativeAdOptions mLegacyNativeAdOptions;

        public Builder(Context context, String adUnitId) {
            mContext = context;
            mAdUnitId = adUnitId;
        }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... adSizes) {
            if (adSizes == null || adSizes.length == 0) {
                throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
            }
            mAdManagerAdViewListener = listener;
            mAdManagerAdViewSizes = new ArrayList<>(Arrays.asList(adSizes));
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            mNativeAdListener = listener;
            return this;
        }

        public Builder forCustomFormatAd(String customFormatId,
                NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener customClickListener) {
            // The click listener is ignored here, unlike the SDK, which calls it when a
            // custom-format ad is clicked.
            mCustomFormatListeners.put(customFormatId, loadedListener);
            return this;
        }

        public Builder forCustomTemplateAd(String templateId,
                NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener loadedListener,
                NativeCustomTemplateAd.OnCustomClickListener customClickListener) {
            mCustomTemplateListeners.put(templateId, loadedListener);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.nativead.NativeAdOptions options) {
            mNativeAdOptions = options;
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions options) {
            mLegacyNativeAdOptions = options;
            return this;
        }

        /**
         * The ad-format listeners, sizes and native options stored above never reach the loader,
         * so none of them affects a load.
         */
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
