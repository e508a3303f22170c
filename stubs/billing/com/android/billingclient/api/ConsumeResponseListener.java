// Stand-in for com.android.billingclient.api.ConsumeResponseListener of the Google Play Billing
// Library (5+ API); see BillingClient.java for how the stand-in behaves.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
