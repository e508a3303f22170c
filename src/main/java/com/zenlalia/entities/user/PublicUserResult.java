/*
 * Wraps the public profile parsed from the required user element. It passes the profile through a
 * Parcel after the base result's fields, nesting it through PublicUserProfile's own Parcelable
 * code.
 */
package com.zenlalia.entities.user;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;

import org.simpleframework.xml.Element;

/**
 * PublicUserResult
 * <p/>
 * Result of user details with public informations
 */
public class PublicUserResult extends BaseResult {
    @Element(name = "user")
    private PublicUserProfile mPublicUserProfile;

    public PublicUserProfile getPublicUserProfile() {
        return mPublicUserProfile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mPublicUserProfile, flags);
    }

    public PublicUserResult() {
    }

    protected PublicUserResult(Parcel in) {
        super(in);
        // The profile's class loader lets the parcel find PublicUserProfile.CREATOR to rebuild the
        // nested object; a profile written as null comes back as null.
        this.mPublicUserProfile = in.readParcelable(PublicUserProfile.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublicUserResult> CREATOR = new Creator<PublicUserResult>() {
        public PublicUserResult createFromParcel(Parcel source) {
            return new PublicUserResult(source);
        }

        public PublicUserResult[] newArray(int size) {
            return new PublicUserResult[size];
        }
    };
}
