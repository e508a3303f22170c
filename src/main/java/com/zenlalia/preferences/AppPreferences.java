/*
 * Keeps app-wide settings: the default search type for the home screen, and whether the app has
 * been recommended along with when that was last checked.
 */
package com.zenlalia.preferences;

import android.content.Context;

public class AppPreferences extends A3BasePreferenceManager {

    public static final int DEFAULT_SEARCH_OPTION_NOT_SET = -1;
    private static final String PREFERENCE_HOMESCREEN_SEARCH_DEFAULT = "search_type_homescreen";
    private static final String PREFERENCE_RECOMMEND_APP = "preference_recommend_app";
    private static final String PREFERENCE_RECOMMEND_LAST_CHECK = "preference_last_check";

    /**
     * @return DEFAULT_SEARCH_OPTION_NOT_SET if not set, otherwise the selected search type
     */
    public static int getHomeScreenDefaultSearchTypePreference(Context context) {
        // The type is stored as a string, so the default is the string "-1", which parses back to
        // DEFAULT_SEARCH_OPTION_NOT_SET. With a null context the base returns an empty string, and
        // parseInt then throws NumberFormatException.
        return Integer.parseInt(readString(context, PREFERENCE_HOMESCREEN_SEARCH_DEFAULT, "" + DEFAULT_SEARCH_OPTION_NOT_SET));
    }

    public static void setHomeScreenDefaultSearchTypePreference(Context context, int value) {
        saveString(context, PREFERENCE_HOMESCREEN_SEARCH_DEFAULT, Integer.toString(value));
    }

    public static boolean isAppRecommended(Context context) {
        return readBoolean(context, PREFERENCE_RECOMMEND_APP, false);
    }

    public static void setAppRecommended(Context context) {
        // Marking the app as recommended also stores the current time in milliseconds as the last
        // check.
        saveBoolean(context, PREFERENCE_RECOMMEND_APP, true);
        setLastCheckTimestamp(context, System.currentTimeMillis());
    }

    public static long getLastCheckTimestamp(Context context) {
        // 0 when never set or when the context is null.
        return readLong(context, PREFERENCE_RECOMMEND_LAST_CHECK);
    }

    public static void setLastCheckTimestamp(Context context, long value) {
        saveLong(context, PREFERENCE_RECOMMEND_LAST_CHECK, value);
    }

}
