/*
 * Describes one menu entry received as XML, with an id, title, icon URL and target URL that must
 * all be present for parsing to succeed. It also holds a Bitmap that is never parsed and is
 * attached later through setBitmap. The parcel form writes the four parsed values and then the
 * bitmap, and the Parcel constructor reads them in the same order.
 */
package com.zenlalia.entities.startpage;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class MenuItem implements Parcelable {

    @Element(name = "id")
    private int mID;

    @Element(name = "title")
    private String mTitle;

    @Element(name = "iconURL")
    private String mIconUrl;


    @Element(name = "targetURL")
    private String mTargetURL;


    /**
     * Not annotated, so XML parsing leaves it null until setBitmap is called; it still travels in
     * the parcel form.
     */
    private Bitmap mBitmap;

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }


    public int getID() {
        return mID;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getTargetURL() {
        return mTargetURL;
    }

    public MenuItem() {
    }

    protected MenuItem(Parcel in) {
        this.mID = in.readInt();
        this.mTitle = in.readString();
        this.mIconUrl = in.readString();
        this.mTargetURL = in.readString();
        this.mBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mID);
        dest.writeString(this.mTitle);
        dest.writeString(this.mIconUrl);
        dest.writeString(this.mTargetURL);
        // A null bitmap is written as a null marker and read back as null.
        dest.writeParcelable(this.mBitmap, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
