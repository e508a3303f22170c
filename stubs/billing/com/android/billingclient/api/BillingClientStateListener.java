// Stand-in for com.android.billingclient.api.BillingClientStateListener of the Google Play Billing
// Library (5+ API); see BillingClient.java for how the stand-in behaves.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
