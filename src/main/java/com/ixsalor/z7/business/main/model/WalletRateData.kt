/*
 * Holds one wallet rate row (currency code, value, symbol, rate and view type) and makes it
 * Parcelable. The five fields are written and read back in the same order. The view type travels
 * as its `no` integer and is restored through WalletRateViewTypeEnum.sparseArray.
 */
package com.ixsalor.z7.business.main.model

import android.os.Parcel
import android.os.Parcelable
import wallet.WalletRateViewTypeEnum

data class WalletRateData(
    @JvmField
    var currencyCode: String = "",
    @JvmField
    var value:Double = 0.0,
    @JvmField
    var currencySymbol: String = "",
    @JvmField
    var rate:Double = 0.0,
    @JvmField
    var viewType: WalletRateViewTypeEnum=WalletRateViewTypeEnum.Add
):Parcelable{
    /**
     * A null string read here becomes "USD" or "$", not the empty strings used as
     * primary-constructor defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"USD",
        parcel.readDouble(),
        parcel.readString()?:"$",
        parcel.readDouble(),
        WalletRateViewTypeEnum.sparseArray.get(parcel.readInt()),


        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeDouble(value)
        parcel.writeString(currencySymbol)
        parcel.writeDouble(rate)
        parcel.writeInt(viewType.no)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletRateData> {
        override fun createFromParcel(parcel: Parcel): WalletRateData {
            return WalletRateData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<WalletRateData?> {
            return arrayOfNulls(size)
        }
    }
}
