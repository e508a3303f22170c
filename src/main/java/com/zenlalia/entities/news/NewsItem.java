/*
 * Models one news article that Simple XML parses and that Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor share one fixed field order: id, title,
 * teaser, timestamp, then images.
 */
package com.zenlalia.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Image;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One news article of the news list ("article" inside "articles"). timestamp is in milliseconds
 * since 1970. Only the id is required; an absent images list stays empty.
 */
@Root(name = "article")
public class NewsItem implements Parcelable {

    @Element(name = "id")
    private long mID;
    @Element(name = "title", required = false)
    private String mTitle;
    @Element(name = "teaser", required = false)
    private String mTeaser;
    /**
     * An absent timestamp leaves 0, which reads as the start of 1970 rather than as a missing
     * value.
     */
    @Element(name = "timestamp", required = false)
    private long mTimestamp;
    @ElementList(name = "images", required = false)
    private List<Image> mImages = new ArrayList<>();

    public NewsItem() {
    }

    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        mID = ID;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTeaser() {
        return mTeaser;
    }

    public void setTeaser(String teaser) {
        mTeaser = teaser;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public List<Image> getImages() {
        return mImages;
    }

    /**
     * Stores the caller's list itself, without copying it and without replacing null. A null set
     * here stays null, and later changes to the caller's list show up here.
     */
    public void setImages(List<Image> images) {
        mImages = images;
    }

    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading constructor reads in this order.
        dest.writeLong(mID);
        // Title and teaser may be null; writeString and readString carry null through unchanged.
        dest.writeString(mTitle);
        dest.writeString(mTeaser);
        dest.writeLong(mTimestamp);
        // Writes the count and then each image. A null list is written as a count of -1, and
        // createTypedArrayList turns that back into null.
        dest.writeTypedList(mImages);
    }

    /**
     * Reads fields in writeToParcel's order, so any change to one side must also be made to the
     * other.
     */
    protected NewsItem(Parcel in) {
        mID = in.readLong();
        mTitle = in.readString();
        mTeaser = in.readString();
        mTimestamp = in.readLong();
        mImages = in.createTypedArrayList(Image.CREATOR);
    }
}
