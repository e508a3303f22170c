/*
 * Carries an item ID and an optional user ID, added on top of the default parameters that include
 * currency. Subclasses extend getParams from here.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class DefaultIDRequest implements BaseRequestItem {
    private long mID;
    private long userID;

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = ApiHelper.getDefaultRequestParamsWithCurrency();
        // The ID is always sent, and as "0" if it was never set.
        params.put("id", Long.toString(mID));
        // The user ID is sent only when it is positive. The default 0, or any negative value,
        // leaves "userId" out.
        if (userID > 0) {
            params.put("userId", Long.toString(userID));
        }
        return params;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        mID = ID;
    }
}
