/*
 * Holds the list of countries, each a FilterItem, parsed from the countries element list, and
 * parcels that list after the base result's fields.
 */
package com.zenlalia.entities.user;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * CountryResult
 * <p/>
 * Result of fetching countries
 */
public class CountryResult extends BaseResult {
    @ElementList(name = "countries")
    private List<FilterItem> mCountries;

    public List<FilterItem> getCountries() {
        return mCountries;
    }

    public void setCountries(List<FilterItem> mCountries) {
        this.mCountries = mCountries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the list size followed by each FilterItem's own fields; a null list is recorded
        // so that createTypedArrayList below yields null again.
        dest.writeTypedList(mCountries);
    }

    public CountryResult() {
    }

    protected CountryResult(Parcel in) {
        super(in);
        // FilterItem.CREATOR rebuilds each element, so the list read back holds the same items in
        // the same order as the list written.
        this.mCountries = in.createTypedArrayList(FilterItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryResult> CREATOR = new Creator<CountryResult>() {
        public CountryResult createFromParcel(Parcel source) {
            return new CountryResult(source);
        }

        public CountryResult[] newArray(int size) {
            return new CountryResult[size];
        }
    };
}
