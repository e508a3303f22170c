/*
 * Persists the user's ordering of start page items as a semicolon-separated string of item numbers
 * and rebuilds the item list from it. Writes turn each StartPageItem into its number, while reads
 * split the string, parse each part and ask DynamicHomeItemsFactory for the matching item. A
 * missing or empty stored value yields a built-in default order.
 */
package com.zenlalia.classes.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.zenlalia.entities.startpage.StartPageItem;
import com.zenlalia.gui.home.fragments.custom.DynamicHomeItemsFactory;
import com.zenlalia.preferences.A3BasePreferenceManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DynamicHomePreferences extends A3BasePreferenceManager {


    public static final int NEW_HOMESCREEN_ITEMS_COUNT = 6; //When increasing this Number, the startpage order will be reseted to default, see: {@link #doHomescreenItemUpdate(Context)}
    private static final String PREFS_CUSTOM_HOME_ORDER = "prefs_custom_home_order";

    private static final String TAG = "DynamicHomePreferences";

    private static final Character DELIMITER = ';';

    public static void setHomeScreenOrdering(Context context, List<StartPageItem> items) {
        saveString(context, PREFS_CUSTOM_HOME_ORDER, getOrderString(items));
    }

    public static void doHomescreenItemUpdate(Context context) {
        // A stored order with fewer than NEW_HOMESCREEN_ITEMS_COUNT - 1 readable entries (item 4 is
        // always dropped) is cleared, and reads then fall back to the default order.
        if (DynamicHomePreferences.getOrderedStartpageItems(context).size() < NEW_HOMESCREEN_ITEMS_COUNT - 1) {
            DynamicHomePreferences.resetHomeScreenItems(context);
        }
    }

    private static void resetHomeScreenItems(Context context) {
        // Storing null makes later reads see an empty value and fall back to the default order.
        saveString(context, PREFS_CUSTOM_HOME_ORDER, null);
    }

    /**
     * Items numbered 1, 2 and 6 give "1;2;6;", and the final substring drops the trailing
     * delimiter to leave "1;2;6".
     */
    private static String getOrderString(List<StartPageItem> items){
        StringBuilder builder = new StringBuilder();

        for (StartPageItem item : items) {
            builder.append(item.getItemNumber()).append(DELIMITER);
        }

        return builder.substring(0, builder.length() - 1);
    }

    public static List<StartPageItem> getOrderedStartpageItems(Context context) {
        return getOrderItems(readString(context, PREFS_CUSTOM_HOME_ORDER, null));
    }

    private static List<StartPageItem> getOrderItems(String orderString) {

        String defaultDelimiter = Character.toString(DELIMITER);

        // TextUtils.isEmpty covers both a null value, from nothing stored or a reset, and an empty
        // string.
        if(TextUtils.isEmpty(orderString)) {
            // The default "1;2;6;3;4;5" yields five items, 1, 2, 6, 3 and 5, because 4 is skipped
            // below, which meets the threshold of five checked in doHomescreenItemUpdate.
            orderString = "1" + defaultDelimiter + "2" + defaultDelimiter + "6" + defaultDelimiter + "3" + defaultDelimiter + "4" + defaultDelimiter + "5";
        }

        List<StartPageItem> orderedItems = new ArrayList<>();

        String[] orderArray = orderString.split(Character.toString(DELIMITER));

        for (String orderNumberString:orderArray) {
            try {
                int orderNumber = Integer.parseInt(orderNumberString);

                //There is no startpage order Item for 4 anymore
                if (orderNumber != 4) {
                    orderedItems.add(DynamicHomeItemsFactory.getItem(orderNumber));
                }
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
        }

        return orderedItems;
    }

}
