/*
 * Holds a currency amount, its notation label and a country, and carries them across Android
 * Parcels as three strings: the amount, the notation, then the country's code. The creator
 * rebuilds an instance by reading those strings back in the same order, and substitutes the
 * constructor defaults when a read yields null.
 */
package com.ixsalor.z7.helper.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.Country

data class CurrencyConverterData(@JvmField var amount: String = "0.000",
                                 @JvmField var currencyNotation: String = "USD($)",
                                 var countryEnum: Country = Country.UnitedState) : Parcelable {
    /** The currency label, as the lotto rows read it. */
    @JvmField
    val unit: String = currencyNotation

    class CurrencyConverterCreator : Parcelable.Creator<CurrencyConverterData> {
        override fun createFromParcel(parcel: Parcel): CurrencyConverterData {
            return CurrencyConverterData(
                    parcel.readString() ?: "0.000",
                    parcel.readString() ?: "USD($)",
                    Country.Companion.findByCode(parcel.readString() ?: "US")
            )
        }

        override fun newArray(size: Int): Array<CurrencyConverterData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * unit is not written here; it is set from currencyNotation at construction, so after
     * createFromParcel it again equals the restored notation, even if it had drifted from a later
     * reassigned currencyNotation.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(currencyNotation)
        parcel.writeString(countryEnum.countryCode)
    }

    companion object {
        @JvmField
        val CREATOR = CurrencyConverterCreator()
    }
}
