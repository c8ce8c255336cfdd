/*
 * Carries the fee settings for one redeem option in one currency: the allowed amount range, the
 * current fee rate, the previous rate and a ChangeSign for how the rate moved. It is parcelled
 * field by field. writeToParcel and createFromParcel must list the fields in the same order,
 * because Parcel stores values without names.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.redeem.ChangeSign

data class RedeemFeeData(
    // 환전아이디
    @JvmField
    var redeemCodeId: String = "",
    // 화폐코드
    @JvmField
    var currencyCode: String = "",
    // 화폐 기호
    @JvmField
    var currencySymbol: String = "",
    @JvmField
    var amountMax: Double = 0.0,  // 최고금액
    @JvmField
    var amountMin: Double = 0.0,  // 최소금액
    // 현재
    @JvmField
    var value: Double = 0.0, // 현재 환전 수수료율
    // 변경전
    @JvmField
    var valueBefore: Double = 0.0, // 수수료율 변경 전
    @JvmField
    var redeemFeeChangeEnum: ChangeSign = ChangeSign.Same, // 수수료율 변화

    @JvmField
    var id: Long = 0L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * ChangeSign is sent as its numeric no and rebuilt through ChangeSign.sparseArray, so each no
     * value must stay a key of that lookup.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(this.redeemCodeId)
        p0.writeString(this.currencyCode)
        p0.writeString(this.currencySymbol)
        p0.writeDouble(this.amountMax)
        p0.writeDouble(this.amountMin)
        p0.writeDouble(this.value)
        p0.writeDouble(this.valueBefore)
        p0.writeInt(this.redeemFeeChangeEnum.no)
        p0.writeLong(this.id)
    }

    companion object CREATOR: Parcelable.Creator<RedeemFeeData> {
        override fun createFromParcel(p0: Parcel): RedeemFeeData {
            // Null and empty strings both come back as empty strings, so the three text fields are
            // never null after unparcelling.
            val redeemCodeId: String = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            val currencyCode: String = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            val currencySymbol: String = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            // The four doubles are read in max, min, current, before order, matching the writes;
            // swapping any two would silently exchange values of the same type.
            val amountMax: Double = p0.readDouble()
            val amountMin: Double = p0.readDouble()
            val value: Double = p0.readDouble()
            val valueBefore: Double = p0.readDouble()
            val redeemFeeChangeEnum: ChangeSign = ChangeSign.sparseArray[p0.readInt()]
            val id: Long = p0.readLong()
            return RedeemFeeData(redeemCodeId, currencyCode, currencySymbol, amountMax, amountMin, value, valueBefore, redeemFeeChangeEnum, id)
        }

        override fun newArray(p0: Int): Array<RedeemFeeData?> {
            return arrayOfNulls(p0)
        }
    }
}
