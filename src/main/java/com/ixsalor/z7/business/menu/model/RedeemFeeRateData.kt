/*
 * Holds a single fee rate for a redeem code, along with how it changed and a data change status.
 * It is parcelled as a string, a double, two ints and a long, in that order.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.redeem.ChangeSign
import app.state.DataChangeType

// 환전 수수료율
data class RedeemFeeRateData(
    @JvmField
    var redeemCodeId: String = "",
    @JvmField
    var value: Double = 0.69,
    var redeemFeeChangeEnum: ChangeSign = ChangeSign.Same, // 수수료 변화
    var dataStatusEnum: DataChangeType = DataChangeType.Changed,
    var id: Long = 0L
) : Parcelable {

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(redeemCodeId)
        p0.writeDouble(value)
        // Both enums travel as their no ints; createFromParcel turns them back into enums through
        // each enum's sparseArray.
        p0.writeInt(redeemFeeChangeEnum.no)
        p0.writeInt(dataStatusEnum.no)
        p0.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<RedeemFeeRateData> {
        override fun createFromParcel(p0: Parcel): RedeemFeeRateData {
            // A null code id becomes an empty string; the double, the two ints and the long are
            // then read in write order.
            val redeemCodeId = p0.readString() ?: ""
            val value = p0.readDouble()
            val redeemFeeChangeEnum: ChangeSign = ChangeSign.sparseArray[p0.readInt()]
            val dataStatusEnum: DataChangeType = DataChangeType.sparseArray[p0.readInt()]
            val id = p0.readLong()
            return RedeemFeeRateData(
                redeemCodeId,
                value,
                redeemFeeChangeEnum,
                dataStatusEnum,
                id
            )
        }

        override fun newArray(p0: Int): Array<RedeemFeeRateData?> {
            return arrayOfNulls(p0)
        }
    }
}
