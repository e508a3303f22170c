/*
 * Describes a category list query by parent category, category type and an active-only flag, with
 * defaults set in the constructor so a new instance works without any setters.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ClassifiedsCategoryRequest implements BaseRequestItem {
    /**
     * The default category type, sent as the string "2".
     */
    public static final int CLASSIFIEDS_TYPE = 2;

    /**
     * The parent ID is kept as a string and sent unchanged, so its format is up to the caller.
     */
    private String mParentCategoryID;
    private int mType;
    private boolean mActivityOnly;

    /**
     * A new request asks for parent "0", the classifieds type and active categories only, until
     * the setters change them.
     */
    public ClassifiedsCategoryRequest() {
        mParentCategoryID = "0";
        mType = CLASSIFIEDS_TYPE;
        mActivityOnly = true;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("parentCategoryId", mParentCategoryID);
        params.put("type", Integer.toString(mType));
        // The field is sent under the key "activeOnly" as "1" or "0".
        params.put("activeOnly", mActivityOnly ? "1" : "0");
        return params;
    }

    public String getParentCategoryID() {
        return mParentCategoryID;
    }

    public void setParentCategoryID(String parentCategoryID) {
        mParentCategoryID = parentCategoryID;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isActivityOnly() {
        return mActivityOnly;
    }

    public void setActivityOnly(boolean activityOnly) {
        mActivityOnly = activityOnly;
    }
}
