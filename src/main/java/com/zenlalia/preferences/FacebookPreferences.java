/*
 * Stores the auto-share on/off setting; unlike the other preference classes here, it is an
 * instance bound to one context.
 */
package com.zenlalia.preferences;

import android.content.Context;

public class FacebookPreferences extends A3BasePreferenceManager {

    public static final String PREFS_FB_AUTO_SHARE = "prefs_fb_auto_share";

    private Context mContext;

    public FacebookPreferences(Context mContext) {
        this.mContext = mContext;
    }

    public boolean useAutoShare(boolean defaultValueBasedOnCountry) {
        // Until saveAutoShareSetting has run, returns the caller's default unchanged.
        return readBoolean(mContext, PREFS_FB_AUTO_SHARE, getAutoShareDefaultValue(defaultValueBasedOnCountry));
    }

    public void saveAutoShareSetting(boolean value) {
        saveBoolean(mContext, PREFS_FB_AUTO_SHARE, value);
    }

    /**
     * @return the given default value for auto share
     */
    private static boolean getAutoShareDefaultValue(boolean defaultValueBasedOnCountry) {
        return defaultValueBasedOnCountry;
    }
}
