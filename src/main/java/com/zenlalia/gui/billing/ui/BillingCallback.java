package com.zenlalia.gui.billing.ui;

import com.zenlalia.billing.BillingSkuDetail;

@FunctionalInterface
public interface BillingCallback {
    /**
     * Called when user selected item to purchase
     */
    void onItemSelected(BillingSkuDetail sku);
}
