/*
 * Builds the parameters for one page of contest entries. start and limit are always sent,
 * searchTerm and orderBy only when non-empty, and contestId only when positive.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * One page of entries of a photo contest. Without a contest id (0 or less) the backend answers
 * with its current contest.
 */
public class PhotoContestListRequest implements BaseRequestItem {

    private int mStart = 0;
    private int mLimit = 30;
    /**
     * Empty by default, so no searchTerm goes out unless one is set.
     */
    private String mSearchTerm = "";
    /**
     * Sent as "date" unless changed; setting it to null or "" leaves orderBy out of the request
     * entirely.
     */
    private String mOrderBy = "date";
    private long mContestID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("start", Integer.toString(mStart));
        params.put("limit", Integer.toString(mLimit));
        if (!TextUtils.isEmpty(mSearchTerm)) {
            params.put("searchTerm", mSearchTerm);
        }
        if (!TextUtils.isEmpty(mOrderBy)) {
            params.put("orderBy", mOrderBy);
        }
        // A contest id of 0 or below is left out. For example, the default 0 sends no contestId
        // key, which is how the current contest is requested.
        if (mContestID > 0) {
            params.put("contestId", Long.toString(mContestID));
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

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public void setOrderBy(String orderBy) {
        mOrderBy = orderBy;
    }

    public long getContestID() {
        return mContestID;
    }

    public void setContestID(long contestID) {
        mContestID = contestID;
    }
}
