package com.zenlalia.entities.gmm;

import com.zenlalia.entities.FilterItem;

import org.simpleframework.xml.Element;

/**
 * One search suggestion from the suggestion response. Every element is optional, so any field,
 * including the category, subcategory and brand, may be null.
 */
public class SearchSuggestion {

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
	 * "gmm" maps to 1 and "classified" to 2. Any other value, including null or a different letter
	 * case, gives -1. Calling equals on the literal keeps a null type from throwing.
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

}
