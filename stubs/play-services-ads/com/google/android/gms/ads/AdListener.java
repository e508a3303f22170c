// Stand-in for com.google.android.gms.ads.AdListener of play-services-ads (Google Mobile Ads SDK).
// In this stand-in no ad ever loads, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
