/*
 * Extends the ID request by adding the device's last known coordinates, when there are any, to the
 * parameters the parent class builds.
 */
package com.zenlalia.entities.request;

import android.location.Location;

import com.zenlalia.ZenlaliaApplication;

import java.util.Map;

public class IdLocationRequest extends DefaultIDRequest {
    @Override
    public Map<String, String> getParams() {
        // Starts from the parent's map, so "id", the optional "userId" and the currency defaults
        // are already in it.
        final Map<String, String> map = super.getParams();
        // The location is read each time getParams is called. When it is null, "lat" and "lng" are
        // left out.
        final Location location = ZenlaliaApplication.get().getLastKnownLocation();
        if (location != null) {
            map.put("lat", Double.toString(location.getLatitude()));
            map.put("lng", Double.toString(location.getLongitude()));
        }
        return map;
    }
}
