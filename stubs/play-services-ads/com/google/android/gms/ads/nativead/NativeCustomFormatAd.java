// Stand-in for com.google.android.gms.ads.nativead.NativeCustomFormatAd of play-services-ads (Google
// Mobile Ads SDK): the assets and reporting calls the app uses. The stand-in never delivers one.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {

    /** The text asset with this name, or null. */
    CharSequence getText(String assetName);

    /** The image asset with this name, or null. */
    NativeAd.Image getImage(String assetName);

    void recordImpression();

    /** Reports a click on the named asset. */
    void performClick(String assetName);

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
