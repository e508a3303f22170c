/*
 * Turns an item id, a report reason code and an optional user id into request parameters on top of
 * ApiHelper's defaults.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Reports an item (classified, offer or contest photo) for the reason reportType, by the user
 * userID when one is logged in.
 */
public class ReportItemRequest implements BaseRequestItem {

    private long mItemID;
    private int mReportType;
    private long mUserID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("id", Long.toString(mItemID));
        params.put("reportType", Integer.toString(mReportType));
        // A user id of 0 or below, the default, leaves userId out; for example, 17 sends userId
        // "17", while id and reportType are sent every time, even as "0".
        if (mUserID > 0) {
            params.put("userId", Long.toString(mUserID));
        }
        return params;
    }

    public long getItemID() {
        return mItemID;
    }

    public void setItemID(long itemID) {
        mItemID = itemID;
    }

    public int getReportType() {
        return mReportType;
    }

    public void setReportType(int reportType) {
        mReportType = reportType;
    }

    public long getUserID() {
        return mUserID;
    }

    public void setUserID(long userID) {
        mUserID = userID;
    }
}
