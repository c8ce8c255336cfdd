/*
 * Holds a redeem code id with its maximum and minimum amounts, parceled as a string, then the max,
 * then the min.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable

data class RedeemAmountData(var redeemCodeId: String = "", var amountMax: Double = 0.toDouble(), var amountMin: Double = 0.toDouble()) : Parcelable {
    class Creator : Parcelable.Creator<RedeemAmountData> {
        override fun createFromParcel(parcel: Parcel): RedeemAmountData {
            return (parcel.run {
                // Positional arguments take the first double as amountMax and the second as
                // amountMin, matching the write order below. Swapping them would exchange the
                // limits, and a null id becomes "".
                RedeemAmountData(parcel.readString() ?: "", parcel.readDouble(), parcel.readDouble())
            })
        }


        override fun newArray(size: Int): Array<RedeemAmountData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redeemCodeId)
        parcel.writeDouble(amountMax)
        parcel.writeDouble(amountMin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }
}
