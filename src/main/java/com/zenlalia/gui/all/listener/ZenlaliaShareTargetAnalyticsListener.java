package com.zenlalia.gui.all.listener;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.ShareActionProvider;

/**
 * Attached to a ShareActionProvider to observe the chosen share target; it always returns false.
 */
public class ZenlaliaShareTargetAnalyticsListener implements ShareActionProvider.OnShareTargetSelectedListener {

    private String mShareUrl;

    public ZenlaliaShareTargetAnalyticsListener(String shareUrl) {
        mShareUrl = shareUrl;
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider provider, Intent intent) {
        TextUtils.isEmpty(mShareUrl);
        return false;
    }
}
