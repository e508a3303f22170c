/*
 * Describes one page of a news list query and turns it into request parameters. newInstance sets
 * up the first page: start 0, the app's list limit, ordering by date and no search term. getParams
 * starts from the API's default parameters and adds the paging values and, only when non-empty,
 * the sort and search values.
 */
package com.zenlalia.entities.news;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.request.BaseRequestItem;

import java.util.Map;

public class NewsListRequest implements BaseRequestItem {

    private int mStart;
    private int mLimit;
    private String mOrderBy;
    private String mSearchTerm;

    public static NewsListRequest newInstance(){
        NewsListRequest newInstance = new NewsListRequest();
        newInstance.setStart(0);
        newInstance.setLimit(AppConstants.LIST_LOADING_LIMIT);
        newInstance.setOrderBy("date");
        newInstance.setSearchTerm(null);
        return newInstance;
    }

    @Override
    public Map<String, String> getParams() {
        // start and limit are always added; when orderBy or searchTerm is null or empty, as
        // TextUtils.isEmpty checks, its key is left out entirely, so a search term of "" sends no
        // searchTerm parameter at all.
        Map<String,String> params = ApiHelper.getDefaultRequestParams();
        params.put("start", Integer.toString(mStart));
        params.put("limit", Integer.toString(mLimit));
        if (!TextUtils.isEmpty(mOrderBy)) {
            params.put("orderBy", mOrderBy);
        }
        if (!TextUtils.isEmpty(mSearchTerm)) {
            params.put("searchTerm", mSearchTerm);
        }
        return params;
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        this.mStart = start;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        this.mLimit = limit;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public void setOrderBy(String orderBy) {
        this.mOrderBy = orderBy;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.mSearchTerm = searchTerm;
    }

}
