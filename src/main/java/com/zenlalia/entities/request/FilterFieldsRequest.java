/*
 * Asks for the filter fields, either for one category or, when no category ID is set, with the
 * default parameters only.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class FilterFieldsRequest implements BaseRequestItem {
    /**
     * Kept as a string and sent unchanged when it is not empty.
     */
    private String mCategoryID;

    public String getCategoryID() {
        return mCategoryID;
    }

    public void setCategoryID(String categoryID) {
        mCategoryID = categoryID;
    }

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = ApiHelper.getDefaultRequestParams();
        // A null or empty category ID leaves the key out instead of sending a blank value.
        if (!TextUtils.isEmpty(mCategoryID)) {
            params.put("categoryId", mCategoryID);
        }
        return params;
    }
}
