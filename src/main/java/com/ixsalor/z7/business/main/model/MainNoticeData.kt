/*
 * Describes one main-screen notice (number, image URL, lending URL and a lending flag) and makes
 * it Parcelable. The Parcel constructor reads the four fields in the order writeToParcel writes
 * them. Null strings become empty strings, and lendingYn is rebuilt from its `no` value through
 * BooleanEnum.sparseArray.
 */
package com.ixsalor.z7.business.main.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.BooleanEnum

data class MainNoticeData(
    @JvmField
    var mainNoticeNo: Long =0L ,
    @JvmField
    var lendingUrl: String="",
    @JvmField
    var imgUrl: String="",
    @JvmField
    var lendingYn: BooleanEnum =BooleanEnum.False
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        BooleanEnum.sparseArray.get(parcel.readInt()?:0),

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mainNoticeNo)
        parcel.writeString(lendingUrl)
        parcel.writeString(imgUrl)
        parcel.writeInt(lendingYn.no)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainNoticeData> {
        override fun createFromParcel(parcel: Parcel): MainNoticeData {
            return MainNoticeData(parcel)
        }

        override fun newArray(size: Int): Array<MainNoticeData?> {
            return arrayOfNulls(size)
        }
    }

}
