// Stand-in for com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener of
// play-services-ads (Google Mobile Ads SDK). Never called by the stand-in: no ad loads.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adManagerAdView);
}
