/*
 * Carries one redeem history entry between Android components by flattening its thirteen
 * properties into a Parcel and rebuilding them from one. writeToParcel writes strings, longs and
 * doubles in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order. Adding or moving a field therefore means changing both
 * methods in step. The enum properties cross the Parcel as strings: viewType as its value and
 * exchangeStatus as its codeId, each mapped back by its enum's lookup.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.redeem.ExchangeStatus
import geo.country.BooleanEnum

data class RedeemHistoryData(
    @JvmField
    var userExchangeNo:String = "99999999999999999999",
    @JvmField
    var viewType:BooleanEnum = BooleanEnum.True,
    @JvmField
    var inputTimestamp:Long = 0,

    @JvmField
    var name:String = "",
    @JvmField
    var exchangeStatus: ExchangeStatus = ExchangeStatus.Dummy,
    @JvmField
    var paypal:String = "",
    @JvmField
    var amount:Double = 0.0,
    @JvmField
    var currencyCode:String = "USD",
    @JvmField
    var amountSub:Double = 0.0,
    @JvmField
    var currencyCodeSub:String = "USD",

    @JvmField
    var exchangeTimestamp:Long = 0,

    @JvmField
    var ymd:String = "",
    @JvmField
    var id:Long = 0

): Parcelable {
    /**
     * Each string read falls back to a literal when the Parcel holds null, so no null reaches a
     * non-null property; for viewType that literal is "N", which is passed to
     * BooleanEnum.fromValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "99999999999999999999",
        BooleanEnum.fromValue(parcel.readString() ?: "N"),
        parcel.readLong(),

        parcel.readString() ?: "",
        ExchangeStatus.fromCodeId(parcel.readString() ?: ""),
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",

        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userExchangeNo)
        parcel.writeString(viewType.value)
        parcel.writeLong(inputTimestamp)
        parcel.writeString(name)
        // Writes the status code, which the constructor reads back as the fifth value and passes
        // to ExchangeStatus.fromCodeId.
        parcel.writeString(exchangeStatus.codeId)
        parcel.writeString(paypal)
        parcel.writeDouble(amount)
        parcel.writeString(currencyCode)
        parcel.writeDouble(amountSub)
        parcel.writeString(currencyCodeSub)
        parcel.writeLong(exchangeTimestamp)
        parcel.writeString(ymd)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemHistoryData> {
        override fun createFromParcel(parcel: Parcel): RedeemHistoryData {
            return RedeemHistoryData(parcel)
        }

        override fun newArray(size: Int): Array<RedeemHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
