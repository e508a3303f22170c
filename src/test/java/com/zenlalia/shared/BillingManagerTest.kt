/*
 * Each test builds managers on one plain Activity and subscribes to billingState before
 * setupBilling. States are then read one at a time in the order they were emitted. The paid switch
 * is static on BillingClient, so the @After resets it and later tests start unpaid again.
 */
package com.zenlalia.shared

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.zenlalia.billing.BillingState
import com.zenlalia.features.billing.BillingManager
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * BillingManager's states against the billing stand-in, in the order the upselling screens drive
 * it: unpaid (products listed, nothing bought, every purchase refused) and, switched on by the test
 * only, a store where purchases succeed.
 */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest : AppTest() {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity; the managers
     * within one test share it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun unpaid() {
        // setTestPaid is static and would outlive the test that turned it on.
        BillingClient.setTestPaid(false)
    }

    /** A manager for a screen, with the states it reports. */
    private fun manager(): Pair<BillingManager, MutableList<BillingState>> {
        val states = mutableListOf<BillingState>()
        val manager = BillingManager(activity)
        // Subscribing before setupBilling makes sure the Connected state that setup reports lands
        // in the list.
        manager.billingState.subscribe { states += it }
        manager.setupBilling()
        // Every manager returned here has already had its Connected state taken, so the list holds
        // only states from the test's own calls.
        awaitState(states, BillingState.Connected)
        return manager to states
    }

    private fun awaitState(states: MutableList<BillingState>, expected: BillingState) {
        // States are treated as a queue: wait until at least one arrives, then remove the oldest
        // and compare. An unexpected state fails at once rather than being skipped.
        AppTestSupport.waitFor("billing state $expected") { states.isNotEmpty() }
        assertEquals(expected, states.removeAt(0))
    }

    @Test
    fun unpaidStoreListsProductsButRefusesThePurchase() {
        val (billing, states) = manager()

        billing.queryPurchases()
        awaitState(states, BillingState.QueryPurchasesFinished)
        assertNull(billing.unconsumedItemPurchase)

        billing.querySkuDetails(listOf("premium_30"))
        awaitState(states, BillingState.SkuDetailsLoaded)
        val product = billing.productDetailsList.single()
        assertEquals("premium_30", product.skuID)

        // In the unpaid store the purchase flow ends in BillingNotAvailable and leaves no purchase
        // behind.
        billing.startPurchaseFlow(product, "2")
        awaitState(states, BillingState.BillingNotAvailable)
        assertNull(billing.unconsumedItemPurchase)
    }

    @Test
    fun paidPurchaseWaitsUnconsumedUntilConsumed() {
        BillingClient.setTestPaid(true)
        val (billing, states) = manager()
        billing.querySkuDetails(listOf("premium_30"))
        awaitState(states, BillingState.SkuDetailsLoaded)
        val product = billing.productDetailsList.single()
        assertEquals("premium_30", product.skuID)

        billing.startPurchaseFlow(product, "2")
        // In the paid store the flow ends in ReadyToConsume, and the purchase for premium_30 waits
        // on the manager until consumed.
        awaitState(states, BillingState.ReadyToConsume)
        val purchase = billing.unconsumedItemPurchase!!
        assertEquals("premium_30", purchase.skuID)

        // Bought again before booking: the earlier purchase is picked up instead.
        billing.startPurchaseFlow(product, "2")
        awaitState(states, BillingState.Unconsumed)
        assertEquals(purchase.purchaseToken, billing.unconsumedItemPurchase!!.purchaseToken)

        // A screen opened later finds the purchase that still waits.
        val (later, laterStates) = manager()
        // A second manager on the same activity learns of the waiting purchase only through
        // queryPurchases. That query reports Unconsumed and fills unconsumedProductDetails.
        later.queryPurchases()
        awaitState(laterStates, BillingState.Unconsumed)
        assertEquals("premium_30", later.unconsumedProductDetails!!.productId)

        // Consuming by token clears the waiting purchase. A fresh query then ends in
        // QueryPurchasesFinished, the same state the unpaid store reports when nothing was bought.
        later.consumeItem(purchase.purchaseToken)
        awaitState(laterStates, BillingState.ConsumeSuccess)
        assertNull(later.unconsumedItemPurchase)
        later.queryPurchases()
        awaitState(laterStates, BillingState.QueryPurchasesFinished)
    }
}
