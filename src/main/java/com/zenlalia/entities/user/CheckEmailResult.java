/*
 * Holds the registered flag from an email check response and carries it across Parcelable
 * boundaries after the base result's fields.
 */
package com.zenlalia.entities.user;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;

import org.simpleframework.xml.Element;

/**
 * CheckEmailResult
 * Represents a result from service where you check if email is already registered
 */
public class CheckEmailResult extends BaseResult {

    @Element(name = "registered")
    private boolean mIsRegistered;

    public boolean isRegistered() {
        return mIsRegistered;
    }

    public void setIsRegistered(boolean isRegistered) {
        mIsRegistered = isRegistered;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is encoded as one byte, 1 for true and 0 for false, and the protected
        // constructor must read exactly one byte at this same position.
        dest.writeByte(this.mIsRegistered ? (byte) 1 : (byte) 0);
    }

    public CheckEmailResult() {
    }

    protected CheckEmailResult(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, so the 1 written above maps back to true and the 0 maps
        // back to false.
        this.mIsRegistered = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckEmailResult> CREATOR = new Creator<CheckEmailResult>() {
        public CheckEmailResult createFromParcel(Parcel source) {
            return new CheckEmailResult(source);
        }

        public CheckEmailResult[] newArray(int size) {
            return new CheckEmailResult[size];
        }
    };
}
