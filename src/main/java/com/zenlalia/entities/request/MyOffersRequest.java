/*
 * Builds the parameters for one page of a dealer's offers. It starts from the currency-aware
 * default map and adds paging, an optional search term, and the stored user's id, email and
 * password.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;
import com.zenlalia.entities.UserObject;

import java.util.Map;

/**
 * One page of the offers of the logged-in dealer, optionally narrowed by a search term. The user's
 * credentials identify the dealer.
 */
public class MyOffersRequest implements BaseRequestItem {

    private String mSearchTerm;
    private int mStart;
    /**
     * The page size defaults to 30; start defaults to 0, the first page.
     */
    private int mLimit = 30;
    private UserObject mUserObject;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParamsWithCurrency();
        params.put("start", Integer.toString(mStart));
        params.put("limit", Integer.toString(mLimit));
        // TextUtils.isEmpty is true for both null and "", so either one leaves searchTerm out of
        // the request.
        if (!TextUtils.isEmpty(mSearchTerm)) {
            params.put("searchTerm", mSearchTerm);
        }
        // Without a user object, no credentials are added at all. With one, all three keys are put
        // with whatever values the UserObject returns.
        if (mUserObject != null) {
            params.put("userId", Long.toString(mUserObject.getUserID()));
            params.put("userEmail", mUserObject.getEmail());
            params.put("userPass", mUserObject.getPassword());
        }
        return params;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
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

    public UserObject getUserObject() {
        return mUserObject;
    }

    public void setUserObject(UserObject userObject) {
        mUserObject = userObject;
    }
}
