package com.zenlalia.entities.classifieds;

import com.zenlalia.entities.FilterItem;

import org.simpleframework.xml.Element;

/**
 * Both elements are required by default, so a suggestion missing either category or subcategory
 * fails to parse.
 */
public class CategorySuggestion{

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

}
