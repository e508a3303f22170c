package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Categories of used machines below a parent category; "0", the default, asks for the top level.
 */
public class OfferCategoriesRequest implements BaseRequestItem {

    private String mParentCategoryID = "0";

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("parentCategoryId", mParentCategoryID);
        return params;
    }

    public String getParentCategoryID() {
        return mParentCategoryID;
    }

    public void setParentCategoryID(String parentCategoryID) {
        mParentCategoryID = parentCategoryID;
    }
}
