/*
 * Carries the search filters of a deep link: a type code, seven optional FilterItem filters and a
 * free-text search term, each filled from XML only when present. As a Parcelable it writes the
 * seven filters first, in a fixed order, then the type and the term, and the Parcel constructor
 * reads them back in exactly that order. Reordering one side without the other would shift every
 * later value onto the wrong field. DeepLinkingData embeds an instance and delegates to this class
 * when it is itself parceled.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.FilterItem;

import org.simpleframework.xml.Element;

public class DeepLinkingSearchParams implements Parcelable {

    /**
     * A missing type element leaves this at 0, which readers cannot tell apart from an explicit 0
     * in the XML.
     */
    @Element(name = "type", required = false)
    private int mType;

    @Element(name = "category", required = false)
    private FilterItem mCategory;

    @Element(name = "subcategory", required = false)
    private FilterItem mSubcategory;

    @Element(name = "country", required = false)
    private FilterItem mCountry;

    @Element(name = "region", required = false)
    private FilterItem mRegion;

    @Element(name = "brand", required = false)
    private FilterItem mBrand;

    @Element(name = "firm", required = false)
    private FilterItem mFirm;

    @Element(name = "fotoContest", required = false)
    private FilterItem mFotoContest;

    @Element(name = "searchTerm", required = false)
    private String mSearchTerm;


    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public FilterItem getCategory() {
        return mCategory;
    }

    public void setCategory(FilterItem category) {
        mCategory = category;
    }

    public FilterItem getSubcategory() {
        return mSubcategory;
    }

    public void setSubcategory(FilterItem subcategory) {
        mSubcategory = subcategory;
    }

    public FilterItem getCountry() {
        return mCountry;
    }

    public void setCountry(FilterItem country) {
        mCountry = country;
    }

    public FilterItem getRegion() {
        return mRegion;
    }

    public void setRegion(FilterItem region) {
        mRegion = region;
    }

    public FilterItem getBrand() {
        return mBrand;
    }

    public void setBrand(FilterItem brand) {
        mBrand = brand;
    }

    public FilterItem getFirm() {
        return mFirm;
    }

    public void setFirm(FilterItem firm) {
        mFirm = firm;
    }

    public FilterItem getFotoContest() {
        return mFotoContest;
    }

    public void setFotoContest(FilterItem fotoContest) {
        mFotoContest = fotoContest;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored and 0 is passed for each nested filter; a null filter is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.mCategory, 0);
        dest.writeParcelable(this.mSubcategory, 0);
        dest.writeParcelable(this.mCountry, 0);
        dest.writeParcelable(this.mRegion, 0);
        dest.writeParcelable(this.mBrand, 0);
        dest.writeParcelable(this.mFirm, 0);
        dest.writeParcelable(this.mFotoContest, 0);
        dest.writeInt(this.mType);
        dest.writeString(this.mSearchTerm);
    }

    public DeepLinkingSearchParams() {
    }

    /**
     * FilterItem's class loader is used so that the nested filters can be found when the parcel is
     * unpacked.
     */
    protected DeepLinkingSearchParams(Parcel in) {
        this.mCategory = in.readParcelable(FilterItem.class.getClassLoader());
        this.mSubcategory = in.readParcelable(FilterItem.class.getClassLoader());
        this.mCountry = in.readParcelable(FilterItem.class.getClassLoader());
        this.mRegion = in.readParcelable(FilterItem.class.getClassLoader());
        this.mBrand = in.readParcelable(FilterItem.class.getClassLoader());
        this.mFirm = in.readParcelable(FilterItem.class.getClassLoader());
        this.mFotoContest = in.readParcelable(FilterItem.class.getClassLoader());
        this.mType = in.readInt();
        // readString returns null when the term was written as null, so an absent search term
        // survives the round trip.
        this.mSearchTerm = in.readString();
    }

    public static final Creator<DeepLinkingSearchParams> CREATOR = new Creator<DeepLinkingSearchParams>() {
        @Override
        public DeepLinkingSearchParams createFromParcel(Parcel source) {
            return new DeepLinkingSearchParams(source);
        }

        @Override
        public DeepLinkingSearchParams[] newArray(int size) {
            return new DeepLinkingSearchParams[size];
        }
    };
}
