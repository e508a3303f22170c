/*
 * Builds a category suggestion query from a classified title, always asking for the first page of
 * at most three results.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ClassifiedCategorySuggestionRequest implements BaseRequestItem {
    private String mTitle;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("classifiedTitle", mTitle);
        // Paging is fixed here: offset 0 and limit 3, and the class has no setter to change
        // either.
        params.put("start", "0");
        params.put("limit", "3");
        return params;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
