/*
 * Builds request parameters for a single ID: the default map plus "id", which is sent even when
 * unset, as "0".
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class TranslationRequest implements BaseRequestItem {

    private long mID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        params.put("id", Long.toString(mID));

        return params;
    }

    public void setID(long ID) {
        mID = ID;
    }
}
