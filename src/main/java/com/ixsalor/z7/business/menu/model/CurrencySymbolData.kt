/*
 * Carries a currency code, symbol, check flag and id between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must use the same order: code, symbol, flag value
 * string, then id.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.BooleanEnum

data class CurrencySymbolData constructor(@JvmField var currencyCode: String = "", @JvmField var currencySymbol: String = "", @JvmField var isCheck: BooleanEnum = BooleanEnum.False, @JvmField var id: Long = 0) : Parcelable {
    class Creator : Parcelable.Creator<CurrencySymbolData> {
        override fun createFromParcel(parcel: Parcel): CurrencySymbolData {
            return CurrencySymbolData().apply {
                // A null code or symbol read back becomes "USD" or "$", not the empty strings the
                // constructor defaults to.
                currencyCode = parcel.readString() ?: "USD"
                currencySymbol = parcel.readString() ?: "$"
                // The flag travels as its value string. A missing string is passed to fromValue as
                // "N".
                isCheck = BooleanEnum.fromValue(parcel.readString() ?: "N")
                id = parcel.readLong()
            }
        }

        override fun newArray(size: Int): Array<CurrencySymbolData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeString(isCheck.value)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }
}
