/*
 * Keeps the country filter items from a countries XML element alongside BaseResult's fields and
 * moves them through parcels. writeToParcel puts the parent data first and the typed list after
 * it. The Parcel constructor mirrors that order, so a new field has to be added to both at the
 * same position.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CountryFilterItemResultList extends BaseResult {
    public static final Parcelable.Creator<CountryFilterItemResultList> CREATOR = new Parcelable.Creator<CountryFilterItemResultList>() {
        @Override
        public CountryFilterItemResultList createFromParcel(Parcel in) {
            return new CountryFilterItemResultList(in);
        }

        @Override
        public CountryFilterItemResultList[] newArray(int size) {
            return new CountryFilterItemResultList[size];
        }
    };

    /**
     * Required by default in Simple XML, so a response without countries does not deserialize.
     */
    @ElementList(name = "countries")
    private List<FilterItem> mCountries;

    public List<FilterItem> getCountries() {
        return mCountries;
    }

    public void setCountries(List<FilterItem> countries) {
        this.mCountries = countries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mCountries);
    }

    public CountryFilterItemResultList() {

    }

    protected CountryFilterItemResultList(Parcel in) {
        super(in);
        // Items are recreated through FilterItem.CREATOR, matching writeTypedList on the writing
        // side.
        mCountries = in.createTypedArrayList(FilterItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
