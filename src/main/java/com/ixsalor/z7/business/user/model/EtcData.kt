/*
 * Holds per-user mining and exchange state and carries it between Android components as a
 * Parcelable. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them, or every later value is misread.
 */
package com.ixsalor.z7.business.user.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.BooleanEnum

data class EtcData(
    @JvmField
    var issueCurrMine: Int = 0, //스테이지별 채굴량
    @JvmField
    var lastAmount: Double = 0.0, //이전 채굴량
    @JvmField
    var amountMin: Long = 10, //스테이지별 최소 환급 금액
    @JvmField
    var hasSignUpBonus100: BooleanEnum = BooleanEnum.False, //가입 100 보너스 사용 하였는지
    @JvmField
    var isCalcFinish: BooleanEnum = BooleanEnum.False, //채굴 완료 했는지
    var cycleTimestampEnd: Long = 0, //채굴 끝나는 timestamp
    var hasCycleAuto: BooleanEnum = BooleanEnum.False, //채굴 자동처리 했는지
    @JvmField
    var noticeNo: Long = 0,
    var nextExchangeToTimestamp: Long = 0,
    var isEnableExchange: BooleanEnum = BooleanEnum.True,
) : Parcelable {
    /** The tutorial reward was given: the bonus flag (has_bonus_t) is set. */
    fun update(bonusGiven: BooleanEnum) {
        hasSignUpBonus100 = bonusGiven
    }

    /**
     * BooleanEnum fields travel as their no code and are looked up in sparseArray.
     * isEnableExchange alone travels as its string value, and a null string is read as empty
     * before fromValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readLong(),
        BooleanEnum.sparseArray[parcel.readInt()],
        BooleanEnum.sparseArray[parcel.readInt()],
        parcel.readLong(),
        BooleanEnum.sparseArray[parcel.readInt()],
        parcel.readLong(),
        parcel.readLong(),
        BooleanEnum.fromValue(parcel.readString() ?: ""),
    ) {
    }

    /**
     * This order is the parcel format: issueCurrMine, lastAmount, amountMin, three BooleanEnum
     * codes with cycleTimestampEnd between them, then noticeNo, nextExchangeToTimestamp and the
     * exchange flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(issueCurrMine)
        parcel.writeDouble(lastAmount)
        parcel.writeLong(amountMin)
        parcel.writeInt(hasSignUpBonus100.no)
        parcel.writeInt(isCalcFinish.no)
        parcel.writeLong(cycleTimestampEnd)
        parcel.writeInt(hasCycleAuto.no)
        parcel.writeLong(noticeNo)
        parcel.writeLong(nextExchangeToTimestamp)
        parcel.writeString(isEnableExchange.value)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EtcData> {
        override fun createFromParcel(parcel: Parcel): EtcData {
            return EtcData(parcel)
        }

        override fun newArray(size: Int): Array<EtcData?> {
            return arrayOfNulls(size)
        }
    }
}
