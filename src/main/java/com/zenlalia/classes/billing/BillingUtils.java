package com.zenlalia.classes.billing;

import com.zenlalia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Product ids for in-app purchases, plus a parser that derives display details from the id text
 * alone.
 */
public final class BillingUtils {

    private static final String DAYS_TOP = "top";
    private static final String DAYS_VIP = "vip";

    private static final String DAYS_COMBO = "combo";
    private static final String DAYS_2 = "2";
    private static final String DAYS_3 = "3";
    private static final String DAYS_10 = "10";
    private static final String DAYS_30 = "30";

    public static final String ITEM_TOP_3 = "com.zenlalia.iap.top3";
    public static final String ITEM_VIP_3 = "com.zenlalia.iap.vip3";
    public static final String ITEM_TOP_10 = "com.zenlalia.iap.top10";
    public static final String ITEM_VIP_10 = "com.zenlalia.iap.vip10";
    public static final String ITEM_COMBO_2 = "com.zenlalia.iap.combo2";
    public static final String ITEM_COMBO_3 = "com.zenlalia.iap.combo3";
    public static final String ITEM_COMBO_10 = "com.zenlalia.iap.combo10";
    public static final String ITEM_COMBO_30 = "com.zenlalia.iap.combo30";
    public static final String ITEM_UNCOMMERCIAL_USER = "com.zenlalia.iap.classified";

    public static final String ITEM_TOP_COMMERCIAL_3 = "com.zenlalia.iap.commercial.top3";
    public static final String ITEM_VIP_COMMERCIAL_3 = "com.zenlalia.iap.commercial.vip3";
    public static final String ITEM_TOP_COMMERCIAL_10 = "com.zenlalia.iap.commercial.top10";
    public static final String ITEM_VIP_COMMERCIAL_10 = "com.zenlalia.iap.commercial.vip10";
    public static final String ITEM_COMBO_COMMERCIAL_2 = "com.zenlalia.iap.commercial.combo2";
    public static final String ITEM_COMBO_COMMERCIAL_3 = "com.zenlalia.iap.commercial.combo3";
    public static final String ITEM_COMBO_COMMERCIAL_10 = "com.zenlalia.iap.commercial.combo10";
    public static final String ITEM_COMBO_COMMERCIAL_30 = "com.zenlalia.iap.commercial.combo30";
    public static final String ITEM_COMMERCIAL_USER = "com.zenlalia.iap.commercial.classified";

    private BillingUtils() {
    }

    /**
     * Classified user items are never included. Order is combo, then top, then vip, each sorted by
     * days.
     */
    public static List<String> getIapItemsForCommercialUser() {
        List<String> list = new ArrayList<>();

        list.add(ITEM_COMBO_COMMERCIAL_2);
        list.add(ITEM_COMBO_COMMERCIAL_3);
        list.add(ITEM_COMBO_COMMERCIAL_10);
        list.add(ITEM_COMBO_COMMERCIAL_30);
        list.add(ITEM_TOP_COMMERCIAL_3);
        list.add(ITEM_TOP_COMMERCIAL_10);
        list.add(ITEM_VIP_COMMERCIAL_3);
        list.add(ITEM_VIP_COMMERCIAL_10);

        return list;
    }

    public static List<String> getIapItemsForNonCommercialUser() {
        List<String> list = new ArrayList<>();

        list.add(ITEM_COMBO_2);
        list.add(ITEM_COMBO_3);
        list.add(ITEM_COMBO_10);
        list.add(ITEM_COMBO_30);
        list.add(ITEM_TOP_3);
        list.add(ITEM_TOP_10);
        list.add(ITEM_VIP_3);
        list.add(ITEM_VIP_10);

        return list;
    }

    /**
     * Matching runs on the plain id text. Day suffixes are tested in order 2, 3, 10, 30 with
     * endsWith, so "top10" gives 10 and "combo30" gives 30. An id ending in another number, such
     * as 12, would match the 2-day rule.
     */
    public static LocalSkuDetails getDetails(String sku) {
        LocalSkuDetails details = new LocalSkuDetails();

        if (sku.endsWith(DAYS_2)) {
            details.setDays(2);
            details.setDuration(R.string.purchase_2_days);
        } else if (sku.endsWith(DAYS_3)) {
            details.setDays(3);
            details.setDuration(R.string.purchase_3_days);
        } else if (sku.endsWith(DAYS_10)) {
            details.setDays(10);
            details.setDuration(R.string.purchase_10_days);
        } else if (sku.endsWith(DAYS_30)) {
            details.setDays(30);
            details.setDuration(R.string.purchase_30_days);
        }

        // contains scans the whole id, including the "com.zenlalia.iap" prefix. A prefix holding
        // "vip", "top" or "combo" would change the title and combo flag. "vip" is checked before
        // "top", and every other id falls back to the combo title.
        if (sku.contains(DAYS_VIP)) {
            details.setTitle(R.string.classified_vip_title);
        } else if (sku.contains(DAYS_TOP)) {
            details.setTitle(R.string.classified_top_title);
        } else {
            details.setTitle(R.string.classified_combo_title);
        }
        // Only ids containing "combo" are flagged as combo. Top, vip and classified ids are not.
        details.setCombo(sku.contains(DAYS_COMBO));
        return details;
    }
}
