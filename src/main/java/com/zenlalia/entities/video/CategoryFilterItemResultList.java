/*
 * Holds the list of category filter items read by Simple XML from a "categories" element, along
 * with whatever BaseResult carries, and moves both across Android Parcels. writeToParcel writes
 * the base data first and then the typed list. The Parcel constructor reads them back in that same
 * order, through super(in) and then FilterItem.CREATOR, so the two sides must stay in step.
 */
package com.zenlalia.entities.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CategoryFilterItemResultList extends BaseResult {

	/**
	 * Simple XML treats this list as required by default, so a response with no "categories"
	 * element fails to deserialize instead of yielding null.
	 */
	@ElementList(name = "categories")
	private List<FilterItem> mCategories;

	public List<FilterItem> getCategories() {
		return mCategories;
	}

	public void setCategories(List<FilterItem> categories) {
		mCategories = categories;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.mCategories);
	}

	public CategoryFilterItemResultList() {
	}

	protected CategoryFilterItemResultList(Parcel in) {
		super(in);
		this.mCategories = in.createTypedArrayList(FilterItem.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CategoryFilterItemResultList> CREATOR = new Parcelable.Creator<CategoryFilterItemResultList>() {
		@Override public CategoryFilterItemResultList createFromParcel(Parcel source) {
			return new CategoryFilterItemResultList(source);
		}

		@Override public CategoryFilterItemResultList[] newArray(int size) {
			return new CategoryFilterItemResultList[size];
		}
	};
}
