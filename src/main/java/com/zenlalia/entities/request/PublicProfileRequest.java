/*
 * Adds the user id as decimal text to the default parameters; an unset id goes out as "0".
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * The public profile of one user.
 */
public class PublicProfileRequest implements BaseRequestItem {

    private long mUserID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("userId", Long.toString(mUserID));
        return params;
    }

    public long getUserID() {
        return mUserID;
    }

    public void setUserID(long userID) {
        mUserID = userID;
    }
}
