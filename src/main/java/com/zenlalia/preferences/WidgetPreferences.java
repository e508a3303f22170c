/*
 * Stores, for each widget and each item, whether the item is enabled and its filter data; every
 * value is keyed by widget ID and item number.
 */
package com.zenlalia.preferences;

import android.content.Context;

public class WidgetPreferences extends A3BasePreferenceManager {

    // used for storing widget preferences

    public static final int ITEM_GMM = 0;
    /**
     * Item numbers 0 to 4 which, together with the widget ID, form the preference keys.
     */
    public static final int ITEM_CLASSIFIED = 1;
    public static final int ITEM_VIDEO = 2;
    public static final int ITEM_NEWS = 3;
    public static final int ITEM_PROFILE = 4;
    public static final String PREFS_WIDGET_ITEM_STATE = "prefs_widget_item_states";
    public static final String PREFS_WIDGET_ITEM_FILTER_DATA = "prefs_widget_item_filter_data";

    public static void saveWidgetItemState(Context context, final int widgetID, final int item, final boolean enabled) {
        // The key format is prefix-widgetID-item; for example, widget 7 with ITEM_NEWS gives
        // "prefs_widget_item_states-7-3". Both parts are needed so that different widgets and
        // items do not overwrite each other.
        final String preference = PREFS_WIDGET_ITEM_STATE + "-" + widgetID + "-" + item;
        saveBoolean(context, preference, enabled);
    }

    public static boolean isWidgetItemEnabled(Context context, final int widgetID, final int item, final boolean defaultValue) {
        final String preference = PREFS_WIDGET_ITEM_STATE + "-" + widgetID + "-" + item;
        return readBoolean(context, preference, defaultValue);
    }

    public static void saveFilterData(Context context, final int widgetID, final int item, final String filterData) {
        // Uses a different prefix than the state key, so an item's filter data and its enabled
        // flag never share a key.
        final String preference = PREFS_WIDGET_ITEM_FILTER_DATA + "-" + widgetID + "-" + item;
        saveString(context, preference, filterData);
    }

    public static String readFilterData(Context context, final int widgetID, final int item) {
        final String preference = PREFS_WIDGET_ITEM_FILTER_DATA + "-" + widgetID + "-" + item;
        // Null when no filter data was saved for this widget and item.
        return readString(context, preference, null);
    }


}
