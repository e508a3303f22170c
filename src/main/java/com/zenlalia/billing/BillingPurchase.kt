/*
 * Holds the order ID, SKU ID and purchase token for one purchase as immutable values.
 */
package com.zenlalia.billing

data class BillingPurchase(
    val orderID: String,
    val skuID: String,
    val purchaseToken: String
)
