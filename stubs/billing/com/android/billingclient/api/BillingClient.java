// Stand-in for com.android.billingclient.api.BillingClient of the Google Play Billing Library (5+
// API). Play Billing is a store service this build cannot reach, so the stand-in answers as a store
// that lists its products but sells nothing, where nothing was bought ("unpaid"):
//  - startConnection: OK (the client is then ready); endConnection: not ready any more;
//  - queryProductDetailsAsync: OK with every queried product (title and name = the product id,
//    in-app offer at 0 EUR); queryPurchasesAsync: OK with an empty list;
//  - launchBillingFlow: BILLING_UNAVAILABLE (no flow starts, PurchasesUpdatedListener hears nothing);
//  - consumeAsync: ITEM_NOT_OWNED.
// Calls on a client that is not connected answer SERVICE_DISCONNECTED. Every listener is called
// asynchronously on the main looper.
//
// TEST-ONLY SWITCH: setTestPaid(true) makes every client answer "paid" until setTestPaid(false).
// Only test code may call it; app code never does. In paid mode launchBillingFlow returns OK and
// the PurchasesUpdatedListener then gets OK with a PURCHASED purchase of the first product
// (ITEM_ALREADY_OWNED while an earlier purchase of it is not consumed), queryPurchasesAsync lists
// the unconsumed purchases, and consumeAsync consumes them. Each setTestPaid call forgets the
// purchases made so far.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static volatile boolean sTestPaid;
    /** The store account's unconsumed purchases (test mode only). */
    private static final List<Purchase> sOwnedPurchases = new ArrayList<>();

    /**
     * TEST ONLY: true makes every client answer as a store where purchases succeed (see the file
     * header). Also forgets all purchases made so far. App code must never call this.
     */
    @VisibleForTesting
    public static void setTestPaid(boolean paid) {
        synchronized (sOwnedPurchases) {
            sOwnedPurchases.clear();
        }
        sTestPaid = paid;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mPurchasesUpdatedListener;
    private volatile boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mPurchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return mReady;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mReady = true;
        mMainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        mReady = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            final ProductDetailsResponseListener listener) {
        if (!mReady) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(productDetails(product));
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!mReady) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>();
        if (sTestPaid && ProductType.INAPP.equals(params.getProductType())) {
            synchronized (sOwnedPurchases) {
                purchases.addAll(sOwnedPurchases);
            }
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /** Returns whether the purchase flow started; its outcome goes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) {
            return disconnected();
        }
        if (!sTestPaid) {
            return result(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available in this build");
        }
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        final BillingResult outcome;
        final List<Purchase> bought;
        synchronized (sOwnedPurchases) {
            if (findOwned(productId) != null) {
                outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned");
                bought = null;
            } else {
                String token = UUID.randomUUID().toString();
                Purchase purchase = new Purchase("TEST." + token, productId, token,
                        System.currentTimeMillis(), Purchase.PurchaseState.PURCHASED);
                sOwnedPurchases.add(purchase);
                outcome = result(BillingResponseCode.OK, "");
                bought = Collections.singletonList(purchase);
            }
        }
        post(() -> mPurchasesUpdatedListener.onPurchasesUpdated(outcome, bought));
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        if (!mReady) {
            post(() -> listener.onConsumeResponse(disconnected(), params.getPurchaseToken()));
            return;
        }
        boolean consumed = false;
        synchronized (sOwnedPurchases) {
            for (Iterator<Purchase> it = sOwnedPurchases.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                    it.remove();
                    consumed = true;
                    break;
                }
            }
        }
        final BillingResult answer = consumed
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No unconsumed purchase with this token");
        post(() -> listener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    private static Purchase findOwned(String productId) {
        for (Purchase purchase : sOwnedPurchases) {
            if (purchase.getProducts().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }

    private static ProductDetails productDetails(QueryProductDetailsParams.Product product) {
        ProductDetails.OneTimePurchaseOfferDetails offer = null;
        if (ProductType.INAPP.equals(product.getProductType())) {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.GERMANY);
            format.setCurrency(Currency.getInstance("EUR"));
            offer = new ProductDetails.OneTimePurchaseOfferDetails(format.format(0), 0L, "EUR");
        }
        return new ProductDetails(product.getProductId(), product.getProductType(),
                product.getProductId(), product.getProductId(), "", offer);
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected; call startConnection");
    }

    public static final class Builder {
        private final Context mContext;
        private PurchasesUpdatedListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (mContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (mListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(mListener);
        }
    }
}
