/*
 * Static helpers that read and write single values in the app's default SharedPreferences; the
 * preference classes below build on them. Each helper first checks the context. On null it logs
 * through Timber, then either skips the write or returns a fixed fallback (0, empty string or
 * false) in place of the stored value or the caller's default. Writes use apply(). A key must
 * always be read with the type it was written with, because SharedPreferences throws
 * ClassCastException on a mismatch.
 */
package com.zenlalia.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import timber.log.Timber;

/**
 * Base methods for all preference managers
 */

public class A3BasePreferenceManager {

    /**
     * Logged whenever a helper gets a null context, in place of reading or writing.
     */
    private static final String CONTEXT_IS_NULL = "context is null";

    protected static void saveFloat(Context context, String preferenceKey, float value) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(preferenceKey, value);
        // apply() returns at once: later reads see the new value immediately, while the disk write
        // happens in the background.
        editor.apply();
    }

    protected static float readFloat(Context context, String preferenceKey) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            // A null context gives 0, whereas a key never written gives -1 below.
            return 0;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A key never written reads as -1.
        return preferences.getFloat(preferenceKey, -1);
    }

    protected static void saveString(Context context, String preferenceKey, String value) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(preferenceKey, value);
        editor.apply();
    }

    protected static String readString(Context context, String preferenceKey) {
        // Keys never written read as the empty string.
        return readString(context, preferenceKey, "");
    }

    protected static String readString(Context context, String preferenceKey, String defaultValue) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            // Returns the empty string whatever defaultValue is, so a caller passing null still
            // gets an empty string here.
            return "";
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(preferenceKey, defaultValue);
    }

    protected static boolean readBoolean(Context context, String preferenceKey, boolean defaultValue) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            // Returns false even when defaultValue is true.
            return false;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(preferenceKey, defaultValue);
    }

    protected static void saveBoolean(Context context, String preferenceKey, boolean value) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(preferenceKey, value);
        editor.apply();
    }

    protected static void saveInteger(Context context, String saleTypePreferenceKey, int value) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(saleTypePreferenceKey, value);
        editor.apply();
    }

    protected static int readInteger(Context context, String advertisingPreferenceKey, int defaultValue) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            // Returns 0 regardless of defaultValue.
            return 0;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(advertisingPreferenceKey, defaultValue);
    }

    protected static int readInteger(Context context, String advertisingPreferenceKey) {
        // A missing key and a null context both give 0, so callers cannot tell them apart.
        return readInteger(context, advertisingPreferenceKey, 0);
    }

    protected static void saveLong(Context context, String preferenceKey, long value) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(preferenceKey, value);
        editor.apply();
    }

    protected static long readLong(Context context, String preferenceKey) {
        if (context == null) {
            Timber.e(CONTEXT_IS_NULL);
            return 0;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A key never written reads as 0, the same value a null context gives.
        return preferences.getLong(preferenceKey, 0);
    }

}
