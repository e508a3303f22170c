/*
 * Stores the signed-in user as JSON, the push token together with a flag for whether it reached
 * the server, and targeting parameters.
 */
package com.zenlalia.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.zenlalia.entities.UserObject;

public class UserPreferences extends A3BasePreferenceManager {

    // used for storing user information
    private static final String PREFS_USERDATA = "prefs_userdata";
    private static final String PREFS_PUSH_TOKEN = "prefs_push_token";
    private static final String PREFS_PUSH_TOKEN_SENT = "prefs_push_token_sent";
    private static final String PREFS_TARGETING_PARAMETERS = "PREFS_TARGETING_PARAMETERS";
    private static final String TAG = UserPreferences.class.getSimpleName();



    public static void saveUserObject(Context context, UserObject userObject) {
        // A null user writes null, which SharedPreferences treats as removing the key, so
        // getUserObject then returns null.
        saveString(context, PREFS_USERDATA, userObject == null ? null : userObject.getJsonData());
    }

    public static UserObject getUserObject(Context context) {
        String jsonData = readString(context, PREFS_USERDATA, null);
        // Null or empty stored text gives null rather than a UserObject, so callers must handle a
        // missing user.
        return !TextUtils.isEmpty(jsonData) ? new UserObject(jsonData) : null;
    }

    public static void savePushToken(Context context, String pushToken) {
        saveString(context, PREFS_PUSH_TOKEN, pushToken);
    }

    public static String readPushToken(Context context) {
        // Null when no token has been saved.
        return readString(context, PREFS_PUSH_TOKEN, null);
    }

    public static void saveTargetingParameters(Context context, String parameters) {
        saveString(context, PREFS_TARGETING_PARAMETERS, parameters);
    }

    public static String readTargetingParameters(Context context) {
        return readString(context, PREFS_TARGETING_PARAMETERS, null);
    }

    public static void saveSendToServer(Context context) {
        saveBoolean(context, PREFS_PUSH_TOKEN_SENT, true);
    }

    /**
     * Writes false, so hasTokenSendToServer then reports false just as it does when the flag was
     * never set.
     */
    public static void resetSendToServer(Context context) {
        saveBoolean(context, PREFS_PUSH_TOKEN_SENT, false);
    }

    public static boolean hasTokenSendToServer(Context context) {
        // False until saveSendToServer runs.
        return readBoolean(context, PREFS_PUSH_TOKEN_SENT, false);
    }

}
