/*
 * Carries one xCash history entry as nine values. writeToParcel writes them and the Parcel
 * constructor reads them back in the identical order, and that shared order is the only thing
 * keeping the two methods in sync. viewType and isPlus both travel as BooleanEnum value strings
 * and are restored with BooleanEnum.fromValue. Swapping their order in only one method would
 * therefore exchange the two values without any error.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.BooleanEnum

data class XCashToExchangeHistoryData(
    @JvmField
    var userHistoryNo:String = "99999999999999999999",
    @JvmField
    var xCashTypeCode:String = "",
    @JvmField
    var xCashAmount:Long = 0,
    @JvmField
    var resultAmount:Double = 0.0,
    @JvmField
    var viewType:BooleanEnum = BooleanEnum.True,
    @JvmField
    var isPlus: BooleanEnum = BooleanEnum.True,
    @JvmField
    var timestamp:Long = 0,
    @JvmField
    var ymd:String = "",
    @JvmField
    var id:Long = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readDouble(),
        BooleanEnum.fromValue(parcel.readString() ?: "N"),
        BooleanEnum.fromValue(parcel.readString() ?: "N"),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userHistoryNo)
        parcel.writeString(xCashTypeCode)
        parcel.writeLong(xCashAmount)
        parcel.writeDouble(resultAmount)
        parcel.writeString(viewType.value)
        parcel.writeString(isPlus.value)
        parcel.writeLong(timestamp)
        parcel.writeString(ymd)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable runtime finds it as a static field; newArray returns
     * an all-null array of the requested size for the Parcel to fill.
     */
    companion object CREATOR : Parcelable.Creator<XCashToExchangeHistoryData> {
        override fun createFromParcel(parcel: Parcel): XCashToExchangeHistoryData {
            return XCashToExchangeHistoryData(parcel)
        }

        override fun newArray(size: Int): Array<XCashToExchangeHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
