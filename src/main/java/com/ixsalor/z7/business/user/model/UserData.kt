/*
 * Carries a user's identity and profile display settings as a Parcelable; writeToParcel and the
 * parcel constructor must keep the same field order.
 */
package com.ixsalor.z7.business.user.model

import android.os.Parcel
import android.os.Parcelable
import h9.ProfileGradientType
import geo.country.BooleanEnum

data class UserData(
    @JvmField
    var userCode: String = "",
    @JvmField
    var nickName: String = "",
    //초기 초대코드 설정을 해야하는지 결정
    var isInviteUserCode: BooleanEnum = BooleanEnum.True,
    @JvmField
    var profileImg: String = "", //프로필 이미지
    var hasProfileImg: BooleanEnum = BooleanEnum.False, //프로필 이미지 자원이 있는지 여부
    var profileGradientTypeEnum: ProfileGradientType = ProfileGradientType.GradientCircle1,
) : Parcelable {

    /**
     * Null strings become empty, the BooleanEnum flags come back from their no code through
     * sparseArray, and the gradient type is rebuilt from its codeId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        BooleanEnum.sparseArray[parcel.readInt()],
        parcel.readString() ?: "",
        BooleanEnum.sparseArray[parcel.readInt()],
        ProfileGradientType.fromCodeId(parcel.readString() ?: ""),
    ) {
    }

    /**
     * Writes six values in declaration order: strings as strings, flags as int codes, and the
     * gradient as a string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userCode)
        parcel.writeString(nickName)
        parcel.writeInt(isInviteUserCode.no)
        parcel.writeString(profileImg)
        parcel.writeInt(hasProfileImg.no)
        // Only the codeId is written, so the gradient type round-trips through fromCodeId.
        parcel.writeString(profileGradientTypeEnum.codeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(parcel)
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }
}
