/*
 * Names the stages that a billing flow can be in, from connecting through consuming a purchase,
 * plus a state for when billing is unavailable.
 */
package com.zenlalia.billing

enum class BillingState {
    Nothing,
    Connected,
    Unconsumed,
    QueryPurchasesFinished,
    SkuDetailsLoaded,
    ReadyToConsume,
    ConsumeSuccess,
    BillingNotAvailable
}
