/*
 * Holds sign-up fields (email, password, nickname, birthday as a Long, two Google ids and a
 * SignupType) and passes them between components as an Android Parcelable. Every property has a
 * default, so SignData() yields empty strings, 0L and SignupType.Email. The six primary fields are
 * @JvmField for direct Java access. The sign-up type travels as its int no and is resolved back
 * through SignupType.sparseArray in the nested creator.
 */
package com.ixsalor.z7.business.intro.model

import android.os.Parcel
import android.os.Parcelable
import auth.SignupType

class SignData (
    @JvmField
    var email: String = "",
    @JvmField
    var password: String = "",
    @JvmField
    var nickName: String = "",
    @JvmField
    var birthDay: Long = 0L,
    @JvmField
    var googleId: String = "",
    @JvmField
    var googleUid: String = "",
    var signupTypeEnum: SignupType = SignupType.Email,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(nickName)
        parcel.writeLong(birthDay)
        parcel.writeString(googleId)
        parcel.writeString(googleUid)
        // The enum is reduced to its int no. The reader looks up this same number in
        // SignupType.sparseArray to get the enum back.
        parcel.writeInt(signupTypeEnum.no)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignData) return false

        if (email != other.email) return false
        if (password != other.password) return false
        if (nickName != other.nickName) return false
        if (birthDay != other.birthDay) return false
        if (googleId != other.googleId) return false
        if (googleUid != other.googleUid) return false
        if (signupTypeEnum != other.signupTypeEnum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + birthDay.hashCode()
        result = 31 * result + googleId.hashCode()
        result = 31 * result + googleUid.hashCode()
        result = 31 * result + signupTypeEnum.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignData(email=$email, password=$password, nickName=$nickName, birthDay=$birthDay, " +
            "googleId=$googleId, googleUid=$googleUid, signupTypeEnum=$signupTypeEnum)"
    }

    companion object {
        @JvmField
        val CREATOR = SignDataCreator()
    }

    class SignDataCreator : Parcelable.Creator<SignData> {
        override fun createFromParcel(parcel: Parcel): SignData {
            // Reads in write order: three strings, a long, two strings, then an int. Each null
            // string read becomes an empty string so it fits the non-null String properties.
            return SignData(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                SignupType.sparseArray.get(parcel.readInt()),
            )
        }

        override fun newArray(size: Int): Array<SignData?> {
            return arrayOfNulls(size)
        }
    }
}
