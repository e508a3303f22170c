/*
 * Stores and reads one integer view type per list, with each list keyed by a descriptor string
 * added to a fixed prefix, through the static save and read helpers of the base preference class.
 */
package com.zenlalia.classes.preferences;

import android.content.Context;

import com.zenlalia.preferences.A3BasePreferenceManager;

import kotlin.ReplaceWith;

@kotlin.Deprecated(message = "This class was used with old List implementation", replaceWith = @ReplaceWith(expression = "ListViewTypePreferences", imports = "com.zenlalia.classes.preferences"))
public class AdapterViewTypePreferences extends A3BasePreferenceManager {
    private static final String PREFS_ADAPTER_VIEW_TYPE = "prefs_adapter_view_type";

    public static void setAdapterViewType(Context context, String listDescriptor, int viewType) {
        saveInteger(context, getViewTypePrefsName(listDescriptor), viewType);
    }

    /**
     * For a descriptor "news" the key becomes "prefs_adapter_view_type-news", so each descriptor
     * keeps its own stored value.
     */
    private static String getViewTypePrefsName(String listDescriptor) {
        return PREFS_ADAPTER_VIEW_TYPE + "-" + listDescriptor;
    }

    public static int getAdapterViewType(Context context, String listDescriptor) {
        // Falls back to 1 when nothing has been saved for this descriptor.
        return getAdapterViewType(context, listDescriptor, 1);
    }

    public static int getAdapterViewType(Context context, String listDescriptor, int defaultValue) {
        return readInteger(context, AdapterViewTypePreferences.getViewTypePrefsName(listDescriptor), defaultValue);
    }
}
