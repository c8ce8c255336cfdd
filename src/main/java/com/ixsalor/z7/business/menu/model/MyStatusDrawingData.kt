/*
 * Describes one entry's drawing status: an issue detail number, five balls and a bonus each with a
 * kind, an amount, a rank and a content type, passed through Parcels. writeToParcel flattens each
 * enum to its `no` int, and Creator rebuilds it through that enum's sparseArray. Both sides must
 * keep the same sixteen-value sequence.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.lotto.model.ContentType
import app.lotto.model.BallKind
import app.lotto.model.LottoRankEnum

/**
 * Each ball number is paired with a BallKind flag; bonus and bonusKind hold the extra ball.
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

    /**
     * The layout is the id string, then number and kind-number pairs for lotto1 through lotto5 and
     * bonus, then amount, rank number and content type number. Adding a field means adding its
     * write and its read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userIssueDetailNo)
            writeInt(lotto1)
            writeInt(lotto1Kind.no)
            writeInt(lotto2)
            writeInt(lotto2Kind.no)
            writeInt(lotto3)
            writeInt(lotto3Kind.no)
            writeInt(lotto4)
            writeInt(lotto4Kind.no)
            writeInt(lotto5)
            writeInt(lotto5Kind.no)
            writeInt(bonus)
            writeInt(bonusKind.no)
            writeDouble(amount)
            writeInt(rank.no)
            writeInt(contentType.no)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MyStatusDrawingData> {
        /**
         * Kotlin evaluates named arguments in the order written, so the reads follow the parcel
         * layout. A null id falls back to the same twenty-zero default the constructor uses.
         */
        override fun createFromParcel(parcel: Parcel): MyStatusDrawingData =
                MyStatusDrawingData(userIssueDetailNo = parcel.readString() ?: "00000000000000000000", lotto1 = parcel.readInt(), lotto1Kind = BallKind.sparseArray.get(parcel.readInt()), lotto2 = parcel.readInt(), lotto2Kind = BallKind.sparseArray.get(parcel.readInt()), lotto3 = parcel.readInt(), lotto3Kind = BallKind.sparseArray.get(parcel.readInt()), lotto4 = parcel.readInt(), lotto4Kind = BallKind.sparseArray.get(parcel.readInt()), lotto5 = parcel.readInt(), lotto5Kind = BallKind.sparseArray.get(parcel.readInt()), bonus = parcel.readInt(), bonusKind = BallKind.sparseArray.get(parcel.readInt()), amount = parcel.readDouble(), rank = LottoRankEnum.sparseArray.get(parcel.readInt()), contentType = ContentType.sparseArray.get(parcel.readInt()))

        /**
         * Returns empty slots, which the platform fills when unparceling arrays.
         */
        override fun newArray(size: Int): Array<MyStatusDrawingData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }
}
