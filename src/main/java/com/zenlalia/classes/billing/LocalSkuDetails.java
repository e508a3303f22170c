package com.zenlalia.classes.billing;

/**
 * Holder filled by BillingUtils.getDetails. Title and duration hold string resource ids. Days and
 * duration stay 0 when no day suffix matched.
 */
public class LocalSkuDetails {
    private int mDays;
    private boolean mIsCombo;
    private int mTitle;
    private int mDuration;

    public int getDays() {
        return mDays;
    }

    public void setDays(int mDays) {
        this.mDays = mDays;
    }

    public boolean isCombo() {
        return mIsCombo;
    }

    public void setCombo(boolean mIsCombo) {
        this.mIsCombo = mIsCombo;
    }

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int mTitle) {
        this.mTitle = mTitle;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }
}
