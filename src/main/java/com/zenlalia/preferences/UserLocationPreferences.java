/*
 * Persists one last-known user location as two longs and restores it as an Android Location; null
 * means no location is stored.
 */
package com.zenlalia.preferences;

import android.content.Context;
import android.location.Location;

import java.math.BigDecimal;

public class UserLocationPreferences extends A3BasePreferenceManager {

    private static final String PREFS_LATITUDE = "prefs_latitude";
    private static final String PREFS_LONGITUDE = "prefs_longitude";

    public static void saveLocation(Context context, Location userLocation) {
        // SharedPreferences has no double type, so each coordinate is stored as its raw IEEE 754
        // bits, and longBitsToDouble in readLocation restores the exact value.
        saveLong(context, PREFS_LATITUDE, Double.doubleToRawLongBits(userLocation.getLatitude()));
        saveLong(context, PREFS_LONGITUDE, Double.doubleToRawLongBits(userLocation.getLongitude()));
    }

    public static Location readLocation(Context context) {
        // Keys never written read as 0, and bit pattern 0 is the double 0.0.
        double latitude = Double.longBitsToDouble(readLong(context, PREFS_LATITUDE));
        double longitude = Double.longBitsToDouble(readLong(context, PREFS_LONGITUDE));

        // The BigDecimal comparison counts both 0.0 and -0.0 as zero.
        boolean isLatitudeZero = BigDecimal.ZERO.compareTo(BigDecimal.valueOf(latitude)) == 0;
        boolean isLongitudeZero = BigDecimal.ZERO.compareTo(BigDecimal.valueOf(longitude)) == 0;

        // A zero in either axis counts as no location. For example, latitude 48.2 with longitude
        // 0.0 returns null, as does reading before anything was saved.
        if (isLatitudeZero || isLongitudeZero) {
            return null;
        } else {
            Location result = new Location("");
            result.setLatitude(latitude);
            result.setLongitude(longitude);

            return result;
        }
    }
}
