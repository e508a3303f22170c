/*
 * Describes one search suggestion parsed from XML. It holds a type string, title, subtitle and
 * search text, plus category, subcategory and brand filter items that go with the suggestion.
 * Every element is optional, so any field may be null. getTypeAsInt turns the type string into a
 * small code for branching. Parcelling writes the four strings and then the three filter items,
 * and the Parcel constructor reads them back in that order.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.FilterItem;

import org.simpleframework.xml.Element;

public class SearchSuggestion implements Parcelable {

	@Element(name = "type", required = false)
	private String mType;

	@Element(name = "searchTitle", required = false)
	private String mTitle;

	@Element(name = "searchSubtitle", required = false)
	private String mSubtitle;

	@Element(name = "searchText", required = false)
	private String mText;

	@Element(name = "category", required = false)
	private FilterItem mCategory;

	@Element(name = "subcategory", required = false)
	private FilterItem mSubCategory;

	@Element(name = "brand", required = false)
	private FilterItem mBrand;

	/**
	 * Maps "gmm" to 1 and "classified" to 2, comparing case-sensitively. Any other value gives -1,
	 * including null or "GMM". Calling equals on the literal keeps a null type from throwing.
	 */
	public int getTypeAsInt() {
		if ("gmm".equals(mType)) {
			return 1;
		} else if ("classified".equals(mType)) {
			return 2;
		}
		return -1;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		this.mType = type;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public void setSubtitle(String subtitle) {
		this.mSubtitle = subtitle;
	}

	public String getText() {
		return mText;
	}

	public void setText(String text) {
		this.mText = text;
	}

	public FilterItem getCategory() {
		return mCategory;
	}

	public void setCategory(FilterItem category) {
		this.mCategory = category;
	}

	public FilterItem getSubCategory() {
		return mSubCategory;
	}

	public void setSubCategory(FilterItem subCategory) {
		this.mSubCategory = subCategory;
	}

	public FilterItem getBrand() {
		return mBrand;
	}

	public void setBrand(FilterItem brand) {
		this.mBrand = brand;
	}

	public SearchSuggestion() {
	}

	/**
	 * Reads in the order writeToParcel writes: type, title, subtitle, text, category, subcategory,
	 * brand. Each filter item comes back null if it was null when written.
	 */
	protected SearchSuggestion(Parcel in) {
		this.mType = in.readString();
		this.mTitle = in.readString();
		this.mSubtitle = in.readString();
		this.mText = in.readString();
		this.mCategory = in.readParcelable(FilterItem.class.getClassLoader());
		this.mSubCategory = in.readParcelable(FilterItem.class.getClassLoader());
		this.mBrand = in.readParcelable(FilterItem.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.mType);
		parcel.writeString(this.mTitle);
		parcel.writeString(this.mSubtitle);
		parcel.writeString(this.mText);
		// Passes the caller's flags through to each nested FilterItem, and each one is written
		// with its class so readParcelable can rebuild it.
		parcel.writeParcelable(this.mCategory, flags);
		parcel.writeParcelable(this.mSubCategory, flags);
		parcel.writeParcelable(this.mBrand, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SearchSuggestion> CREATOR = new Parcelable.Creator<SearchSuggestion>() {
		@Override
		public SearchSuggestion createFromParcel(Parcel source) {
			return new SearchSuggestion(source);
		}

		@Override
		public SearchSuggestion[] newArray(int size) {
			return new SearchSuggestion[size];
		}
	};
}
