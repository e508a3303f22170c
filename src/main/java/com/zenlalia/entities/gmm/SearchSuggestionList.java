/*
 * Holds the list of suggestions from a required <suggestions> XML element in addition to the
 * BaseResult fields, and can be passed as a Parcelable. The list is written after the BaseResult
 * part and read back in the same order.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class SearchSuggestionList extends BaseResult {

	@ElementList(name = "suggestions")
	private List<SearchSuggestion> mSuggestions;

	public List<SearchSuggestion> getSuggestions() {
		return mSuggestions;
	}

	public void setSuggestions(List<SearchSuggestion> suggestions) {
		this.mSuggestions = suggestions;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		// writeList records each element's type so readList can rebuild SearchSuggestion objects
		// with the given class loader.
		parcel.writeList(mSuggestions);
	}

	public SearchSuggestionList() {
	}

	protected SearchSuggestionList(Parcel in) {
		super(in);
		// The constructor always allocates a list, so a list that was null when written comes back
		// empty.
		this.mSuggestions = new ArrayList<>();
		in.readList(this.mSuggestions, SearchSuggestion.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SearchSuggestionList> CREATOR = new Parcelable.Creator<SearchSuggestionList>() {
		@Override
		public SearchSuggestionList createFromParcel(Parcel source) {
			return new SearchSuggestionList(source);
		}

		@Override
		public SearchSuggestionList[] newArray(int size) {
			return new SearchSuggestionList[size];
		}
	};
}
