/*
 * Carries one row of a winning status list through a Parcel as ten values in a fixed order that
 * writeToParcel and the Parcel constructor, called by CREATOR, must share. Two enums travel in
 * encoded form: adapterViewTypeEnum as its Int no and profileGradientType as its codeId string.
 * The reading side restores each of them with a lookup. Any change to one field must be made at
 * the same position in both methods, or every later value is read into the wrong property.
 */
package com.ixsalor.z7.business.menu.model

import viewtype.AdapterViewType
import android.os.Parcel
import android.os.Parcelable
import h9.ProfileGradientType

data class UsersWinningStatusData(
    @JvmField
    var name:String = "",
    @JvmField
    var rank:Long = 0,
    @JvmField
    var amount:Double = 0.0,
    var userLottoRankNo:String = "0",
    @JvmField
    var userCountryCode:String = "",
    var hasProfileImg:String = "N",
    @JvmField
    var userCode:String = "",
    @JvmField
    var adapterViewTypeEnum: AdapterViewType = AdapterViewType.Contents,
    @JvmField
    var userProfileImg:String = "",
    @JvmField
    var profileGradientType: ProfileGradientType = ProfileGradientType.Default
): Parcelable {
    /**
     * sparseArray.get returns null for an unknown number, which would fail here for the non-null
     * adapterViewTypeEnum; every written no must be registered in AdapterViewType.sparseArray.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString() ?: "0",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        AdapterViewType.sparseArray.get(parcel.readInt()),
        parcel.readString() ?: "",
        ProfileGradientType.fromCodeId(parcel.readString() ?: "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(rank)
        parcel.writeDouble(amount)
        parcel.writeString(userLottoRankNo)
        parcel.writeString(userCountryCode)
        parcel.writeString(hasProfileImg)
        parcel.writeString(userCode)
        // This writes the enum's no, which the constructor looks up in
        // AdapterViewType.sparseArray, so no must stay unique and stable.
        parcel.writeInt(adapterViewTypeEnum.no)
        parcel.writeString(userProfileImg)
        parcel.writeString(profileGradientType.codeId)
    }

    /**
     * Returns 0, declaring that the Parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsersWinningStatusData> {
        override fun createFromParcel(parcel: Parcel): UsersWinningStatusData {
            return UsersWinningStatusData(parcel)
        }

        override fun newArray(size: Int): Array<UsersWinningStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
