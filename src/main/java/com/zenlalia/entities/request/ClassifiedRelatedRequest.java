/*
 * Asks for classifieds related to one classified in a given category, always the first six, using
 * the default parameters that also carry the currency.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ClassifiedRelatedRequest implements BaseRequestItem {
    private long mCategoryID;
    private long mID;

    @Override
    public Map<String, String> getParams() {
        // This uses the currency variant of the defaults, unlike the plain default map used by
        // most other requests here.
        Map<String, String> params = ApiHelper.getDefaultRequestParamsWithCurrency();
        params.put("start", "0");
        // The page is fixed at offset 0 and size 6, and no setter changes it.
        params.put("limit", "6");
        params.put("categoryId", Long.toString(mCategoryID));
        params.put("id", Long.toString(mID));
        return params;
    }

    public long getCategoryID() {
        return mCategoryID;
    }

    public void setCategoryID(long categoryID) {
        mCategoryID = categoryID;
    }

    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        mID = ID;
    }
}
