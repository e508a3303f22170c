/*
 * Connects the Play Billing client to the app backend for one-off in-app products. A purchase
 * completed in the billing flow reaches the purchase listener and is reported to the backend with
 * the user, price and classified ID held in fields. Only after the backend accepts it is the
 * purchase consumed with the store. Prefetched SKU details are cached by SKU so the backend
 * request can carry a price, and consumed tokens are remembered so a repeat delivery is not sent
 * again. setupBilling starts the client connection that queries and purchases rely on.
 */
package com.zenlalia.gui.billing.classes;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.request.PurchaseRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

public class BillingPresenter implements BillingContract.Presenter {

    private static final String TAG = "BillingPresenter";

    private BillingContract.View mViews;
    private ApiMethods mApiMethods;
    private BillingClient mBillingClient;
    /**
     * The user and classified ID are set by setupBilling, setClassifiedsID or
     * startItemPurchaseFlow, and are read later by consumeItem when it builds the backend request.
     */
    private UserObject mLoggedInUser;
    private Long mClassifiedID;
    /**
     * Filled by the SKU details listener and cleared at each prefetch; keyed by SKU.
     */
    private Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();
    /**
     * Holds tokens whose consume call returned OK; consumeItem returns early for any token in it.
     */
    private Set<String> mTokensToBeConsumed = new HashSet<>();

    //region Listener

    private PurchasesUpdatedListener mPurchasesUpdatedListener = (billingResult, purchases) -> {
        // Each purchase the flow returns is passed to consumeItem; a cancel is shown to the user,
        // and any other response code only ends loading.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null){
            for(Purchase purchase: purchases){
                consumeItem(purchase);
            }
        }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            mViews.showUserCancelled();
        }

        // Runs for every response code, so loading ends even when no purchase was returned.
        mViews.hideLoading();
    };

    private BillingClientStateListener mBillingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {

            if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                mViews.showBillingSupported();
            }else{
                mViews.showBillingNotSupported();
            }
        }

        @Override
        public void onBillingServiceDisconnected() {

        }
    };

    private ConsumeResponseListener mConsumeResponseListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult, String token) {
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                mViews.showConsumeSuccess();
                // Recording the token here makes a later consumeItem call for the same purchase
                // return early instead of reporting it to the backend again.
                mTokensToBeConsumed.add(token);
            }
            else{
                Timber.e("consume error: " + billingResult.getResponseCode());
            }
            mViews.hideLoading();
        }
    };

    private SkuDetailsResponseListener mSkuDetailsResponseListener = (billingResult, skuDetailsList) ->{
        // On any other response code the map stays empty from the preceding clear, and the view is
        // not told that the prefetch finished.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){

            for(SkuDetails skuDetails: skuDetailsList){
                mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
            }
            mViews.showPrefetchSkuDetailsCompleted(skuDetailsList);
        }
    };
    //endregion

    public BillingPresenter(Context context, BillingContract.View view, ApiMethods apiMethods){

        mViews = view;
        mApiMethods = apiMethods;

        // Every purchase update from the billing flow is routed to mPurchasesUpdatedListener.
        mBillingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(mPurchasesUpdatedListener)
                .build();
    }

    @Override
    public void destroyBilling() {
        // Ends the connection only when the client reports itself ready; otherwise nothing is
        // done.
        if(null != mBillingClient && mBillingClient.isReady()){
            mBillingClient.endConnection();
        }
    }

    @Override
    public void setupBilling(UserObject user) {
        mLoggedInUser = user;
        // The connection completes asynchronously and reports through mBillingClientStateListener.
        mBillingClient.startConnection(mBillingClientStateListener);
    }

    @Override
    public Purchase hasUnconsumedItem(String itemID) {
        final Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);

        // Returns the first purchase whose SKU matches; a non-OK response or no match gives null.
        if(purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            for(Purchase purchase: purchasesResult.getPurchasesList()){
                if(purchase.getSku().equals(itemID)){
                    return purchase;
                }
            }
        }

        return null;
    }

    @Override
    public void setClassifiedsID(Long classifiedsID) {
        mClassifiedID = classifiedsID;
    }

    @Override
    public void checkUnconsumedItems() {
        final Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);

        // Only the first owned in-app purchase is looked at; with none, nothing is shown.
        if(purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && !purchasesResult.getPurchasesList().isEmpty()){

            Purchase purchase = purchasesResult.getPurchasesList().get(0);
            final String skuID = purchase.getSku();

            List<String> skuList = new ArrayList<>();
            skuList.add(skuID);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            // Its store details are queried on their own and handed to the view together with the
            // purchase.
            mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    mViews.showSkuDetails(purchase, skuDetailsList.get(0));
                }
            });
        }
    }

    @Override
    public void consumeItem(Purchase purchase) {
        // A token already consumed in this presenter is skipped, which also hides any loading
        // indicator left from the flow.
        if(mTokensToBeConsumed.contains(purchase.getPurchaseToken())){
            Timber.d("consumeItem: token has been consumed");
            mViews.hideLoading();
            return;
        }

        mViews.showLoading();
        final PurchaseRequest request = new PurchaseRequest();
        request.setSkuID(purchase.getSku());
        request.setToken(purchase.getPurchaseToken());
        // The price comes only from prefetched details; if prefetchSkuDetails did not cover this
        // SKU, the request goes without a price.
        final SkuDetails skuDetails = mSkuDetailsMap.get(purchase.getSku());
        if(null != skuDetails){
            request.setPrice(skuDetails.getPrice());
        }

        if(null != mLoggedInUser){
            request.setUserEmail(mLoggedInUser.getEmail());
            request.setUserPassword(mLoggedInUser.getPassword());
        }

        // A classified ID is attached only when positive: 42 is sent, while 0 or null leaves the
        // request without one.
        if(null != mClassifiedID && mClassifiedID > 0){
            request.setClassifiedID(mClassifiedID);
        }

        // Consumption waits for the backend: only its success path consumes the token with the
        // store, so after a connection or backend error the purchase stays owned and
        // checkUnconsumedItems can find it again.
        mApiMethods.purchaseClassifiedProduct(request.getParams())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySingleSubscriber<BaseResult>() {
            @Override
            public void success(BaseResult response) {
                final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                mBillingClient.consumeAsync(consumeParams, mConsumeResponseListener);
            }

            @Override
            public void error(Throwable error) {
                mViews.showConnectionError();
                mViews.hideLoading();
            }

            @Override
            public void backendError(BaseResult result) {
                mViews.showBackendError(result);
                mViews.hideLoading();
            }
        });


    }

    @Override
    public void prefetchSkuDetails(List<String> skuList) {

        // Cleared first, so getSkuDetails returns null for every SKU until this query's response
        // arrives.
        mSkuDetailsMap.clear();

        // the query gets its own copy of the list
        List<String> temp = new ArrayList<>();
        temp.addAll(skuList);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(temp).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), mSkuDetailsResponseListener);
    }

    @Override
    public SkuDetails getSkuDetails(String productID) {
        return mSkuDetailsMap.get(productID);
    }

    @Override
    public void startItemPurchaseFlow(Activity activity, SkuDetails skuDetails, UserObject user, Long classifiedID) {
        // Stored so that consumeItem, reached later through the purchase listener, sends this user
        // and classified ID to the backend.
        mLoggedInUser = user;
        mClassifiedID = classifiedID;

        // The account ID given to the flow is the user's ID as text (for example 57 becomes "57"),
        // or a fresh random UUID when no user is passed.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId((null != user)? Long.toString(user.getUserID()): UUID.randomUUID().toString())
                .build();

        mBillingClient.launchBillingFlow(activity, flowParams);
    }
}
