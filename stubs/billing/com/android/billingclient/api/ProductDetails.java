// Stand-in for com.android.billingclient.api.ProductDetails of the Google Play Billing Library (5+
// API): what the store says about one product. Only the stand-in's BillingClient creates them; see
// BillingClient.java.
package com.android.billingclient.api;

public final class ProductDetails {

    private final String mProductId;
    private final String mProductType;
    private final String mTitle;
    private final String mName;
    private final String mDescription;
    private final OneTimePurchaseOfferDetails mOneTimePurchaseOfferDetails;

    ProductDetails(String productId, String productType, String title, String name, String description,
            OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        mProductId = productId;
        mProductType = productType;
        mTitle = title;
        mName = name;
        mDescription = description;
        mOneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public String getProductId() {
        return mProductId;
    }

    /** One of BillingClient.ProductType. */
    public String getProductType() {
        return mProductType;
    }

    /** The title shown in the store (with the app's name). */
    public String getTitle() {
        return mTitle;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    /** The offer of an in-app product; null for subscriptions. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return mOneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + mProductId + ", type=" + mProductType + ", title=" + mTitle + "}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String mFormattedPrice;
        private final long mPriceAmountMicros;
        private final String mPriceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            mFormattedPrice = formattedPrice;
            mPriceAmountMicros = priceAmountMicros;
            mPriceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return mFormattedPrice;
        }

        public long getPriceAmountMicros() {
            return mPriceAmountMicros;
        }

        /** ISO 4217 code, e.g. "EUR". */
        public String getPriceCurrencyCode() {
            return mPriceCurrencyCode;
        }
    }
}
