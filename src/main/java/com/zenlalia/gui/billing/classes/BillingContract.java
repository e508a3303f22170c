/*
 * Defines the two sides of the billing screen: a Presenter that drives setup, SKU lookup, purchase
 * and consumption, and a View that it calls back with each outcome and with changes to the loading
 * state.
 */
package com.zenlalia.gui.billing.classes;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;

import java.util.List;

public interface BillingContract {
    interface View{

        /**
         * Called once a purchase has been consumed with the store, after the backend accepted it.
         */
        void showConsumeSuccess();

        /**
         * Billing setup did not finish successfully
         */
        void showBillingNotSupported();

        /**
         * The billing api is supported. we can query purchases and SKU details
         */
        void showBillingSupported();

        void showBackendError(BaseResult baseResult);

        void showConnectionError();

        /**
         * Receives an owned purchase together with the store details of its SKU.
         */
        void showSkuDetails(Purchase purchase, SkuDetails skuDetails);

        void showPrefetchSkuDetailsCompleted(List<SkuDetails> list);

        void showUserCancelled();

        void showLoading();

        void hideLoading();
    }

    interface  Presenter{
        void setupBilling(UserObject user);

        void checkUnconsumedItems();

        void consumeItem(Purchase purchase);

        void destroyBilling();

        /**
         * Returns the owned purchase with this SKU, or null when none is found.
         */
        Purchase hasUnconsumedItem(String itemID);

        void startItemPurchaseFlow(Activity activity, SkuDetails skuDetails, UserObject user, Long classifiedID);

        void prefetchSkuDetails(List<String> skuList);

        SkuDetails getSkuDetails(String productID);

        void setClassifiedsID(Long classifiedsID);
    }
}
