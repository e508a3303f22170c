/*
 * Holds the list of regions, each a FilterItem, read from the regions element list, and parcels
 * that list after the base result's fields.
 */
package com.zenlalia.entities.user;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * RegionResult
 * <p/>
 * Result of fetching regions
 */
public class RegionResult extends BaseResult {
    @ElementList(name = "regions")
    private List<FilterItem> mRegions;

    public List<FilterItem> getRegions() {
        return mRegions;
    }

    public void setRegions(List<FilterItem> mRegions) {
        this.mRegions = mRegions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stores the element count and then each FilterItem; a null list is recorded so that
        // createTypedArrayList returns null on the read side.
        dest.writeTypedList(mRegions);
    }

    public RegionResult() {
    }

    protected RegionResult(Parcel in) {
        super(in);
        // Each element is rebuilt with FilterItem.CREATOR in the written order, so index positions
        // match between sender and receiver.
        this.mRegions = in.createTypedArrayList(FilterItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionResult> CREATOR = new Creator<RegionResult>() {
        public RegionResult createFromParcel(Parcel source) {
            return new RegionResult(source);
        }

        public RegionResult[] newArray(int size) {
            return new RegionResult[size];
        }
    };
}
