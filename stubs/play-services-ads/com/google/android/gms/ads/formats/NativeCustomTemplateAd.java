// Stand-in for com.google.android.gms.ads.formats.NativeCustomTemplateAd (the older custom-template
// native ad) of play-services-ads (Google Mobile Ads SDK). The app only uses the type and its
// listeners; the stand-in never delivers one.
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {

    interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}
