/*
 * Holds the paging, sort, search and category choices for a video list and turns them into request
 * parameters on top of the default map. The paging values are always sent; the three text filters
 * are sent only when they carry a value.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;
import com.zenlalia.entities.FilterItem;

import java.util.Map;

/**
 * start = Auslesen ab welchem Datensatz (Standard 0)
 * limit = Anzahl der Datensätze (Standard 30)
 * orderBy = Reihenfolge (Standard date)
 * searchTerm = Suchbegriff
 * categoryId = Kategorie ID
 */

public class VideoListRequest {
    private int mStart = 0, mLimit = 30;
    /**
     * Starts empty, so no "searchTerm" is sent until one is set.
     */
    private String mSearchTerm = "";
    /**
     * null means no category filter.
     */
    private FilterItem mCategory = null;
    private String mOrderBy = "date";

    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        params.put("start", Integer.toString(mStart));
        params.put("limit", Integer.toString(mLimit));
        // Setting orderBy to null or "" drops the key rather than sending an empty sort.
        if (!TextUtils.isEmpty(mOrderBy)) {
            params.put("orderBy", mOrderBy);
        }

        if (!TextUtils.isEmpty(mSearchTerm)) {
            params.put("searchTerm", mSearchTerm);
        }

        // Both the category and its ID must be present; a category with a null ID is skipped.
        if (mCategory != null && mCategory.getID() != null) {
            params.put("categoryId", mCategory.getID());
        }


        return params;
    }


    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        this.mStart = start;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        this.mLimit = limit;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    public FilterItem getCategory() {
        return mCategory;
    }

    public void setCategory(FilterItem category) {
        mCategory = category;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public void setOrderBy(String orderBy) {
        mOrderBy = orderBy;
    }


}
