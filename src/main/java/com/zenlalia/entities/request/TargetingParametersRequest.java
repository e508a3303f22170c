/*
 * Builds request parameters from the default map and adds "advertisingId" only when the stored
 * advertising ID is neither null nor empty; otherwise the defaults go out unchanged.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class TargetingParametersRequest implements BaseRequestItem {

    private String mAdvertisingID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        if (!TextUtils.isEmpty(mAdvertisingID)) {
            params.put("advertisingId", mAdvertisingID);
        }

        return params;
    }

    public void setAdvertisingID(String advertisingID) {
        mAdvertisingID = advertisingID;
    }
}
