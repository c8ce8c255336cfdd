package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.lotto.model.ContentType
import app.lotto.model.BallKind
import app.lotto.model.LottoRankEnum

/**
 * Each ball number is paired with a BallKind flag; lottoB and isLottoB hold the extra ball.
 */
data class MyStatusDrawingData(
    @JvmField var userIssueDetailNo: String = "00000000000000000000",
    @JvmField var lotto1: Int = 0,
    @JvmField var lotto1Kind: BallKind = BallKind.False,
    @JvmField var lotto2: Int = 0,
    @JvmField var lotto2Kind: BallKind = BallKind.False,
    @JvmField var lotto3: Int = 0,
    @JvmField var lotto3Kind: BallKind = BallKind.False,
    @JvmField var lotto4: Int = 0,
    @JvmField var lotto4Kind: BallKind = BallKind.False,
    @JvmField var lotto5: Int = 0,
    @JvmField var lotto5Kind: BallKind = BallKind.False,
    @JvmField var bonus: Int = 0,
    @JvmField var bonusKind: BallKind = BallKind.False,
    @JvmField var amount: Double = 0.0,
    @JvmField var rank: LottoRankEnum = LottoRankEnum.First,
    @JvmField var contentType: ContentType = ContentType.Empty
) : Parcelable {

    // The parcel code below reads the fields under their wire names.
    private val isLotto1 get() = lotto1Kind
    private val isLotto2 get() = lotto2Kind
    private val isLotto3 get() = lotto3Kind
    private val isLotto4 get() = lotto4Kind
    private val isLotto5 get() = lotto5Kind
    private val lottoB get() = bonus
    private val isLottoB get() = bonusKind
    private val prizeResult get() = amount
    private val lottoRankEnum get() = rank
    private val viewType get() = contentType

    /** The rank, as the drawing history pages by it. */
    val lottoRank get() = rank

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
                MyStatusDrawingData(userIssueDetailNo = parcel.readString() ?: "00000000000000000000", lotto1 = parcel.readInt(), lotto1Kind = BallKind.sparseArray.get(parcel.readInt()), lotto2 = parcel.readInt(), lotto2Kind = BallKind.sparseArray.get(parcel.readInt()), lotto3 = parcel.readInt(), lotto3Kind = BallKind.sparseArray.get(parcel.readInt()), lotto4 = parcel.readInt(), lotto4Kind = BallKind.sparseArray.get(parcel.readInt()), lotto5 = parcel.readInt(), lotto5Kind = BallKind.sparseArray.get(parcel.readInt()), bonus = parcel.readInt(), bonusKind = BallKind.sparseArray.get(parcel.readInt()), amount = parcel.readDouble(), rank = LottoRankEnum.sparseArray.get(parcel.readInt()), contentType = ContentType.sparseArray.get(parcel.readInt()))

        override fun newArray(size: Int): Array<MyStatusDrawingData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }
}
