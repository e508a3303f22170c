/*
 * Bundles a price filter and a list of category filter fields, both optional in the XML, with
 * BaseResult's fields, and parcels them. The parent writes first, then the price field, then the
 * list. The Parcel constructor reads them back in that order using FilterField's class loader.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class FilterFieldResultList extends BaseResult {

    public static final Parcelable.Creator<FilterFieldResultList> CREATOR = new Parcelable.Creator<FilterFieldResultList>() {
        @Override
        public FilterFieldResultList createFromParcel(Parcel in) {
            return new FilterFieldResultList(in);
        }

        @Override
        public FilterFieldResultList[] newArray(int size) {
            return new FilterFieldResultList[size];
        }
    };

    /**
     * Marked not required, so a response without categoryFields leaves this null after parsing.
     */
    @ElementList(name = "categoryFields", required = false)
    private List<FilterField> mFilterFields;

    @Element(name = "priceField", required = false)
    private FilterField mPriceField;

    public List<FilterField> getFilterFields() {
        return mFilterFields;
    }

    public void setFilterFields(List<FilterField> filterFields) {
        this.mFilterFields = filterFields;
    }


    public FilterField getPriceField() {
        return mPriceField;
    }

    public void setPriceField(FilterField priceField) {
        this.mPriceField = priceField;
    }

    public FilterFieldResultList() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mPriceField, flags);
        // writeList records each element's class, so readList needs FilterField's class loader to
        // rebuild the elements.
        dest.writeList(mFilterFields);
    }

    protected FilterFieldResultList(Parcel in) {
        super(in);
        mPriceField = in.readParcelable(FilterField.class.getClassLoader());
        // A fresh list is needed because readList adds into the list it is given rather than
        // returning one.
        mFilterFields = new ArrayList<>();
        in.readList(mFilterFields, FilterField.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
