/*
 * Wraps the brand filter items from a brands XML element together with BaseResult's fields and
 * parcels them. writeToParcel lets the parent write first and then appends the typed list. The
 * Parcel constructor reads in that same order and rebuilds each item through FilterItem.CREATOR.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class BrandFilterItemResultList extends BaseResult {
    public static final Parcelable.Creator<BrandFilterItemResultList> CREATOR = new Parcelable.Creator<BrandFilterItemResultList>() {
        @Override
        public BrandFilterItemResultList createFromParcel(Parcel in) {
            return new BrandFilterItemResultList(in);
        }

        @Override
        public BrandFilterItemResultList[] newArray(int size) {
            return new BrandFilterItemResultList[size];
        }
    };

    /**
     * Required by default, so a missing brands element makes parsing fail rather than leaving the
     * list null.
     */
    @ElementList(name = "brands")
    private List<FilterItem> mBrands;

    public List<FilterItem> getBrands() {
        return mBrands;
    }

    public void setBrands(List<FilterItem> brands) {
        this.mBrands = brands;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mBrands);
    }

    public BrandFilterItemResultList() {

    }

    protected BrandFilterItemResultList(Parcel in) {
        super(in);
        // Must follow super(in) because the parent's data sits first in the parcel.
        mBrands = in.createTypedArrayList(FilterItem.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
