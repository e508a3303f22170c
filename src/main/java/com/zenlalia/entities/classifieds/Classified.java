/*
 * Models a classified ad that Simple XML fills from the backend's XML and that Android moves
 * between components as a Parcelable. Fields get values from parsing, from the setters or from the
 * Parcel constructor. equals and hashCode cover every field. writeToParcel and the Parcel
 * constructor must keep the same field order and use matching read and write types. The images
 * list is the one field with a guard: it starts empty, and setImages copies its argument or
 * replaces null with an empty list.
 */
package com.zenlalia.entities.classifieds;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * One classified ad, as a list entry ("classified" inside classifieds, activeClassifieds, ...) or
 * as the detail of one ad. Only the id is required; absent elements leave null, 0 or false, and an
 * absent images list leaves an empty one, so getImages() is never null.
 * type is 1 for an offer and 2 for a wanted ad, as SubmitClassifiedItemRequest sends it.
 */
public class Classified implements Parcelable {

    /**
     * This is the only required element, so a classified element without an id fails to parse,
     * because Simple XML rejects a missing required element.
     */
    @Element(name = "id")
    private long mID;
    /**
     * Title and description stay null when their elements are absent.
     */
    @Element(name = "title", required = false)
    private String mTitle;
    @Element(name = "description", required = false)
    private String mDescription;
    /**
     * Price is kept as the text that arrives and is not parsed into a number; currency is a
     * separate element and may be null on its own.
     */
    @Element(name = "price", required = false)
    private String mPrice;
    @Element(name = "currency", required = false)
    private String mCurrency;
    /**
     * An absent type element leaves 0, which is neither 1 (offer) nor 2 (wanted).
     */
    @Element(name = "type", required = false)
    private int mType;
    @Element(name = "created", required = false)
    private String mCreated;
    @Element(name = "onlineStatus", required = false)
    private String mOnlineStatus;
    /**
     * The views count arrives as text and stays text; nothing here parses it.
     */
    @Element(name = "viewsCount", required = false)
    private String mViewsCount;
    /**
     * Distance and coordinates default to 0.0 when their elements are absent, so a missing
     * position reads the same as one at latitude 0, longitude 0.
     */
    @Element(name = "distance", required = false)
    private double mDistance;
    @Element(name = "lat", required = false)
    private double mLatitude;
    @Element(name = "lng", required = false)
    private double mLongitude;
    /**
     * Each flag defaults to false when its element is absent; the parcel stores each flag as one
     * byte.
     */
    @Element(name = "top", required = false)
    private boolean mTop;
    @Element(name = "vip", required = false)
    private boolean mVip;
    @Element(name = "inactive", required = false)
    private boolean mInactive;
    @Element(name = "onWatchlist", required = false)
    private boolean mOnWatchList;
    @Element(name = "showAddress", required = false)
    private boolean mShowAddress;
    @Element(name = "showPhone", required = false)
    private boolean mShowPhone;
    /**
     * The phone number and the showPhone flag are separate elements; nothing in this class ties
     * one to the other.
     */
    @Element(name = "phoneNumber", required = false)
    private String mPhoneNumber;
    /**
     * The open-questions count is 0 when the element is absent.
     */
    @Element(name = "openQuestions", required = false)
    private int mOpenQuestions;
    /**
     * Category and subcategory ids default to 0 when absent. Their names are separate optional
     * elements, so a name can be null even when its id is set.
     */
    @Element(name = "categoryId", required = false)
    private long mCategoryID;
    @Element(name = "categoryName", required = false)
    private String mCategoryName;
    @Element(name = "subcategoryId", required = false)
    private long mSubcategoryID;
    @Element(name = "subcategoryName", required = false)
    private String mSubcategoryName;
    @Element(name = "shareURL", required = false)
    private String mShareUrl;
    /**
     * The translated title and description sit beside mTitle and mDescription rather than
     * replacing them, and either may be null.
     */
    @Element(name = "titleTranslated", required = false)
    private String mTranslatedTitle;
    @Element(name = "descriptionTranslated", required = false)
    private String mTranslatedDescription;
    /**
     * Kept as one opaque string that this class never parses.
     */
    @Element(name = "targetingParameters", required = false)
    private String mTargetingParameters;
    @ElementList(name = "images", required = false)
    private List<Image> mImages = new ArrayList<>();

    /**
     * Simple XML needs this no-argument constructor to create the object before it fills the
     * fields.
     */
    public Classified() {
    }

    public long getID() {
        return mID;
    }

    public void setID(long value) {
        mID = value;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String value) {
        mTitle = value;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String value) {
        mDescription = value;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String value) {
        mPrice = value;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String value) {
        mCurrency = value;
    }

    public int getType() {
        return mType;
    }

    public void setType(int value) {
        mType = value;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String value) {
        mCreated = value;
    }

    public String getOnlineStatus() {
        return mOnlineStatus;
    }

    public void setOnlineStatus(String value) {
        mOnlineStatus = value;
    }

    public String getViewsCount() {
        return mViewsCount;
    }

    public void setViewsCount(String value) {
        mViewsCount = value;
    }

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(double value) {
        mDistance = value;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double value) {
        mLatitude = value;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double value) {
        mLongitude = value;
    }

    public boolean isTop() {
        return mTop;
    }

    public void setTop(boolean value) {
        mTop = value;
    }

    public boolean isVip() {
        return mVip;
    }

    public void setVip(boolean value) {
        mVip = value;
    }

    public boolean isInactive() {
        return mInactive;
    }

    public void setInactive(boolean value) {
        mInactive = value;
    }

    public boolean isOnWatchList() {
        return mOnWatchList;
    }

    public void setOnWatchList(boolean value) {
        mOnWatchList = value;
    }

    public boolean isShowAddress() {
        return mShowAddress;
    }

    public void setShowAddress(boolean value) {
        mShowAddress = value;
    }

    public boolean isShowPhone() {
        return mShowPhone;
    }

    public void setShowPhone(boolean value) {
        mShowPhone = value;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String value) {
        mPhoneNumber = value;
    }

    public int getOpenQuestions() {
        return mOpenQuestions;
    }

    public void setOpenQuestions(int value) {
        mOpenQuestions = value;
    }

    public long getCategoryID() {
        return mCategoryID;
    }

    public void setCategoryID(long value) {
        mCategoryID = value;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String value) {
        mCategoryName = value;
    }

    public long getSubcategoryID() {
        return mSubcategoryID;
    }

    public void setSubcategoryID(long value) {
        mSubcategoryID = value;
    }

    public String getSubcategoryName() {
        return mSubcategoryName;
    }

    public void setSubcategoryName(String value) {
        mSubcategoryName = value;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String value) {
        mShareUrl = value;
    }

    public String getTranslatedTitle() {
        return mTranslatedTitle;
    }

    public void setTranslatedTitle(String value) {
        mTranslatedTitle = value;
    }

    public String getTranslatedDescription() {
        return mTranslatedDescription;
    }

    public void setTranslatedDescription(String value) {
        mTranslatedDescription = value;
    }

    public String getTargetingParameters() {
        return mTargetingParameters;
    }

    public void setTargetingParameters(String value) {
        mTargetingParameters = value;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who changes it also changes this
     * classified and its equals and hashCode results.
     */
    public List<Image> getImages() {
        return mImages;
    }

    /**
     * A null list is stored as an empty one.
     */
    public void setImages(List<Image> images) {
        // Because the argument is copied, later changes to the caller's list do not reach this
        // classified.
        mImages = images != null ? new ArrayList<>(images) : new ArrayList<>();
    }

    /**
     * Two classifieds are equal when every field is; list models use this to tell a changed entry
     * from an unchanged one.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance returns true before any field is compared.
        if (this == o) return true;
        // getClass() is used rather than instanceof, so an instance of a subclass never equals a
        // plain Classified; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        Classified that = (Classified) o;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches how the boxed Doubles hash. Strings and the image list use Objects.equals,
        // so two nulls count as equal. The lists compare element by element, in order, through
        // Image.equals.
        return mID == that.mID
                && mType == that.mType
                && Double.compare(that.mDistance, mDistance) == 0
                && Double.compare(that.mLatitude, mLatitude) == 0
                && Double.compare(that.mLongitude, mLongitude) == 0
                && mTop == that.mTop
                && mVip == that.mVip
                && mInactive == that.mInactive
                && mOnWatchList == that.mOnWatchList
                && mShowAddress == that.mShowAddress
                && mShowPhone == that.mShowPhone
                && mOpenQuestions == that.mOpenQuestions
                && mCategoryID == that.mCategoryID
                && mSubcategoryID == that.mSubcategoryID
                && Objects.equals(mTitle, that.mTitle)
                && Objects.equals(mDescription, that.mDescription)
                && Objects.equals(mPrice, that.mPrice)
                && Objects.equals(mCurrency, that.mCurrency)
                && Objects.equals(mCreated, that.mCreated)
                && Objects.equals(mOnlineStatus, that.mOnlineStatus)
                && Objects.equals(mViewsCount, that.mViewsCount)
                && Objects.equals(mPhoneNumber, that.mPhoneNumber)
                && Objects.equals(mCategoryName, that.mCategoryName)
                && Objects.equals(mSubcategoryName, that.mSubcategoryName)
                && Objects.equals(mShareUrl, that.mShareUrl)
                && Objects.equals(mTranslatedTitle, that.mTranslatedTitle)
                && Objects.equals(mTranslatedDescription, that.mTranslatedDescription)
                && Objects.equals(mTargetingParameters, that.mTargetingParameters)
                && Objects.equals(mImages, that.mImages);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal classifieds get equal hashes.
        // Every field is mutable, so changing one after the object is placed in a hash-based set,
        // or used as a map key, changes its hash.
        return Objects.hash(mID, mTitle, mDescription, mPrice, mCurrency, mType, mCreated, mOnlineStatus, mViewsCount, mDistance, mLatitude, mLongitude, mTop, mVip, mInactive, mOnWatchList, mShowAddress, mShowPhone, mPhoneNumber, mOpenQuestions, mCategoryID, mCategoryName, mSubcategoryID, mSubcategoryName, mShareUrl, mTranslatedTitle, mTranslatedDescription, mTargetingParameters, mImages);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * The reading constructor must read the fields in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mID);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mPrice);
        dest.writeString(mCurrency);
        dest.writeInt(mType);
        dest.writeString(mCreated);
        dest.writeString(mOnlineStatus);
        dest.writeString(mViewsCount);
        dest.writeDouble(mDistance);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        // Each boolean is written as one byte: 1 for true, 0 for false. The reader maps any
        // non-zero byte back to true.
        dest.writeByte((byte) (mTop ? 1 : 0));
        dest.writeByte((byte) (mVip ? 1 : 0));
        dest.writeByte((byte) (mInactive ? 1 : 0));
        dest.writeByte((byte) (mOnWatchList ? 1 : 0));
        dest.writeByte((byte) (mShowAddress ? 1 : 0));
        dest.writeByte((byte) (mShowPhone ? 1 : 0));
        dest.writeString(mPhoneNumber);
        dest.writeInt(mOpenQuestions);
        dest.writeLong(mCategoryID);
        dest.writeString(mCategoryName);
        dest.writeLong(mSubcategoryID);
        dest.writeString(mSubcategoryName);
        dest.writeString(mShareUrl);
        dest.writeString(mTranslatedTitle);
        dest.writeString(mTranslatedDescription);
        dest.writeString(mTargetingParameters);
        // Writes the count and then each image through Image's own writeToParcel; the Parcel
        // constructor reads them back with Image.CREATOR.
        dest.writeTypedList(mImages);
    }

    /**
     * Rebuilds a classified from writeToParcel's output. Parcel stores no field names, so each
     * read must match the write at the same position and of the same type; one mismatch shifts
     * every value after it.
     */
    protected Classified(Parcel in) {
        mID = in.readLong();
        mTitle = in.readString();
        mDescription = in.readString();
        mPrice = in.readString();
        mCurrency = in.readString();
        mType = in.readInt();
        mCreated = in.readString();
        mOnlineStatus = in.readString();
        mViewsCount = in.readString();
        mDistance = in.readDouble();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mTop = in.readByte() != 0;
        mVip = in.readByte() != 0;
        mInactive = in.readByte() != 0;
        mOnWatchList = in.readByte() != 0;
        mShowAddress = in.readByte() != 0;
        mShowPhone = in.readByte() != 0;
        mPhoneNumber = in.readString();
        mOpenQuestions = in.readInt();
        mCategoryID = in.readLong();
        mCategoryName = in.readString();
        mSubcategoryID = in.readLong();
        mSubcategoryName = in.readString();
        mShareUrl = in.readString();
        mTranslatedTitle = in.readString();
        mTranslatedDescription = in.readString();
        mTargetingParameters = in.readString();
        // createTypedArrayList builds a new ArrayList of Image objects through Image.CREATOR, so
        // the unparcelled classified holds its own image instances.
        mImages = in.createTypedArrayList(Image.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type; newArray is used
     * when Parcel builds typed arrays.
     */
    public static final Creator<Classified> CREATOR = new Creator<Classified>() {
        @Override
        public Classified createFromParcel(Parcel in) {
            return new Classified(in);
        }

        @Override
        public Classified[] newArray(int size) {
            return new Classified[size];
        }
    };
}
