/*
 * Maps a start page item number from 1 to 6 to a StartPageItem that carries that number, a
 * drawable and a title string. Any other number throws IllegalArgumentException.
 */
package com.zenlalia.gui.home.fragments.custom;

import com.zenlalia.R;
import com.zenlalia.entities.startpage.StartPageItem;

public final class DynamicHomeItemsFactory {

    private DynamicHomeItemsFactory() {
    }

    /**
     * At most one branch can match. For example, 4 yields the videos item, while 0 or 7 leaves
     * item null and causes the exception with the number in its message.
     */
    public static StartPageItem getItem(int number) throws IllegalArgumentException {

        StartPageItem item = null;
        if (number == 1) {
            item = new StartPageItem(1, R.drawable.dashboard_search, R.string.title_gmm);
        }
        if (number == 2) {
            item = new StartPageItem(2, R.drawable.dashboard_classifieds,
                    R.string.title_classifieds);
        }
        if (number == 3) {
            item = new StartPageItem(3, R.drawable.dashboard_regional_offers,
                    R.string.title_regional_offers);
        }
        if (number == 4) {
            item = new StartPageItem(4, R.drawable.dashboard_videos, R.string.title_videos);
        }
        if (number == 5) {
            item = new StartPageItem(5, R.drawable.dashboard_photo, R.string.title_photos);
        }
        if (number == 6) {
            item = new StartPageItem(6, R.drawable.ic_map, R.string.title_regional_classifieds);
        }
        if (item == null) {
            throw new IllegalArgumentException(
                    "No start page item associated to this number: " + number);
        }
        return item;
    }
}
