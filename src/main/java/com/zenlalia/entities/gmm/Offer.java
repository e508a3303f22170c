/*
 * Models one listing from the server: images, firm details, price fields, technical values,
 * status, ratings, videos and optional external auction data, mapped from XML by Simple XML
 * annotations. The external type decides whether the offer is treated as an auction, a fixed-price
 * item or neither, and the status string decides whether it counts as inactive. The object crosses
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must list the same
 * fields in the same order, since values are read back by position alone.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zenlalia.entities.Image;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class Offer implements Parcelable {

    /**
     * Compared against mExternalType; 0 (also the value when the XML omits externalType) or any
     * other number makes isAuction and isFix both false.
     */
    public static final int EXTERNAL_TYPE_NOTHING = 0;
    public static final int EXTERNAL_TYPE_AUCTION_AB = 1;
    public static final int EXTERNAL_TYPE_FIX = 2;

    /**
     * Annotations without required = false, here and on firmPremiumLevel, price, originalPrice and
     * id, make those elements mandatory, so parsing fails when any of them is missing.
     */
    @ElementList(name = "images")
    private List<Image> mImages;

    @ElementList(name = "firmLogo", required = false)
    private List<Image> mFirmLogos;

    @Element(name = "firmName", required = false)
    private String mFirmname;

    @Element(name = "firmPremiumLevel")
    private String mFirmPremiumLevel;

    @Element(name = "hoursOfOperation", required = false)
    private String mHoursOfOperation;

    @Element(name = "targetingParameters", required = false)
    private String mTargetingParameters;

    /**
     * Prices and the discount are kept as text and parceled as strings, so this class does no
     * number parsing.
     */
    @Element(name = "price")
    private String mPrice;

    @Element(name = "originalPrice")
    private String mOriginalPrice;

    @Element(name = "discountRate", required = false)
    private String mDiscountRate;

    @Element(name = "vatOption", required = false)
    private String mVatOptions;

    @Element(name = "yearOfBuild", required = false)
    private String mYearOfBuild;

    @Element(name = "title", required = false)
    private String mTitle;

    @Element(name = "subtitle", required = false)
    private String mSubtitle;

    @Element(name = "id")
    private long mID;

    @Element(name = "status", required = false)
    private String mStatus;

    @Element(name = "openQuestions", required = false)
    private int mOpenQuestions;

    @Element(name = "ps", required = false)
    private String mPs;

    @Element(name = "kw", required = false)
    private String mKw;

    @Element(name = "width", required = false)
    private String mWidth;

    @Element(name = "volume", required = false)
    private String mVolume;

    @Element(name = "capacity", required = false)
    private String mCapacity;

    /**
     * Primitive fields marked not required keep their Java defaults (0, 0.0, false) when the
     * element is absent.
     */
    @Element(name = "distance", required = false)
    private double mDistance;

    @Element(name = "top", required = false)
    private boolean mIsTop;

    @Element(name = "externalType", required = false)
    private int mExternalType;

    /**
     * Null when the externalData element is absent; it is parceled with writeParcelable, which
     * also carries null.
     */
    @Element(name = "externalData", required = false)
    private OfferExternalData mExternalData;

    /**
     * Both rating fields default to 0 when absent, and they are parceled as float and int after
     * the external data.
     */
    @Element(name = "firmRatingAverage", required = false)
    private float mFirmRatingAverage;

    @Element(name = "firmRatingCount", required = false)
    private int mFirmRatingCount;

    @Element(name = "description", required = false)
    private String mDescription;

    /**
     * Not annotated and not written to the parcel, so it is filled only through setParameters and
     * comes back null after unparceling.
     */
    private List<String> parameters;


    public boolean isAuction() {
        // Example: externalType 1 gives true here, while 2 makes isFix true instead.
        return (EXTERNAL_TYPE_AUCTION_AB == mExternalType);
    }

    public boolean isFix() {
        return (EXTERNAL_TYPE_FIX == mExternalType);
    }

    public boolean isAbAuctionItem() {
        // True for external types 1 and 2, false for 0 or any other value.
        return isAuction() || isFix();
    }

    public List<Image> getFirmLogos() {
        return mFirmLogos;
    }

    public void setFirmLogos(List<Image> firmLogos) {
        this.mFirmLogos = firmLogos;
    }

    public String getFirmPremiumLevel() {
        return mFirmPremiumLevel;
    }

    public void setFirmPremiumLevel(String firmPremiumLevel) {
        this.mFirmPremiumLevel = firmPremiumLevel;
    }

    public OfferExternalData getExternalData() {
        return mExternalData;
    }

    public void setExternalType(int externalType) {
        mExternalType = externalType;
    }

    public float getFirmRatingAverage() {
        return mFirmRatingAverage;
    }

    public int getFirmRatingCount() {
        return mFirmRatingCount;
    }

    public int getExternalType() {
        return mExternalType;
    }

    public boolean isTop() {
        return mIsTop;
    }

    public void setTop(boolean top) {
        mIsTop = top;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        this.mImages = images;
    }

    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        this.mID = ID;
    }

    public int getOpenQuestions() {
        return mOpenQuestions;
    }

    public void setOpenQuestions(int openQuestions) {
        this.mOpenQuestions = openQuestions;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getFirmname() {
        return mFirmname;
    }

    public void setFirmname(String firmname) {
        this.mFirmname = firmname;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public String getDiscountRate() {
        return mDiscountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.mDiscountRate = discountRate;
    }

    public String getVatOptions() {
        return mVatOptions;
    }

    public void setVatOptions(String vatOptions) {
        this.mVatOptions = vatOptions;
    }

    public String getYearOfBuild() {
        return mYearOfBuild;
    }

    public void setYearOfBuild(String yearOfBuild) {
        this.mYearOfBuild = yearOfBuild;
    }

    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public String getPs() {
        return mPs;
    }

    public void setPs(String ps) {
        this.mPs = ps;
    }

    public String getKw() {
        return mKw;
    }

    public void setKw(String kw) {
        this.mKw = kw;
    }

    public String getWidth() {
        return mWidth;
    }

    public void setWidth(String width) {
        this.mWidth = width;
    }

    public String getVolume() {
        return mVolume;
    }

    public void setVolume(String volume) {
        this.mVolume = volume;
    }

    public String getCapacity() {
        return mCapacity;
    }

    public void setCapacity(String capacity) {
        this.mCapacity = capacity;
    }

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(double distance) {
        this.mDistance = distance;
    }

    public String getTargetingParameters() {
        return mTargetingParameters;
    }

    public String getDescription() {
        return mDescription;
    }


    public void setTargetingParameters(String targetingParameters) {
        this.mTargetingParameters = targetingParameters;
    }

    public String getHoursOfOperation() {
        return mHoursOfOperation;
    }

    public void setHoursOfOperation(String hoursOfOperation) {
        this.mHoursOfOperation = hoursOfOperation;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public Offer() {

    }

    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.mOriginalPrice = originalPrice;
    }

    public boolean isInactive() {
        // A null or empty status is treated as active; the match ignores case, so ACTIVE or Active
        // gives false and any other text, such as sold, gives true.
        return !TextUtils.isEmpty(mStatus) && !"active".equalsIgnoreCase(mStatus);
    }

    /**
     * Optional, so it stays null when videos is missing from the XML; after unparceling it is a
     * list, because the constructor creates one before reading.
     */
    @ElementList(name = "videos", required = false)
    private List<GmmVideo> gmmVideos;

    public List<GmmVideo> getGmmVideos() {
        return gmmVideos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written by position with no keys, so any field added or moved here must be
        // added or moved at the same spot in the Parcel constructor.
        dest.writeInt(mOpenQuestions);
        dest.writeString(mTargetingParameters);
        dest.writeString(mCapacity);
        dest.writeString(mDiscountRate);
        dest.writeDouble(mDistance);
        dest.writeString(mFirmname);
        dest.writeString(mHoursOfOperation);
        dest.writeLong(mID);
        // Typed lists store no class names, so the reader rebuilds them with Image.CREATOR.
        dest.writeTypedList(mImages);
        dest.writeTypedList(mFirmLogos);
        dest.writeString(mKw);
        dest.writeString(mOriginalPrice);
        dest.writeString(mPs);
        dest.writeString(mPrice);
        dest.writeString(mStatus);
        dest.writeString(mTitle);
        dest.writeString(mSubtitle);
        dest.writeString(mVatOptions);
        dest.writeString(mVolume);
        dest.writeString(mWidth);
        dest.writeString(mYearOfBuild);
        // The boolean is packed into one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mIsTop ? 1 : 0));
        dest.writeInt(mExternalType);
        // writeList stores each element's class, so the reader needs GmmVideo's class loader.
        dest.writeList(gmmVideos);
        dest.writeParcelable(mExternalData, flags);
        dest.writeFloat(mFirmRatingAverage);
        dest.writeInt(mFirmRatingCount);
        // Last field written, and the constructor reads description last as well.
        dest.writeString(mDescription);
    }

    protected Offer(Parcel in) {

        // Reads in exactly the order writeToParcel writes; a mismatch shifts every later value
        // onto the wrong field.
        mOpenQuestions = in.readInt();
        mTargetingParameters = in.readString();
        mCapacity = in.readString();
        mDiscountRate = in.readString();
        mDistance = in.readDouble();
        mFirmname = in.readString();
        mHoursOfOperation = in.readString();
        mID = in.readLong();
        mImages = in.createTypedArrayList(Image.CREATOR);
        mFirmLogos = in.createTypedArrayList(Image.CREATOR);
        mKw = in.readString();
        mOriginalPrice = in.readString();
        mPs = in.readString();
        mPrice = in.readString();
        mStatus = in.readString();
        mTitle = in.readString();
        mSubtitle = in.readString();
        mVatOptions = in.readString();
        mVolume = in.readString();
        mWidth = in.readString();
        mYearOfBuild = in.readString();
        // Any nonzero byte reads as true.
        mIsTop = in.readByte() != 0;
        mExternalType = in.readInt();
        // readList appends into the list passed in, so an empty one is made first.
        gmmVideos = new ArrayList<>();
        in.readList(gmmVideos, GmmVideo.class.getClassLoader());
        // Uses OfferExternalData's class loader to find the class named in the parcel, and yields
        // null when null was written.
        mExternalData = in.readParcelable(OfferExternalData.class.getClassLoader());
        mFirmRatingAverage = in.readFloat();
        mFirmRatingCount = in.readInt();
        mDescription = in.readString();
    }

    /**
     * Used by Parcel and typed-list readers to rebuild offers; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
