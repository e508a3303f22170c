// Stand-in for com.android.billingclient.api.PurchasesResponseListener of the Google Play Billing
// Library (5+ API); see BillingClient.java for how the stand-in behaves.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
