/*
 * Holds a push message's title, body, image and landing details and moves them through Android
 * Parcels. Strings are written as strings, while the two BooleanEnum flags and the WebTarget are
 * written as their no integers. The creator maps those integers back to enum values through each
 * enum's sparseArray.
 */
package com.ixsalor.z7.helper.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.BooleanEnum
import ad.target.WebTarget

data class PushData(var title: String = "",
                    var content: String = "",
                    var hasImg: BooleanEnum = BooleanEnum.False,
                    var isLending: BooleanEnum = BooleanEnum.False,
                    var imgUrl: String = "",
                    var lendingUrl: String = "",
                    var lendingTypeEnum: WebTarget = WebTarget.Dummy) : Parcelable {

    class PushDataCreator : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            // These reads must mirror writeToParcel field for field, since parcels are read
            // positionally. Swapping two reads would shift every later value, so imgUrl could end
            // up holding the string written for lendingUrl.
            return PushData(
                    title = parcel.readString() ?: "",
                    content = parcel.readString() ?: "",
                    hasImg = BooleanEnum.sparseArray.get(parcel.readInt() ?: 0),
                    isLending = BooleanEnum.sparseArray.get(parcel.readInt() ?: 0),
                    imgUrl = parcel.readString() ?: "",
                    lendingUrl = parcel.readString() ?: "",
                    lendingTypeEnum = WebTarget.sparseArray.get(parcel.readInt())
            )
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(hasImg.no)
        parcel.writeInt(isLending.no)
        parcel.writeString(imgUrl)
        parcel.writeString(lendingUrl)
        // The integer written here must be a key in WebTarget.sparseArray so that createFromParcel
        // can map it back to the same target.
        parcel.writeInt(lendingTypeEnum.no)
    }

    companion object {
        @JvmField
        val CREATOR = PushDataCreator()
    }
}
