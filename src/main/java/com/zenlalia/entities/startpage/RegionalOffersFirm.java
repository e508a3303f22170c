/*
 * Describes a firm shown with regional offers. The id, name, city, offer count and image are
 * required XML elements, while the ad element is optional and leaves mOffersAd null when missing.
 * The parcel form writes the scalars in declaration order, then the image and the ad as nested
 * Parcelables, and the Parcel constructor reads them back in exactly that order.
 * StartValuesRegionalOffers holds one instance and parcels it through this class.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Image;

import org.simpleframework.xml.Element;

public class RegionalOffersFirm implements Parcelable {

    @Element(name = "id")
    private long mID;

    @Element(name = "name")
    private String mName;

    @Element(name = "city")
    private String mCity;

    @Element(name = "offerCount")
    private int mOfferCount;

    /**
     * Parsed from the nested image element; Image has to be Parcelable because it is written with
     * writeParcelable.
     */
    @Element(name = "image")
    private Image mImage;

    @Element(name = "ad", required = false)
    private RegionOffersAd mOffersAd;

    public RegionOffersAd getOffersAd() {
        return mOffersAd;
    }

    public void setOffersAd(RegionOffersAd offersAd) {
        mOffersAd = offersAd;
    }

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

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public int getOfferCount() {
        return mOfferCount;
    }

    public void setOfferCount(int offerCount) {
        mOfferCount = offerCount;
    }

    public Image getImage() {
        return mImage;
    }

    public void setImage(Image image) {
        mImage = image;
    }

    public RegionalOffersFirm() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mID);
        dest.writeString(this.mName);
        dest.writeString(this.mCity);
        dest.writeInt(this.mOfferCount);
        // Passes 0 rather than the incoming flags to both nested objects; a null image or ad
        // becomes a null marker and reads back as null.
        dest.writeParcelable(this.mImage, 0);
        dest.writeParcelable(this.mOffersAd, 0);
    }

    protected RegionalOffersFirm(Parcel in) {
        this.mID = in.readLong();
        this.mName = in.readString();
        this.mCity = in.readString();
        this.mOfferCount = in.readInt();
        this.mImage = in.readParcelable(Image.class.getClassLoader());
        this.mOffersAd = in.readParcelable(RegionOffersAd.class.getClassLoader());
    }

    public static final Creator<RegionalOffersFirm> CREATOR = new Creator<RegionalOffersFirm>() {
        @Override
        public RegionalOffersFirm createFromParcel(Parcel source) {
            return new RegionalOffersFirm(source);
        }

        @Override
        public RegionalOffersFirm[] newArray(int size) {
            return new RegionalOffersFirm[size];
        }
    };
}
