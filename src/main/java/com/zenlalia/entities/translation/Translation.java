/*
 * Holds a title and a description read from optional XML elements by Simple XML, and carries them
 * across Android components as a Parcelable.
 */
package com.zenlalia.entities.translation;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * Title and description of an item in one language (HTML allowed in the description).
 */
public class Translation implements Parcelable {

    @Element(name = "title", required = false)
    private String mTitle;
    @Element(name = "description", required = false)
    private String mDescription;

    public Translation() {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * The static field the Parcelable contract looks up; it rebuilds each instance through the
     * protected Parcel constructor.
     */
    public static final Creator<Translation> CREATOR = new Creator<Translation>() {
        @Override
        public Translation createFromParcel(Parcel in) {
            return new Translation(in);
        }

        @Override
        public Translation[] newArray(int size) {
            return new Translation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Title goes before description, the order in which the Parcel constructor reads them back;
     * either may be null, as writeString and readString round-trip null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mDescription);
    }

    protected Translation(Parcel in) {
        mTitle = in.readString();
        mDescription = in.readString();
    }
}
