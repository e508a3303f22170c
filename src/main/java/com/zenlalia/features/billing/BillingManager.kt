package com.zenlalia.features.billing

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zenlalia.billing.BillingPurchase
import com.zenlalia.billing.BillingSkuDetail
import com.zenlalia.billing.BillingState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

/**
 * Wraps the Play BillingClient for one screen. Progress is reported through billingState; the data
 * a state refers to (products, the unconsumed purchase) is read from this manager when the state
 * arrives.
 *
 * The flow: setupBilling → Connected → queryPurchases → Unconsumed (a bought item still waits to be
 * booked) or QueryPurchasesFinished → querySkuDetails → SkuDetailsLoaded → startPurchaseFlow →
 * ReadyToConsume (the screen books the purchase on the backend) → consumeItem → ConsumeSuccess.
 */
class BillingManager(private val activity: Activity) {

    private val billingStateSubject = PublishSubject.create<BillingState>()

    /**
     * Delivered on the main thread, as the screens react with dialogs. Completes on
     * tearDownBilling.
     */
    val billingState: Observable<BillingState> = billingStateSubject.observeOn(AndroidSchedulers.mainThread())

    /**
     * Products of the last querySkuDetails, in the order Play returned them.
     */
    var productDetailsList: List<BillingSkuDetail> = emptyList()
        private set

    /**
     * The purchase that still has to be booked on the backend and consumed, or null.
     */
    var unconsumedItemPurchase: BillingPurchase? = null
        private set

    /**
     * The product of unconsumedItemPurchase, or null while it is not known.
     */
    var unconsumedProductDetails: ProductDetails? = null
        private set

    private val productDetailsById = HashMap<String, ProductDetails>()

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (purchase != null) {
                    setUnconsumed(purchase, productDetailsById[purchase.products.firstOrNull()])
                    billingStateSubject.onNext(BillingState.ReadyToConsume)
                }
            }
            // An earlier purchase of this item was never consumed: pick it up again.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            BillingClient.BillingResponseCode.USER_CANCELED -> Timber.d("Billing - purchase cancelled")
            else -> Timber.e("Billing - purchase failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    fun setupBilling() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingStateSubject.onNext(BillingState.Connected)
                } else {
                    Timber.e("Billing - setup failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
                    billingStateSubject.onNext(BillingState.BillingNotAvailable)
                }
            }

            override fun onBillingServiceDisconnected() {
                billingStateSubject.onNext(BillingState.Nothing)
            }
        })
    }

    fun tearDownBilling() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        billingStateSubject.onComplete()
    }

    /**
     * Looks for a bought but not yet consumed item. Emits Unconsumed once its product is known,
     * otherwise QueryPurchasesFinished.
     */
    fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchase == null) {
                billingStateSubject.onNext(BillingState.QueryPurchasesFinished)
                return@queryPurchasesAsync
            }

            setUnconsumed(purchase, null)
            queryProductDetails(purchase.products) { details ->
                unconsumedProductDetails = details.firstOrNull()
                billingStateSubject.onNext(
                    if (unconsumedProductDetails != null) BillingState.Unconsumed else BillingState.QueryPurchasesFinished
                )
            }
        }
    }

    /**
     * Loads the products for the given ids and emits SkuDetailsLoaded; productDetailsList is empty
     * if none could be loaded.
     */
    fun querySkuDetails(skuList: List<String>) {
        queryProductDetails(skuList) { details ->
            details.forEach { productDetailsById[it.productId] = it }
            productDetailsList = details.mapNotNull { it.toBillingSkuDetail() }
            billingStateSubject.onNext(BillingState.SkuDetailsLoaded)
        }
    }

    /**
     * Opens Play's purchase dialog for a product loaded by querySkuDetails. The result arrives in
     * purchasesUpdatedListener; a purchase the store refuses emits BillingNotAvailable.
     *
     * @param accountId the user's id, sent obfuscated to Play; a random id when nobody is logged in
     */
    fun startPurchaseFlow(skuDetail: BillingSkuDetail, accountId: String?) {
        val productDetails = productDetailsById[skuDetail.skuID]
        if (productDetails == null) {
            Timber.e("Billing - product ${skuDetail.skuID} not loaded")
            return
        }

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            )
            .setObfuscatedAccountId(accountId ?: UUID.randomUUID().toString())
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, flowParams)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e("Billing - purchase refused: ${billingResult.responseCode} ${billingResult.debugMessage}")
            billingStateSubject.onNext(BillingState.BillingNotAvailable)
        }
    }

    /**
     * Consumes the purchase once the backend has booked it, so the item can be bought again.
     */
    fun consumeItem(purchaseToken: String) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                unconsumedItemPurchase = null
                unconsumedProductDetails = null
                billingStateSubject.onNext(BillingState.ConsumeSuccess)
            } else {
                Timber.e("Billing - consume failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * The BillingClient reports purchases through its listener, not through activity results, so
     * there is nothing to forward; kept for the screens' onActivityResult.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun setUnconsumed(purchase: Purchase, productDetails: ProductDetails?) {
        unconsumedItemPurchase = BillingPurchase(
            orderID = purchase.orderId ?: "",
            skuID = purchase.products.firstOrNull() ?: "",
            purchaseToken = purchase.purchaseToken
        )
        unconsumedProductDetails = productDetails
    }

    private fun queryProductDetails(productIds: List<String>, onResult: (List<ProductDetails>) -> Unit) {
        if (productIds.isEmpty()) {
            onResult(emptyList())
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, detailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                onResult(detailsList)
            } else {
                Timber.e("Billing - product query failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
                onResult(emptyList())
            }
        }
    }

    /**
     * Null for products without a one-time offer (subscriptions), which the screens do not sell.
     */
    private fun ProductDetails.toBillingSkuDetail(): BillingSkuDetail? {
        val offer = oneTimePurchaseOfferDetails ?: return null
        return BillingSkuDetail(
            skuID = productId,
            title = title,
            price = offer.formattedPrice,
            priceAmountMicros = offer.priceAmountMicros,
            priceCurrencyCode = offer.priceCurrencyCode
        )
    }
}
