/*
 * Models one video entry as Simple XML reads it from a response, and lets it travel between
 * Android components as a Parcelable. Six elements are required by the mapping, while description,
 * shareURL and youtubeId are optional and stay null when absent. writeToParcel and the protected
 * Parcel constructor handle all nine fields in one fixed order, and CREATOR builds instances
 * through that constructor. VideoDetailResult and VideoListResult embed videos through this
 * CREATOR.
 */
package com.zenlalia.entities.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Image;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class Video implements Parcelable {

    @Element(name = "id")
    private long mID;

    @Element(name = "title")
    private String mTitle;

    @Element(name = "shortText")
    private String mShortText;

    @ElementList(name = "images")
    private List<Image> mImages;

    @Element(name = "viewCount")
    private int mViewCount;

    /**
     * Duration stays the raw text from the response; nothing here parses it into a number.
     */
    @Element(name = "duration")
    private String mDuration;

    /**
     * The three optional elements below may be null after parsing, and writeString and readString
     * carry null through the Parcel unchanged.
     */
    @Element(name = "description", required = false)
    private String mDescription;

    @Element(name = "shareURL", required = false)
    private String mShareURL;

    @Element(name = "youtubeId", required = false)
    private String mYoutubeID;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getShareURL() {
        return mShareURL;
    }

    public void setShareURL(String shareURL) {
        mShareURL = shareURL;
    }

    public String getYoutubeID() {
        return mYoutubeID;
    }

    public void setYoutubeID(String youtubeID) {
        mYoutubeID = youtubeID;
    }

    public int getViewCount() {
        return mViewCount;
    }

    public void setViewCount(int viewCount) {
        mViewCount = viewCount;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getShortText() {
        return mShortText;
    }

    public void setShortText(String shortText) {
        mShortText = shortText;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        mImages = images;
    }

    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        mID = ID;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public Video() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them. A new field
        // must go at the same position in both methods, or every later value is read from the
        // wrong place.
        dest.writeLong(this.mID);
        dest.writeString(this.mTitle);
        dest.writeString(this.mShortText);
        // A null image list is written as a -1 count, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.mImages);
        dest.writeInt(this.mViewCount);
        dest.writeString(this.mDuration);
        dest.writeString(this.mDescription);
        dest.writeString(this.mShareURL);
        dest.writeString(this.mYoutubeID);
    }

    /**
     * Reads back what writeToParcel wrote, field for field and in the same order; CREATOR calls
     * this constructor.
     */
    protected Video(Parcel in) {
        this.mID = in.readLong();
        this.mTitle = in.readString();
        this.mShortText = in.readString();
        this.mImages = in.createTypedArrayList(Image.CREATOR);
        this.mViewCount = in.readInt();
        this.mDuration = in.readString();
        this.mDescription = in.readString();
        this.mShareURL = in.readString();
        this.mYoutubeID = in.readString();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
