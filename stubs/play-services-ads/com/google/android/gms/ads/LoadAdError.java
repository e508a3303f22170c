// Stand-in for com.google.android.gms.ads.LoadAdError of play-services-ads (Google Mobile Ads SDK):
// the error the stand-in's loaders report, since no ad service is reachable from this build.
package com.google.android.gms.ads;

public final class LoadAdError {

    /** The request was fine but no ad was served. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int mCode;
    private final String mMessage;
    private final String mDomain;

    public LoadAdError(int code, String message, String domain) {
        mCode = code;
        mMessage = message;
        mDomain = domain;
    }

    /** Stand-in only: the error every load of this stand-in ends with. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build", "com.google.android.gms.ads");
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDomain() {
        return mDomain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + mCode + ", message=" + mMessage + ", domain=" + mDomain + "}";
    }
}
