/*
 * Holds one wallet balance, both in its own currency and in US dollars, as a Parcelable that
 * writes and reads its five fields in declaration order.
 */
package com.ixsalor.z7.business.user.model

import android.os.Parcel
import android.os.Parcelable

data class WalletData(
    @JvmField
    var currencyCode: String = "USD",
    @JvmField
    var currencySymbol: String = "$",

    //잔액
    @JvmField
    var amount: Double = 0.0,
    //미국달러 기준
    @JvmField
    var amountUSD: Double = 0.0,

    var id: Long = 0,
) : Parcelable {

    /**
     * A null currency code or symbol falls back to the same USD and $ defaults that the primary
     * constructor uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "USD",
        parcel.readString() ?: "$",
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeDouble(amount)
        parcel.writeDouble(amountUSD)
        // id is written last, after both amounts, so the reader must take it last too.
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletData> {
        override fun createFromParcel(parcel: Parcel): WalletData {
            return WalletData(parcel)
        }

        override fun newArray(size: Int): Array<WalletData?> {
            return arrayOfNulls(size)
        }
    }
}
