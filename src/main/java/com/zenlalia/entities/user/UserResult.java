/*
 * Carries an optional UserObject from the response's user element and parcels it after the base
 * result's fields, nesting the user through its own Parcelable code.
 */
package com.zenlalia.entities.user;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;

import org.simpleframework.xml.Element;

/**
 * UserResult
 * <p/>
 * Result holding the user object.
 */
public class UserResult extends BaseResult {

    /**
     * With required = false, responses without a user element still parse; the field then stays
     * null, and the parcel round trip keeps it null.
     */
    @Element(name = "user", required = false)
    private UserObject mUserObject;

    public UserObject getUserObject() {
        return mUserObject;
    }

    public void setUserObject(UserObject userObject) {
        mUserObject = userObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested user is written with flags 0, not with the flags given to this method.
        dest.writeParcelable(this.mUserObject, 0);
    }

    public UserResult() {
    }

    protected UserResult(Parcel in) {
        super(in);
        this.mUserObject = in.readParcelable(UserObject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserResult> CREATOR = new Creator<UserResult>() {
        public UserResult createFromParcel(Parcel source) {
            return new UserResult(source);
        }

        public UserResult[] newArray(int size) {
            return new UserResult[size];
        }
    };
}
