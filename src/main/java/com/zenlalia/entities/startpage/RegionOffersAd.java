/*
 * Holds an ad's title, text and image, filled from XML by Simple XML where each element may be
 * absent, and carries them between Android components as a Parcelable.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Image;

import org.simpleframework.xml.Element;

/**
 * The advertisement a regional firm shows on the start page ("ad" inside the firm).
 */
public class RegionOffersAd implements Parcelable {

    @Element(name = "title", required = false)
    private String mTitle;
    @Element(name = "text", required = false)
    private String mText;
    @Element(name = "image", required = false)
    private Image mImage;

    /**
     * Left empty so Simple XML can create the object and then set the annotated fields.
     */
    public RegionOffersAd() {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public Image getImage() {
        return mImage;
    }

    public void setImage(Image image) {
        mImage = image;
    }

    public static final Creator<RegionOffersAd> CREATOR = new Creator<RegionOffersAd>() {
        @Override
        public RegionOffersAd createFromParcel(Parcel in) {
            return new RegionOffersAd(in);
        }

        @Override
        public RegionOffersAd[] newArray(int size) {
            return new RegionOffersAd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, text, then image; the Parcel constructor reads them in exactly this order, so
     * a new field must be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mText);
        dest.writeParcelable(mImage, flags);
    }

    protected RegionOffersAd(Parcel in) {
        mTitle = in.readString();
        mText = in.readString();
        // Image's own class loader lets the nested Parcelable be rebuilt; an image written as null
        // reads back as null.
        mImage = in.readParcelable(Image.class.getClassLoader());
    }
}
