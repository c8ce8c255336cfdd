/*
 * Holds a lotto rank with its total amount, rank count and per-rank amount, parceled as an int
 * rank number followed by a double, a long and a double. The Parcel constructor reads in exactly
 * the order writeToParcel writes.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.lotto.model.LottoRankEnum

data class LastDrawingResultData(var lottoRankEnum: LottoRankEnum = LottoRankEnum.DropOut, var amountTotal: Double = 0.toDouble(), var rankCount: Long = 0, var amount: Double = 0.toDouble()) : Parcelable {

    /**
     * The rank is rebuilt by looking up the written `no` in LottoRankEnum.sparseArray, so every
     * written number must have an entry there.
     */
    constructor(parcel: Parcel) : this(lottoRankEnum = LottoRankEnum.sparseArray.get(parcel.readInt()), amountTotal = parcel.readDouble(), rankCount = parcel.readLong(), amount = parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(lottoRankEnum.no)
            writeDouble(amountTotal)
            writeLong(rankCount)
            writeDouble(amount)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LastDrawingResultData> {
        /**
         * Delegates to the secondary constructor so the read order lives in one place.
         */
        override fun createFromParcel(parcel: Parcel) = LastDrawingResultData(parcel)

        override fun newArray(size: Int): Array<LastDrawingResultData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }
}
