package com.zenlalia.entities.request;

import android.location.Location;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.entities.UserObject;

import java.util.Map;

/**
 * The start page's values, for the logged-in user and the last known position when there are any.
 * Both are read when the parameters are built.
 */
public class StartPageValuesRequest implements BaseRequestItem {

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParamsWithCurrency();
        ZenlaliaApplication app = ZenlaliaApplication.get();
        UserObject user = app.getLoggedInUser();
        if (user != null) {
            params.put("userId", Long.toString(user.getUserID()));
        }
        Location location = app.getLastKnownLocation();
        if (location != null) {
            params.put("lat", Double.toString(location.getLatitude()));
            params.put("lng", Double.toString(location.getLongitude()));
        }
        return params;
    }
}
