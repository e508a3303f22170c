// Stand-in for com.google.android.gms.ads.AdSize of play-services-ads (Google Mobile Ads SDK): the
// app's ad code needs an API mix no served SDK version has. Only the sizes the app requests.
package com.google.android.gms.ads;

public final class AdSize {

    /** 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** 300x250 dp medium rectangle. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return mWidth;
    }

    /** Height in dp. */
    public int getHeight() {
        return mHeight;
    }

    /** "WIDTHxHEIGHT", e.g. "320x50"; the app tells small banners apart by this prefix. */
    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize)) {
            return false;
        }
        AdSize that = (AdSize) other;
        return mWidth == that.mWidth && mHeight == that.mHeight;
    }

    @Override
    public int hashCode() {
        return 31 * mWidth + mHeight;
    }
}
