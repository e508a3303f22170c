/*
 * Carries a response listing photo contests as FilterItem entries, read from the fotoContests XML
 * list on top of the BaseResult fields. Parcelling writes the base state and then the typed list,
 * and the Parcel constructor mirrors that by calling super(in) before createTypedArrayList with
 * FilterItem.CREATOR.
 */
package com.zenlalia.entities.photocontestentities;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class PhotoContestCategoryResultList extends BaseResult {

    @ElementList(name = "fotoContests")
    private List<FilterItem> mCategories;

    public List<FilterItem> getCategories() {
        return mCategories;
    }

    public void setCategories(List<FilterItem> categories) {
        this.mCategories = categories;
    }

    public PhotoContestCategoryResultList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mCategories);
    }

    public static final Parcelable.Creator<PhotoContestCategoryResultList> CREATOR = new Parcelable.Creator<PhotoContestCategoryResultList>() {
        public PhotoContestCategoryResultList createFromParcel(Parcel source) {
            return new PhotoContestCategoryResultList(source);
        }

        public PhotoContestCategoryResultList[] newArray(int size) {
            return new PhotoContestCategoryResultList[size];
        }
    };

    protected PhotoContestCategoryResultList(Parcel in) {
        super(in);
        // FilterItem.CREATOR must rebuild exactly what writeTypedList wrote for each item; a list
        // written as null comes back here as null.
        this.mCategories = in.createTypedArrayList(FilterItem.CREATOR);
    }

}
