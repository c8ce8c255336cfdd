/*
 * Bundles a BoxEnum with several int flags and counts and a nullable result message, and moves
 * them through Android Parcels. Only boxEnum is turned into a string key on the way out. Every
 * other field is written as is: six ints and the nullable resultMsg. The nested creator rebuilds
 * an instance by reading values in the same order writeToParcel wrote them.
 */
package com.ixsalor.z7.business.ending.model

import android.os.Parcel
import android.os.Parcelable
import l8.BoxEnum

class XC_GoldBoxData(
    var boxEnum: BoxEnum,
    var hasLotto: Int,
    var hasXC: Int,
    var isSuccess: Int,
    var resultCode: Int,
    var resultMsg: String?,
    var lottoIssueCnt: Int,
    var xcAmount: Int
) : Parcelable {
    /**
     * There are eight writes, one per constructor parameter in declaration order. resultMsg may be
     * null; writeString accepts null and readString hands it back as null, so no default is put in
     * its place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boxEnum.codeId)
        parcel.writeInt(hasLotto)
        parcel.writeInt(hasXC)
        parcel.writeInt(isSuccess)
        parcel.writeInt(resultCode)
        parcel.writeString(resultMsg)
        parcel.writeInt(lottoIssueCnt)
        parcel.writeInt(xcAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XC_GoldBoxData) return false

        if (boxEnum != other.boxEnum) return false
        if (hasLotto != other.hasLotto) return false
        if (hasXC != other.hasXC) return false
        if (isSuccess != other.isSuccess) return false
        if (resultCode != other.resultCode) return false
        if (resultMsg != other.resultMsg) return false
        if (lottoIssueCnt != other.lottoIssueCnt) return false
        if (xcAmount != other.xcAmount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = boxEnum.hashCode()
        result = 31 * result + hasLotto
        result = 31 * result + hasXC
        result = 31 * result + isSuccess
        result = 31 * result + resultCode
        // resultMsg is the only nullable field. A null message adds 0, which keeps hashCode
        // consistent with equals, where two null messages compare equal.
        result = 31 * result + (resultMsg?.hashCode() ?: 0)
        result = 31 * result + lottoIssueCnt
        result = 31 * result + xcAmount
        return result
    }

    override fun toString(): String {
        return "XC_GoldBoxData(boxEnum=$boxEnum, hasLotto=$hasLotto, hasXC=$hasXC, isSuccess=$isSuccess, " +
            "resultCode=$resultCode, resultMsg=$resultMsg, lottoIssueCnt=$lottoIssueCnt, xcAmount=$xcAmount)"
    }

    companion object {
        @JvmField
        val CREATOR = XC_GoldBoxDataCreator()
    }

    class XC_GoldBoxDataCreator : Parcelable.Creator<XC_GoldBoxData> {
        override fun createFromParcel(parcel: Parcel): XC_GoldBoxData {
            // Unlike resultMsg, a null codeId string is replaced by an empty string before the
            // lookup, so fromCodeId always receives a non-null String.
            return XC_GoldBoxData(
                BoxEnum.fromCodeId(parcel.readString() ?: ""),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<XC_GoldBoxData?> {
            return arrayOfNulls(size)
        }
    }
}
