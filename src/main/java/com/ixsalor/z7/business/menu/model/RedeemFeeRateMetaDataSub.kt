/*
 * Pairs a redeem code with a values string and a starting rate, parcelled as two strings and then
 * a double.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable

data class RedeemFeeRateMetaDataSub(
    @JvmField
    var redeemCodeId: String = "",
    @JvmField
    var values: String = "x59",
    @JvmField
    var valueStart: Double = 0.69
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(redeemCodeId)
        p0.writeString(values)
        p0.writeDouble(valueStart)
    }

    companion object CREATOR: Parcelable.Creator<RedeemFeeRateMetaDataSub> {
        override fun createFromParcel(p0: Parcel): RedeemFeeRateMetaDataSub {
            val redeemCodeId = p0.readString() ?: ""
            // A null values string falls back to "x59", the same as the constructor default, so a
            // null read and an unset field end up with the same value.
            val values = p0.readString() ?: "x59"
            val valueStart = p0.readDouble()
            return RedeemFeeRateMetaDataSub(redeemCodeId, values, valueStart)
        }

        override fun newArray(p0: Int): Array<RedeemFeeRateMetaDataSub?> {
            return arrayOfNulls(p0)
        }
    }
}
