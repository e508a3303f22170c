/*
 * Carries the currency filter items from an XML response along with the BaseResult fields.
 * Parcelling writes the base fields followed by a typed list of FilterItems, and the parcel
 * constructor reads them back in the same order.
 */
package com.zenlalia.entities.classifieds;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CurrencyFilterItemResultList
        extends BaseResult{

    @ElementList(name = "currencies")
    private List<FilterItem> mCurrencies;

    protected CurrencyFilterItemResultList(Parcel in){

        super(in);
        // Must come after super(in) because the base fields are first in the parcel;
        // FilterItem.CREATOR rebuilds each element, and a null list written by writeTypedList
        // reads back as null.
        mCurrencies = in.createTypedArrayList(FilterItem.CREATOR);
    }

    public List<FilterItem> getCurrencies(){

        return mCurrencies;
    }

    public void setCurrencies(List<FilterItem> currencies){

        mCurrencies = currencies;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mCurrencies);
    }

    public CurrencyFilterItemResultList(){
    }

    public static final Creator<CurrencyFilterItemResultList> CREATOR = new Creator<CurrencyFilterItemResultList>(){
        @Override
        public CurrencyFilterItemResultList createFromParcel(Parcel in){
            return new CurrencyFilterItemResultList(in);
        }

        @Override
        public CurrencyFilterItemResultList[] newArray(int size){
            return new CurrencyFilterItemResultList[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }
}
