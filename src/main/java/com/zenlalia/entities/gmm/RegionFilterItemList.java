/*
 * Carries region filter choices from a required <regions> XML element along with the BaseResult
 * fields. writeToParcel stores the BaseResult part and then the regions as a typed list, and the
 * Parcel constructor reads the same two parts in the same order.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class RegionFilterItemList extends BaseResult {

	@ElementList(name = "regions")
	private List<FilterItem> mRegions;

	public List<FilterItem> getRegions() {
		return mRegions;
	}

	public void setRegions(List<FilterItem> mRegions) {
		this.mRegions = mRegions;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeTypedList(this.mRegions);
	}

	public RegionFilterItemList() {
	}

	protected RegionFilterItemList(Parcel in) {
		super(in);
		// Rebuilds each element through FilterItem.CREATOR. Null written gives null read, and an
		// empty list stays empty.
		this.mRegions = in.createTypedArrayList(FilterItem.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RegionFilterItemList> CREATOR = new Parcelable.Creator<RegionFilterItemList>() {
		@Override
		public RegionFilterItemList createFromParcel(Parcel source) {
			return new RegionFilterItemList(source);
		}

		@Override
		public RegionFilterItemList[] newArray(int size) {
			return new RegionFilterItemList[size];
		}
	};
}
