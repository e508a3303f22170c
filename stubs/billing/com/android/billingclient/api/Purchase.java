// Stand-in for com.android.billingclient.api.Purchase of the Google Play Billing Library (5+ API):
// one purchase of the store account. Only the stand-in's BillingClient creates them (in test mode);
// see BillingClient.java.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    private final String mOrderId;
    private final List<String> mProducts;
    private final String mPurchaseToken;
    private final long mPurchaseTime;
    private final int mPurchaseState;

    Purchase(String orderId, String productId, String purchaseToken, long purchaseTime, int purchaseState) {
        mOrderId = orderId;
        mProducts = Collections.singletonList(productId);
        mPurchaseToken = purchaseToken;
        mPurchaseTime = purchaseTime;
        mPurchaseState = purchaseState;
    }

    public String getOrderId() {
        return mOrderId;
    }

    /** The product ids bought with this purchase. */
    public List<String> getProducts() {
        return mProducts;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    /** One of Purchase.PurchaseState. */
    public int getPurchaseState() {
        return mPurchaseState;
    }

    public int getQuantity() {
        return 1;
    }

    public boolean isAcknowledged() {
        return false;
    }

    @Override
    public String toString() {
        return "Purchase{orderId=" + mOrderId + ", products=" + mProducts + ", state=" + mPurchaseState + "}";
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
