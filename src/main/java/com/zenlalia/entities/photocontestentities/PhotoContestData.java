/*
 * Describes one photo contest: whether it is closed, its id, name, description and image, every
 * field optional in the XML. It travels as a Parcelable whose layout is a closed-flag byte, three
 * strings and the nested Image, and the Parcel constructor reads them in exactly that order.
 * Missing XML elements leave the strings and the image null and the flag false.
 */
package com.zenlalia.entities.photocontestentities;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Image;

import org.simpleframework.xml.Element;

public class PhotoContestData implements Parcelable {

    @Element(name = "closed", required = false)
    private boolean mClosed;
    @Element(name = "id", required = false)
    private String mID;
    @Element(name = "name", required = false)
    private String mName;
    @Element(name = "description", required = false)
    private String mDescription;
    @Element(name = "image", required = false)
    private Image mImage;

    public PhotoContestData() {
    }

    public Image getImage() {
        return mImage;
    }

    public void setImage(Image image) {
        this.mImage = image;
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void setClosed(boolean closed) {
        this.mClosed = closed;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getID() {
        return mID;
    }

    public void setID(String id) {
        this.mID = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public static final Parcelable.Creator<PhotoContestData> CREATOR = new Parcelable.Creator<PhotoContestData>() {
        @Override
        public PhotoContestData createFromParcel(Parcel source) {
            return new PhotoContestData(source);
        }

        @Override
        public PhotoContestData[] newArray(int size) {
            return new PhotoContestData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a byte, 1 for closed and 0 for open; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.mClosed ? (byte) 1 : (byte) 0);
        dest.writeString(this.mID);
        dest.writeString(this.mName);
        dest.writeString(this.mDescription);
        // writeParcelable records the Image's class name, so readParcelable needs a class loader
        // that can load Image; a null image is written and read back as null.
        dest.writeParcelable(this.mImage, 0);
    }

    protected PhotoContestData(Parcel in) {
        this.mClosed = in.readByte() != 0;
        this.mID = in.readString();
        this.mName = in.readString();
        this.mDescription = in.readString();
        this.mImage = in.readParcelable(Image.class.getClassLoader());
    }
}
