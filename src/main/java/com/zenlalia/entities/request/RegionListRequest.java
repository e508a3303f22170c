/*
 * Adds the country id to the default parameters. It is kept and sent as a string, and is put
 * unchanged, null included, when not set.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * The regions of one country.
 */
public class RegionListRequest implements BaseRequestItem {

    private String mCountryID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("countryId", mCountryID);
        return params;
    }

    public String getCountryID() {
        return mCountryID;
    }

    public void setCountryID(String countryID) {
        mCountryID = countryID;
    }
}
