/*
 * Carries one box entry (a BoxEnum, sequence number, key, BoxTypeEnum and xc value) across Android
 * Parcels, with equality over all five fields. The two enums travel as their codeId and eventId
 * strings. The nested creator rebuilds them from those strings and must read values in exactly the
 * order writeToParcel writes them.
 */
package com.ixsalor.z7.business.ending.model

import android.os.Parcel
import android.os.Parcelable
import l8.BoxEnum
import l8.BoxTypeEnum

class BoxData (
    var boxEnum: BoxEnum,
    var seqNo: Int,
    var boxKey: Long,
    var boxTypeEnum: BoxTypeEnum,
    var xcValue: Int
) : Parcelable {
    /**
     * The no-argument form fills every field with a fixed default: BoxCommon, CommonBox and zeros.
     */
    constructor() : this(BoxEnum.BoxCommon, 0, 0L, BoxTypeEnum.CommonBox, 0)

    /**
     * The field order here is the wire format. createFromParcel reads string, int, long, string,
     * int in this same sequence, so reordering or adding a write without mirroring it there shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boxEnum.codeId)
        parcel.writeInt(seqNo)
        parcel.writeLong(boxKey)
        parcel.writeString(boxTypeEnum.eventId)
        parcel.writeInt(xcValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxData) return false

        if (boxEnum != other.boxEnum) return false
        if (seqNo != other.seqNo) return false
        if (boxKey != other.boxKey) return false
        if (boxTypeEnum != other.boxTypeEnum) return false
        if (xcValue != other.xcValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = boxEnum.hashCode()
        result = 31 * result + seqNo
        result = 31 * result + boxKey.hashCode()
        result = 31 * result + boxTypeEnum.hashCode()
        result = 31 * result + xcValue
        return result
    }

    override fun toString(): String {
        return "BoxData(boxEnum=$boxEnum, seqNo=$seqNo, boxKey=$boxKey, boxTypeEnum=$boxTypeEnum, xcValue=$xcValue)"
    }

    companion object {
        @JvmField
        val CREATOR = BoxDataCreator()
    }

    class BoxDataCreator : Parcelable.Creator<BoxData> {
        override fun createFromParcel(parcel: Parcel): BoxData {
            return BoxData(
                BoxEnum.fromCodeId(parcel.readString() ?: ""),
                parcel.readInt(),
                parcel.readLong(),
                BoxTypeEnum.fromEventId(parcel.readString() ?: ""),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BoxData?> {
            return arrayOfNulls(size)
        }
    }
}
