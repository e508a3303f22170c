package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;
import com.zenlalia.entities.FilterData;

import java.util.Map;

/**
 * One page of used-machine offers: offset and page size, sort order, search term, the filter
 * selection and the position that distances and the "location" order are measured from.
 */
public class OfferRequest implements BaseRequestItem {

    private int mStart = 0;
    private int mLimit = 30;
    private String mOrderBy = "date";
    private String mSearchTerm = "";
    private FilterData mFilterData;
    private double mLat;
    private double mLng;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParamsWithCurrency();
        params.put("start", Integer.toString(mStart));
        params.put("limit", Integer.toString(mLimit));
        if (!TextUtils.isEmpty(mOrderBy)) {
            params.put("orderBy", mOrderBy);
        }
        if (!TextUtils.isEmpty(mSearchTerm)) {
            params.put("searchTerm", mSearchTerm);
        }
        params.put("lat", Double.toString(mLat));
        params.put("lng", Double.toString(mLng));
        // The filter's keys come last and replace any of the above with the same name.
        if (mFilterData != null) {
            mFilterData.setParams(params);
        }
        return params;
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public void setOrderBy(String orderBy) {
        mOrderBy = orderBy;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    public FilterData getFilterData() {
        return mFilterData;
    }

    public void setFilterData(FilterData filterData) {
        mFilterData = filterData;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double lat) {
        mLat = lat;
    }

    public double getLng() {
        return mLng;
    }

    public void setLng(double lng) {
        mLng = lng;
    }
}
