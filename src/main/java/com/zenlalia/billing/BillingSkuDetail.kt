/*
 * Carries a SKU's title, display price, price in micros and currency code, and writes them into an
 * Android Parcel and reads them back, so instances can pass between components.
 */
package com.zenlalia.billing

import android.os.Parcel
import android.os.Parcelable

data class BillingSkuDetail(
    val skuID: String,
    val title: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String): Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them; each !! throws if the
     * parcel holds a null string in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuID)
        parcel.writeString(title)
        parcel.writeString(price)
        // The Long sits between strings, so any change to the field order must be made in both the
        // writer and the constructor.
        parcel.writeLong(priceAmountMicros)
        parcel.writeString(priceCurrencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator by the name CREATOR when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<BillingSkuDetail> {
        override fun createFromParcel(parcel: Parcel): BillingSkuDetail {
            return BillingSkuDetail(parcel)
        }

        override fun newArray(size: Int): Array<BillingSkuDetail?> {
            return arrayOfNulls(size)
        }
    }
}
