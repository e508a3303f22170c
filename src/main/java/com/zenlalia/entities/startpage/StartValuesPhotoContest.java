/*
 * Describes a photo contest summary with a required id, name and closed state parsed from XML, and
 * carries it between Android components as a Parcelable.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class StartValuesPhotoContest implements Parcelable {

    @Element(name = "id")
    private long mID;

    @Element(name = "name")
    private String mName;

    /**
     * Simple XML converts the element text to a boolean; a missing element fails the parse.
     */
    @Element(name = "closed")
    private boolean mClosed;


    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        mID = ID;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void setClosed(boolean closed) {
        mClosed = closed;
    }

    public StartValuesPhotoContest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mID);
        dest.writeString(this.mName);
        // The flag is stored as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.mClosed ? (byte) 1 : (byte) 0);
    }

    protected StartValuesPhotoContest(Parcel in) {
        this.mID = in.readLong();
        this.mName = in.readString();
        // Any nonzero byte reads as closed, so the 1 written above comes back as true and 0 as
        // false.
        this.mClosed = in.readByte() != 0;
    }

    public static final Creator<StartValuesPhotoContest> CREATOR = new Creator<StartValuesPhotoContest>() {
        @Override
        public StartValuesPhotoContest createFromParcel(Parcel source) {
            return new StartValuesPhotoContest(source);
        }

        @Override
        public StartValuesPhotoContest[] newArray(int size) {
            return new StartValuesPhotoContest[size];
        }
    };
}
