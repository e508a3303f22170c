/*
 * Holds a category and subcategory pair, read from XML as the category and subcategory elements,
 * which Simple XML treats as required by default. It carries the pair between Android components
 * as a Parcelable, and the parcel constructor reads the two FilterItems back in the order
 * writeToParcel writes them.
 */
package com.zenlalia.entities.classifieds;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.FilterItem;

import org.simpleframework.xml.Element;

public class CategorySuggestion implements Parcelable{

    @Element(name = "category")
    private FilterItem mCategory;
    @Element(name = "subcategory")
    private FilterItem mSubCategory;

    public FilterItem getCategory(){

        return mCategory;
    }

    public void setCategory(FilterItem category){

        mCategory = category;
    }

    public FilterItem getSubCategory(){

        return mSubCategory;
    }

    public void setSubCategory(FilterItem subCategory){

        mSubCategory = subCategory;
    }

    public CategorySuggestion(){
    }

    protected CategorySuggestion(Parcel in){

        // Read order must match writeToParcel, category first and then subcategory; swapping
        // either side would put each value into the other field.
        mCategory = in.readParcelable(FilterItem.class.getClassLoader());
        mSubCategory = in.readParcelable(FilterItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){

        dest.writeParcelable(mCategory, flags);
        dest.writeParcelable(mSubCategory, flags);
    }

    @Override
    public int describeContents(){

        return 0;
    }

    /**
     * Android uses this field to rebuild instances from a parcel, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<CategorySuggestion> CREATOR = new Parcelable.Creator<CategorySuggestion>(){
        public CategorySuggestion createFromParcel(Parcel in){

            return new CategorySuggestion(in);
        }

        public CategorySuggestion[] newArray(int size){

            return new CategorySuggestion[size];
        }
    };
}
