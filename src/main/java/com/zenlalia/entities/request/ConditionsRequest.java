/*
 * Sends the default parameters for a conditions request, plus an advertising ID when one has been
 * set.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ConditionsRequest implements BaseRequestItem {
    private String mAdvertisingID;

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> map = ApiHelper.getDefaultRequestParams();

        // A null or empty advertising ID leaves the key out, and the map then holds only the
        // defaults.
        if (!TextUtils.isEmpty(mAdvertisingID)) {
            map.put("advertisingId", mAdvertisingID);
        }

        return map;
    }

    public void setAdvertisingID(String advertisingID) {
        mAdvertisingID = advertisingID;
    }
}
