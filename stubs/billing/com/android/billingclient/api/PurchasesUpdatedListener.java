// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of the Google Play Billing
// Library (5+ API); see BillingClient.java for how the stand-in behaves.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** The outcome of a purchase flow; purchases is null unless the result is OK. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
