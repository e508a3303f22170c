/*
 * Carries the detail response for one photo contest entry: the BaseResult fields, the entry itself
 * and a user object, both optional in the XML. For Parcelable transport it writes the base state,
 * then the entry, then the user, and the Parcel constructor reads them back in that sequence after
 * super(in).
 */
package com.zenlalia.entities.photocontestentities;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;

import org.simpleframework.xml.Element;

public class PhotoContestDetailResult extends BaseResult {

    @Element(name = "fotoContestEntry", required = false)
    private PhotoContestEntry mPhotoContestEntry;
    @Element(name = "user", required = false)
    private UserObject mUserObject;

    public UserObject getUserObject() {
        return mUserObject;
    }

    public void setUserObject(UserObject userObject) {
        this.mUserObject = userObject;
    }

    public PhotoContestEntry getPhotoContestEntry() {
        return mPhotoContestEntry;
    }

    public void setPhotoContestEntry(PhotoContestEntry photoContestEntry) {
        this.mPhotoContestEntry = photoContestEntry;
    }

    public PhotoContestDetailResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Both nested objects are written with writeParcelable, which stores their class names and
        // accepts null, so either may be absent in the parcel.
        dest.writeParcelable(this.mPhotoContestEntry, 0);
        dest.writeParcelable(this.mUserObject, 0);
    }

    public static final Parcelable.Creator<PhotoContestDetailResult> CREATOR = new Parcelable.Creator<PhotoContestDetailResult>() {
        public PhotoContestDetailResult createFromParcel(Parcel source) {
            return new PhotoContestDetailResult(source);
        }

        public PhotoContestDetailResult[] newArray(int size) {
            return new PhotoContestDetailResult[size];
        }
    };

    protected PhotoContestDetailResult(Parcel in) {
        super(in);
        // The entry must be read before the user object because that is the order writeToParcel
        // used.
        this.mPhotoContestEntry = in.readParcelable(PhotoContestEntry.class.getClassLoader());
        this.mUserObject = in.readParcelable(UserObject.class.getClassLoader());
    }

}
