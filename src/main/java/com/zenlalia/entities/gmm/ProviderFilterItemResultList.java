/*
 * Holds the firms offered as filter choices, parsed from a required <firms> element of an XML
 * response, on top of BaseResult. Parcelling writes the BaseResult part and then the list as a
 * typed list, and the Parcel constructor reads them back in that order.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class ProviderFilterItemResultList extends BaseResult {

	@ElementList(name = "firms")
	private List<FilterItem> mProvider;

	public List<FilterItem> getProvider() {
		return mProvider;
	}

	public void setProvider(List<FilterItem> mProvider) {
		this.mProvider = mProvider;
	}

	public ProviderFilterItemResultList() {
	}

	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeTypedList(this.mProvider);
	}

	protected ProviderFilterItemResultList(Parcel in) {
		super(in);
		// Uses FilterItem.CREATOR to rebuild each element. A list written as null is read back as
		// null, and an empty one stays empty.
		this.mProvider = in.createTypedArrayList(FilterItem.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ProviderFilterItemResultList> CREATOR = new Parcelable.Creator<ProviderFilterItemResultList>() {
		@Override
		public ProviderFilterItemResultList createFromParcel(Parcel source) {
			return new ProviderFilterItemResultList(source);
		}

		@Override
		public ProviderFilterItemResultList[] newArray(int size) {
			return new ProviderFilterItemResultList[size];
		}
	};

}
