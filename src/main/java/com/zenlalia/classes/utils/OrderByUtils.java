/*
 * Builds the sort options offered for each content type as lists of OrderByItem, each pairing a
 * string resource shown to the user with the key stored through setOrderBy. Classifieds and the
 * Gmm list share getDefaultOrderByItems, and the Gmm list puts a reduced option in front of it.
 * Every call creates new items and a new ArrayList, so callers may change the result without
 * affecting later calls.
 */
package com.zenlalia.classes.utils;

import com.zenlalia.R;
import com.zenlalia.entities.OrderByItem;

import java.util.ArrayList;
import java.util.List;

public final class OrderByUtils {

    /**
     * These keys are the values passed to setOrderBy; only DATE, LOCATION and REDUCED are visible
     * outside this class.
     */
    public static final String DATE = "date";
    public static final String LOCATION = "location";
    private static final String VIEWS = "views";
    private static final String VOTES = "votes";
    private static final String PRICE_ASC = "priceAsc";
    private static final String PRICE_DESC = "priceDesc";
    public static final String REDUCED = "reduced";

    private OrderByUtils() {
        /* Cannot be instantiated */
    }

    /**
     * Date comes first, then views; the list order is the order the caller receives.
     */
    public static List<OrderByItem> getVideoOrderByItems() {

        OrderByItem viewsOrderByItem = new OrderByItem();
        viewsOrderByItem.setTextResourceID(R.string.order_by_views);
        viewsOrderByItem.setOrderBy(VIEWS);

        OrderByItem dateOrderByItem = new OrderByItem();
        dateOrderByItem.setTextResourceID(R.string.order_by_date);
        dateOrderByItem.setOrderBy(DATE);

        List<OrderByItem> orderByItems = new ArrayList<>();
        orderByItems.add(dateOrderByItem);
        orderByItems.add(viewsOrderByItem);

        return orderByItems;
    }

    /**
     * The second item reuses the order_by_views label while its key is VOTES, so the shown text
     * and the stored key differ in this list.
     */
    public static List<OrderByItem> getPhotoContestOrderByItems() {

        OrderByItem viewsOrderByItem = new OrderByItem();
        viewsOrderByItem.setTextResourceID(R.string.order_by_views);
        viewsOrderByItem.setOrderBy(VOTES);

        OrderByItem dateOrderByItem = new OrderByItem();
        dateOrderByItem.setTextResourceID(R.string.order_by_date);
        dateOrderByItem.setOrderBy(DATE);

        List<OrderByItem> orderByItems = new ArrayList<>();
        orderByItems.add(dateOrderByItem);
        orderByItems.add(viewsOrderByItem);

        return orderByItems;
    }

    public static List<OrderByItem> getClassifiedsOrderByItems() {

        return getDefaultOrderByItems();

    }

    /**
     * Four items in fixed order: date, location, ascending price, descending price.
     */
    private static List<OrderByItem> getDefaultOrderByItems() {

        OrderByItem dateOrderByItem = new OrderByItem();
        dateOrderByItem.setTextResourceID(R.string.order_by_date);
        dateOrderByItem.setOrderBy(DATE);

        OrderByItem locationOrderByItem = new OrderByItem();
        locationOrderByItem.setTextResourceID(R.string.order_by_location);
        locationOrderByItem.setOrderBy(LOCATION);

        OrderByItem priceAscOrderByItem = new OrderByItem();
        priceAscOrderByItem.setTextResourceID(R.string.order_by_price_asc);
        priceAscOrderByItem.setOrderBy(PRICE_ASC);

        OrderByItem priceDescOrderByItem = new OrderByItem();
        priceDescOrderByItem.setTextResourceID(R.string.order_by_price_desc);
        priceDescOrderByItem.setOrderBy(PRICE_DESC);

        List<OrderByItem> orderByItems = new ArrayList<>();
        orderByItems.add(dateOrderByItem);
        orderByItems.add(locationOrderByItem);
        orderByItems.add(priceAscOrderByItem);
        orderByItems.add(priceDescOrderByItem);
        return orderByItems;

    }

    /**
     * Five items: reduced first, followed by the four defaults in their own order.
     */
    public static List<OrderByItem> getGmmOrderByItems() {
        OrderByItem reducedOrderByItem = new OrderByItem();
        reducedOrderByItem.setTextResourceID(R.string.order_by_reduced);
        reducedOrderByItem.setOrderBy(REDUCED);

        List<OrderByItem> orderByItems = new ArrayList<>();
        orderByItems.add(reducedOrderByItem);
        orderByItems.addAll(getDefaultOrderByItems());
        return orderByItems;
    }
}
