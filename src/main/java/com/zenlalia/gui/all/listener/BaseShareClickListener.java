/*
 * Sends one analytics event per click from tracking values stored beforehand; subclasses set the
 * values and then call super.onClick.
 */
package com.zenlalia.gui.all.listener;

import android.text.TextUtils;
import android.view.View;

import com.zenlalia.ZenlaliaApplication;

public class BaseShareClickListener implements View.OnClickListener {

    private String mCategory;
    private String mAction;
    private String mLabel;
    private long mValue;

    @Override
    public void onClick(final View view) {
        if (hasTrackingValues()) {
            ZenlaliaApplication.get().getAnalyticsManager().trackEvent(mCategory, mAction, mLabel, mValue);
        }
    }

    private boolean hasTrackingValues() {
        // Category, action and label must all be non-empty, while the numeric value may be zero;
        // until setTrackingValues is called nothing is tracked.
        return !TextUtils.isEmpty(mCategory) && !TextUtils.isEmpty(mAction) && !TextUtils.isEmpty(mLabel);
    }

    public void setTrackingValues(String category, String action, String label, long value) {
        mCategory = category;
        mAction = action;
        mLabel = label;
        mValue = value;
    }
}
