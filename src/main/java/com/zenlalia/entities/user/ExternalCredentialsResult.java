/*
 * Models the answer to an external-credentials lookup: whether the account is registered, whether
 * the external credentials are valid, and an optional auth token. The XML parser fills the three
 * fields, and setters let callers change them. The Parcelable code writes the base result's
 * fields, then the two flags as bytes, then the token, and reads them back in that exact order.
 */
package com.zenlalia.entities.user;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;

import org.simpleframework.xml.Element;

/**
 * ExternalCredentialsResult
 * <p/>
 * Result of external service credentials search
 */
public class ExternalCredentialsResult extends BaseResult {
    @Element(name = "registered")
    private boolean mIsRegistered;

    @Element(name = "externalCredentialsAreValid")
    private boolean mIsExternalCredentialsValid;

    /**
     * The token element is optional, so the field stays null when the response omits it;
     * readString returns that null unchanged after parceling.
     */
    @Element(name = "authToken", required = false)
    private String mAuthToken;

    public boolean isRegistered() {
        return mIsRegistered;
    }

    public void setRegistered(boolean isRegistered) {
        mIsRegistered = isRegistered;
    }

    public boolean isExternalCredentialsValid() {
        return mIsExternalCredentialsValid;
    }

    public void setExternalCredentialsValid(boolean isExternalCredentialsValid) {
        mIsExternalCredentialsValid = isExternalCredentialsValid;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag takes one byte, 1 for true and 0 for false. Swapping these two writes without
        // swapping the two reads in the constructor would exchange the flags.
        dest.writeByte(this.mIsRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsExternalCredentialsValid ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAuthToken);
    }

    public ExternalCredentialsResult() {
    }

    protected ExternalCredentialsResult(Parcel in) {
        super(in);
        this.mIsRegistered = in.readByte() != 0;
        this.mIsExternalCredentialsValid = in.readByte() != 0;
        this.mAuthToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExternalCredentialsResult> CREATOR = new Creator<ExternalCredentialsResult>() {
        public ExternalCredentialsResult createFromParcel(Parcel source) {
            return new ExternalCredentialsResult(source);
        }

        public ExternalCredentialsResult[] newArray(int size) {
            return new ExternalCredentialsResult[size];
        }
    };
}
