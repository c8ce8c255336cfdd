/*
 * Holds one currency's rate entry for conversion to XCash (code, value, symbol, change direction,
 * view type and change status) and carries it across Android Parcel boundaries. writeToParcel
 * writes the seven fields in a fixed order, and the Parcel constructor reads them back in that
 * same order, so any added or reordered field must change in both places. Each enum travels as its
 * `no` integer and is rebuilt through that enum's sparseArray.
 */
package com.ixsalor.z7.business.main.model

import android.os.Parcel
import android.os.Parcelable
import app.viewtype.CurrencyToXCashViewTypeEnum
import app.redeem.CurrencyToXCashChangeEnum
import app.state.DataChangeType

data class CurrencyToXCashRateData(
    @JvmField
    var currencyCode: String = "USD",
    @JvmField
    var value:Long = 1_000_000,
    @JvmField
    var currencySymbol: String = "$",
    @JvmField
    var currencyToXCashChangeEnum: CurrencyToXCashChangeEnum = CurrencyToXCashChangeEnum.Same,
    @JvmField
    var viewType: CurrencyToXCashViewTypeEnum= CurrencyToXCashViewTypeEnum.Dummy,
    @JvmField
    var dataStatusEnum: DataChangeType = DataChangeType.Changed,
    @JvmField
    var id: Long = 0
):Parcelable{
    /**
     * A null string read here falls back to "USD" or "$", the same values as the property
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"USD",
        parcel.readLong(),
        parcel.readString()?:"$",
        CurrencyToXCashChangeEnum.sparseArray.get(parcel.readInt()),
        CurrencyToXCashViewTypeEnum.sparseArray.get(parcel.readInt()),
        DataChangeType.sparseArray.get(parcel.readInt()),
        parcel.readLong(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeLong(value)
        parcel.writeString(currencySymbol)
        parcel.writeInt(currencyToXCashChangeEnum.no)
        parcel.writeInt(viewType.no)
        parcel.writeInt(dataStatusEnum.no)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR because Android looks up that static field to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CurrencyToXCashRateData> {
        override fun createFromParcel(parcel: Parcel): CurrencyToXCashRateData {
            return CurrencyToXCashRateData(parcel)
        }

        override fun newArray(size: Int): Array<CurrencyToXCashRateData?> {
            return arrayOfNulls(size)
        }
    }
}
