/*
 * Builds the paged, filterable classifieds list query: paging, search text, coordinates, sort
 * order, optional filter data, a "look for all" switch, an optional owner user ID and the
 * requesting user's ID. The constructor sets defaults and captures the logged-in user, and
 * getParams then writes each part into one map in a fixed order.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.UserObject;

import java.util.Map;

/**
 * Later puts in getParams replace earlier ones with the same key, so the order of the steps
 * decides which value wins.
 */
public class ClassifiedsListRequest implements BaseRequestItem {
    private int mStart;
    private int mLimit;
    private FilterData mFilterData;
    private String mSearchTerm;

    private long mCurrentUserID;
    private String mUserID;

    private double mLatitude;
    private double mLongitude;

    private String mOrderBy;

    /**
     * One-way switch that adds type "2" to the query. setLookForAll can turn it on, and no method
     * turns it off.
     */
    private boolean mLookForAll;

    /**
     * Defaults are the first 30 items ordered by "date", no search term, coordinates 0/0 and no
     * owner filter.
     */
    public ClassifiedsListRequest() {
        mStart = 0;
        mLimit = 30;
        mSearchTerm = "";
        mLatitude = 0;
        mLongitude = 0;
        mOrderBy = "date";
        mUserID = null;
        mLookForAll = false;
        // 0 is sent when no user is logged in
        mCurrentUserID = 0;

        // The logged-in user is read once, here. A login or logout after the request is built does
        // not change the ID sent.
        final UserObject loggedInUser = ZenlaliaApplication.get().getLoggedInUser();
        if (loggedInUser != null) {
            mCurrentUserID = loggedInUser.getUserID();
        }
    }

    /**
     * True only for the exact, case-sensitive order value "location". A null order gives false.
     */
    public boolean isLocationRequest() {
        return "location".equals(mOrderBy);
    }

    @Override
    public Map<String, String> getParams() {
        // Uses the defaults that include currency, and every parameter below is added to that map.
        final Map<String, String> params = ApiHelper.getDefaultRequestParamsWithCurrency();
        params.put("start", Integer.toString(mStart));
        params.put("limit", Integer.toString(mLimit));

        // A null or empty search term leaves the key out entirely instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(mSearchTerm)) {
            params.put("searchTerm", mSearchTerm);
        }

        // Coordinates are always sent. If they were never set they go out as "0.0" each, through
        // Double.toString.
        params.put("lat", Double.toString(mLatitude));
        params.put("lng", Double.toString(mLongitude));

        // If setOrderBy is given null or "", no "orderBy" key is sent, even though the constructor
        // default is "date".
        if (!TextUtils.isEmpty(mOrderBy)) {
            params.put("orderBy", mOrderBy);
        }
        // FilterData writes its own keys into this same map. Because this comes after the keys
        // above, any key it writes with the same name replaces them.
        if (mFilterData != null) {
            mFilterData.setParams(params);
        }
        // This comes after the filter data, so a "type" key written by the filter is replaced with
        // "2" while the switch is on.
        if (mLookForAll) {
            params.put("type", "2");
        }
        // A null or empty owner ID leaves the key out, so the list is not limited to one user.
        if (!TextUtils.isEmpty(mUserID)) {
            params.put("userId", mUserID);
        }
        // Always sent last. It is "0" when nobody was logged in when the request was built.
        params.put("requestingUserId", Long.toString(mCurrentUserID));
        return params;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    /**
     * Takes no argument and only sets the switch, so once it is called the request cannot go back.
     */
    public void setLookForAll() {
        mLookForAll = true;
    }

    public FilterData getFilterData() {
        return mFilterData;
    }

    public void setFilterData(FilterData filterData) {
        mFilterData = filterData;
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

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public void setOrderBy(String orderBy) {
        mOrderBy = orderBy;
    }
}
