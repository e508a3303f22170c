package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Suggestions for what the user is typing. A limit of 0, the default, leaves the count to the
 * backend.
 */
public class SearchSuggestionRequest implements BaseRequestItem {

    private String mSearchTerm = "";
    private int mLimit;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("searchTerm", mSearchTerm);
        if (mLimit > 0) {
            params.put("limit", Integer.toString(mLimit));
        }
        return params;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }
}
