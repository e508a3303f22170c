/*
 * Records an analytics event when the user picks a share target from a ShareActionProvider. The
 * action includes the chosen app's package name, and the share URL is the label.
 */
package com.zenlalia.gui.all.listener;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.ShareActionProvider;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.classes.utils.AnalyticsManager;

public class ZenlaliaShareTargetAnalyticsListener implements ShareActionProvider.OnShareTargetSelectedListener {

    private String mShareUrl;

    public ZenlaliaShareTargetAnalyticsListener(String shareUrl) {
        mShareUrl = shareUrl;
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider provider, Intent intent) {
        // The share is tracked like ShareUtils does, with the chosen app as the action.
        if (!TextUtils.isEmpty(mShareUrl)) {
            // Falls back to "Android" when the intent or its component is null, and nothing is
            // tracked for an empty share URL.
            String target = intent != null && intent.getComponent() != null
                    ? intent.getComponent().getPackageName() : "Android";
            ZenlaliaApplication.get().getAnalyticsManager()
                    .trackEvent(AnalyticsManager.AD_SOCIAL_SHARING, "Sharing via " + target, mShareUrl);
        }
        return false;
    }
}
