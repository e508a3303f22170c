// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener of the Google Play
// Billing Library (5+ API); see BillingClient.java for how the stand-in behaves.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
