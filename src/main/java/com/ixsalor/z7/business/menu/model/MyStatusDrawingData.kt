package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.lotto.model.ContentType
import app.lotto.model.BallKind
import app.lotto.model.LottoRankEnum

/**
 * Each ball number is paired with a BallKind flag; lottoB and isLottoB hold the extra ball.
 */
data class MyStatusDrawingData(var userIssueDetailNo: String = "00000000000000000000", var lotto1: Int = 0, var isLotto1: BallKind = BallKind.False, var lotto2: Int = 0, var isLotto2: BallKind = BallKind.False, var lotto3: Int = 0, var isLotto3: BallKind = BallKind.False, var lotto4: Int = 0, var isLotto4: BallKind = BallKind.False, var lotto5: Int = 0, var isLotto5: BallKind = BallKind.False, var lottoB: Int = 0, var isLottoB: BallKind = BallKind.False, var prizeResult: Double = 0.0, var lottoRankEnum: LottoRankEnum = LottoRankEnum.First, var viewType: ContentType = ContentType.Empty) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The write order here is the parcel format: the id string, then six number and flag
            // pairs, then prize, rank and view type. It must stay in step with createFromParcel.
            writeString(userIssueDetailNo)
            writeInt(lotto1)
            // Enums are written as their no values and restored through each enum's sparseArray.
            writeInt(isLotto1.no)
            writeInt(lotto2)
            writeInt(isLotto2.no)
            writeInt(lotto3)
            writeInt(isLotto3.no)
            writeInt(lotto4)
            writeInt(isLotto4.no)
            writeInt(lotto5)
            writeInt(isLotto5.no)
            writeInt(lottoB)
            writeInt(isLottoB.no)
            writeDouble(prizeResult)
            writeInt(lottoRankEnum.no)
            writeInt(viewType.no)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MyStatusDrawingData> {
        /**
         * The named arguments are evaluated in source order, so the reads run in the same order as
         * writeToParcel. A null id string falls back to twenty zeros, matching the constructor
         * default.
         */
        override fun createFromParcel(parcel: Parcel): MyStatusDrawingData =
                MyStatusDrawingData(userIssueDetailNo = parcel.readString() ?: "00000000000000000000", lotto1 = parcel.readInt(), isLotto1 = BallKind.sparseArray.get(parcel.readInt()), lotto2 = parcel.readInt(), isLotto2 = BallKind.sparseArray.get(parcel.readInt()), lotto3 = parcel.readInt(), isLotto3 = BallKind.sparseArray.get(parcel.readInt()), lotto4 = parcel.readInt(), isLotto4 = BallKind.sparseArray.get(parcel.readInt()), lotto5 = parcel.readInt(), isLotto5 = BallKind.sparseArray.get(parcel.readInt()), lottoB = parcel.readInt(), isLottoB = BallKind.sparseArray.get(parcel.readInt()), prizeResult = parcel.readDouble(), lottoRankEnum = LottoRankEnum.sparseArray.get(parcel.readInt()), viewType = ContentType.sparseArray.get(parcel.readInt()))

        override fun newArray(size: Int): Array<MyStatusDrawingData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }
}
