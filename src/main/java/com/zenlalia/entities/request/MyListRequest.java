/*
 * Turns a page request for one user's own entries into the default parameters plus start, limit
 * and userId. All three are always sent as decimal text.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * One page of a user's own entries (classifieds or contest photos). start is the offset, limit the
 * page size.
 */
public class MyListRequest implements BaseRequestItem {

    private int mStart;
    /**
     * The default page size is 30, so the second page is start 30 and the third is start 60.
     */
    private int mLimit = 30;
    private long mUserID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("start", Integer.toString(mStart));
        params.put("limit", Integer.toString(mLimit));
        // The user id is sent even when unset, as "0".
        params.put("userId", Long.toString(mUserID));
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

    public long getUserID() {
        return mUserID;
    }

    public void setUserID(long userID) {
        mUserID = userID;
    }
}
