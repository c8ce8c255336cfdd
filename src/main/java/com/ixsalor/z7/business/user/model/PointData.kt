/*
 * Wraps the remaining point balance as a Parcelable whose only field is written and read as a
 * single long.
 */
package com.ixsalor.z7.business.user.model

import android.os.Parcel
import android.os.Parcelable

data class PointData(
    //잔액
    @JvmField
    var remainPoint: Long = 0
) : Parcelable {

    /**
     * Reads back the one long that writeToParcel writes; the parcel holds nothing else for this
     * object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(remainPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointData> {
        override fun createFromParcel(parcel: Parcel): PointData {
            return PointData(parcel)
        }

        override fun newArray(size: Int): Array<PointData?> {
            return arrayOfNulls(size)
        }
    }
}
