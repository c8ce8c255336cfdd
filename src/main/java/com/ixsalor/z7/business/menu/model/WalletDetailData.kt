/*
 * Carries one wallet history entry by writing its eight properties into a Parcel and rebuilding
 * them, in the same order, through the Parcel constructor that CREATOR.createFromParcel calls.
 * isPlus crosses as its BooleanEnum value string. Every string read falls back to a literal when
 * the Parcel holds null, so the constructor never passes null to a non-null property.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.BooleanEnum

data class WalletDetailData(
    @JvmField
    var userHistoryNo:String = "99999999999999999999",
    @JvmField
    var currencyCode:String = "",

    @JvmField
    var currencySymbol:String = "",
    @JvmField
    var xCashAmount:Long = 0,
    @JvmField
    var resultAmount:Double = 0.0,

    /** plus(`+`) or minus(-) */
    @JvmField
    var isPlus: BooleanEnum = BooleanEnum.True,

    @JvmField
    var timestamp:Long = 0,
    @JvmField
    var id:Long = 0
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readDouble(),
        BooleanEnum.fromValue(parcel.readString() ?: "N"),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userHistoryNo)
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeLong(xCashAmount)
        parcel.writeDouble(resultAmount)
        // isPlus is the sixth value in both methods; when that read returns null, the constructor
        // passes "N" to BooleanEnum.fromValue instead.
        parcel.writeString(isPlus.value)
        parcel.writeLong(timestamp)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletDetailData> {
        override fun createFromParcel(parcel: Parcel): WalletDetailData {
            return WalletDetailData(parcel)
        }

        override fun newArray(size: Int): Array<WalletDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
