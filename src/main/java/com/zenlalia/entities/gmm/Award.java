/*
 * Carries a single award image URL, filled from XML and passed between Android components as a
 * Parcelable.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class Award implements Parcelable {

    /**
     * Required by default, so XML without awardImageURL does not parse.
     */
    @Element(name = "awardImageURL")
    private String mAwardImageURL;

    public String getAwardImageURL() {
        return mAwardImageURL;
    }

    public void setAwardImageURL(String awardImageURL) {
        this.mAwardImageURL = awardImageURL;
    }

    protected Award(Parcel in) {
        // Reads the one string writeToParcel writes; a null URL comes back as null.
        mAwardImageURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAwardImageURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Award> CREATOR = new Creator<Award>() {
        @Override
        public Award createFromParcel(Parcel in) {
            return new Award(in);
        }

        @Override
        public Award[] newArray(int size) {
            return new Award[size];
        }
    };
}
