/*
 * Holds the target of a deep link as parsed from XML by the Simple framework, and lets it be
 * passed between Android components as a Parcelable. Every element is optional, so a missing
 * element leaves its field at 0 or null. writeToParcel and the Parcel constructor must keep the
 * same order: section, subsection, item ID, action ID, then the nested search parameters, which
 * travel through their own Parcelable form. The user ID is read from XML only and is not part of
 * the parcel form.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class DeepLinkingData implements Parcelable {

    @Element(name = "userId", required = false)
    private long mUserID;

    @Element(name = "section", required = false)
    private int mSection;

    @Element(name = "subsection", required = false)
    private int mSubsection;

    @Element(name = "itemId", required = false)
    private long mItemID;

    @Element(name = "action", required = false)
    private int mActionID;

    @Element(name = "searchParams", required = false)
    private DeepLinkingSearchParams mSearchParams;


    /**
     * Set only by XML parsing; a copy rebuilt through CREATOR returns 0 here because the parcel
     * carries no user ID.
     */
    public long getUserID() {
        return mUserID;
    }

    public int getSection() {
        return mSection;
    }

    public void setSection(int section) {
        mSection = section;
    }

    public int getSubsection() {
        return mSubsection;
    }

    public void setSubsection(int subsection) {
        mSubsection = subsection;
    }

    public long getItemID() {
        return mItemID;
    }

    public void setItemID(long itemID) {
        mItemID = itemID;
    }

    public int getActionID() {
        return mActionID;
    }

    public void setActionID(int actionID) {
        this.mActionID = actionID;
    }


    public DeepLinkingSearchParams getSearchParams() {
        return mSearchParams;
    }

    public void setSearchParams(DeepLinkingSearchParams mSearchParams) {
        this.mSearchParams = mSearchParams;
    }

    public DeepLinkingData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mSection);
        dest.writeInt(this.mSubsection);
        dest.writeLong(this.mItemID);
        dest.writeInt(this.mActionID);
        // When no search parameters were parsed, a null marker is written, and readParcelable then
        // restores null.
        dest.writeParcelable(this.mSearchParams, flags);
    }

    protected DeepLinkingData(Parcel in) {
        this.mSection = in.readInt();
        this.mSubsection = in.readInt();
        this.mItemID = in.readLong();
        this.mActionID = in.readInt();
        this.mSearchParams = in.readParcelable(DeepLinkingSearchParams.class.getClassLoader());
    }

    public static final Creator<DeepLinkingData> CREATOR = new Creator<DeepLinkingData>() {
        @Override
        public DeepLinkingData createFromParcel(Parcel source) {
            return new DeepLinkingData(source);
        }

        @Override
        public DeepLinkingData[] newArray(int size) {
            return new DeepLinkingData[size];
        }
    };
}
