/*
 * Stores two advertising identifiers under separate keys, one written by saveAdvertisingID and one
 * by saveAdvertisingReal, and reads each back with its own fallback.
 */
package com.zenlalia.preferences;

import android.content.Context;

import timber.log.Timber;

public class AdvertisingIdPreferences extends A3BasePreferenceManager {

    private static final String TAG = AdvertisingIdPreferences.class.getSimpleName();
    private static final String PREFS_ADVERTISING_ID = "prefs_ads_id";
    private static final String PREFS_ADVERTISING_ID_REAL = "prefs_ads_id_real";

    /**
     * Save advertising id for further use in ads
     */
    public static void saveAdvertisingID(Context context, String advertisingIDFake) {
        saveString(context, PREFS_ADVERTISING_ID, advertisingIDFake);
    }

    public static void saveAdvertisingReal(Context context, String advertisingID) {
        saveString(context, PREFS_ADVERTISING_ID_REAL, advertisingID);
    }

    public static String readAdvertisingID(Context context) {
        // Returns null when nothing has been saved, but an empty string when the context is null.
        return readString(context, PREFS_ADVERTISING_ID, null);
    }

    public static String readAdvertisingIDReal(Context context) {
        // The logged value is read with a null default, so an unset ID logs as null even though
        // the method returns an empty string.
        Timber.d("Read advertising ID Real: " + readString(context, PREFS_ADVERTISING_ID_REAL, null));
        // An unset ID returns the empty string, unlike readAdvertisingID.
        return readString(context, PREFS_ADVERTISING_ID_REAL, "");
    }
}
