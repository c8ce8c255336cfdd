/*
 * Holds one redeem (exchange) request record and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in exactly that sequence, so the two lists must be edited together. Enum fields
 * travel as string codes and are rebuilt through lookups on their enum types, and strings read
 * back as null become empty. phoneNumber is declared outside the constructor, so it is neither
 * parcelled nor part of the data class equals, hashCode, copy or toString.
 */
package com.ixsalor.z7.business.menu.model

import android.os.Parcel
import android.os.Parcelable
import geo.country.BooleanEnum
import app.redeem.ExchangeStatus
import app.redeem.RedeemAccountType
import app.redeem.RedeemPayoutType

// 환전 내역 데이터
data class RedeemData(
    @JvmField
    var inputTimestamp: Long = 0L,                   // 신청일
    @JvmField
    var exchangeType: RedeemPayoutType = RedeemPayoutType.Paypal, // 인출 수단
    @JvmField
    var exchangeStatus: ExchangeStatus = ExchangeStatus.Dummy,        // 환전 상태
    @JvmField
    var citizenTypeEnum: RedeemAccountType = RedeemAccountType.Dummy, // 거주구분
    @JvmField
    var name: String = "",                           // 이름
    @JvmField
    var ssn: String = "",                            // 주민번호
    @JvmField
    var paypal: String = "",                         // 페이팔 아이디
    var paypalTemp: String = "",                     // 임시 페이팔 아이디
    @JvmField
    var amount: Long = 0L,                           // 금액
    @JvmField
    var currencyCode: String = "",                   // 화폐코드
    @JvmField
    var exchangeTimestamp: Long = 0L,                // 환전일
    @JvmField
    var swiftCode: String = "",                      // SWIFT 코드
    @JvmField
    var countryName: String = "",                    // 국가
    @JvmField
    var cityName: String = "",                       // 도시
    @JvmField
    var addr: String = "",                           // 주소
    @JvmField
    var post: String = "",                           // 우편번호
    var ymd: String = "",                            // 연월일
    var viewType: BooleanEnum = BooleanEnum.True, // 보기 상태
    var id: Long = 0L
) : Parcelable {
    /** The phone number typed into the redeem form; it is not parcelled. */
    @JvmField
    var phoneNumber: String = ""

    /**
     * Field order here is the wire format: each write needs a matching read at the same position
     * in createFromParcel, or every later field is read from the wrong bytes. The flags argument
     * is not used, and phoneNumber is skipped, so after a round trip it is an empty string again.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeLong(this.inputTimestamp)
        // Enums are written as their codeId strings rather than ordinals, so reading them back
        // depends on fromCodeId, or the when block below, recognising the same code.
        p0.writeString(this.exchangeType.codeId)
        p0.writeString(this.exchangeStatus.codeId)
        p0.writeString(this.citizenTypeEnum.codeId)
        p0.writeString(this.name)
        p0.writeString(this.ssn)
        p0.writeString(this.paypal)
        p0.writeString(this.paypalTemp)
        p0.writeLong(this.amount)
        p0.writeString(this.currencyCode)
        p0.writeLong(this.exchangeTimestamp)
        p0.writeString(this.swiftCode)
        p0.writeString(this.countryName)
        p0.writeString(this.cityName)
        p0.writeString(this.addr)
        p0.writeString(this.post)
        p0.writeString(this.ymd)
        // viewType goes out as its value string, which createFromParcel hands to
        // BooleanEnum.fromValue.
        p0.writeString(this.viewType.value)
        p0.writeLong(this.id)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<RedeemData> {
        /**
         * Reads fields in the same order writeToParcel wrote them; string reads are null-checked
         * because Parcel.readString can return null.
         */
        override fun createFromParcel(p0: Parcel): RedeemData {
            val inputTimestamp: Long = p0.readLong()
            val exchangeType: RedeemPayoutType = RedeemPayoutType.fromCodeId(p0.readString() ?: "")
            val exchangeStatus: ExchangeStatus = ExchangeStatus.fromCodeId(p0.readString() ?: "")
            // Only the Citizen and NoneCitizen codes are matched; any other code, including a null
            // read turned into an empty string, becomes Dummy.
            val citizenTypeEnum: RedeemAccountType = when (p0.readString() ?: "") {
                RedeemAccountType.Citizen.codeId -> RedeemAccountType.Citizen
                RedeemAccountType.NoneCitizen.codeId -> RedeemAccountType.NoneCitizen
                else -> RedeemAccountType.Dummy
            }
            // For the text fields from name to currencyCode, null and empty both collapse to an
            // empty string, which gives the same result as the plain null check used from
            // swiftCode onward.
            val name: String? = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            val ssn: String? = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            val paypal: String? = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            val paypalTemp: String? = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            val amount: Long = p0.readLong()
            val currencyCode: String? = p0.readString().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
            val exchangeTimestamp: Long = p0.readLong()
            val swiftCode: String? = p0.readString().let {
                it ?: ""
            }
            val countryName: String? = p0.readString().let {
                it ?: ""
            }
            val cityName: String? = p0.readString().let {
                it ?: ""
            }
            val addr: String? = p0.readString().let {
                it ?: ""
            }
            val post: String? = p0.readString().let {
                it ?: ""
            }
            val ymd: String? = p0.readString().let {
                it ?: ""
            }
            // A null string is replaced with "N" before the lookup, a separate fallback from the
            // constructor default of BooleanEnum.True.
            val viewType: BooleanEnum = BooleanEnum.fromValue(p0.readString() ?: "N")
            val id: Long = p0.readLong()
            // Arguments are positional and follow the constructor's parameter order; here that
            // order matches the parcel order.
            return RedeemData(
                inputTimestamp,
                exchangeType,
                exchangeStatus,
                citizenTypeEnum,
                name ?: "",
                ssn ?: "",
                paypal ?: "",
                paypalTemp ?: "",
                amount,
                currencyCode ?: "",
                exchangeTimestamp,
                swiftCode ?: "",
                countryName ?: "",
                cityName ?: "",
                addr ?: "",
                post ?: "",
                ymd ?: "",
                viewType,
                id)
        }

        /**
         * Part of the Creator contract: returns an array of the requested size filled with nulls.
         */
        override fun newArray(p0: Int): Array<RedeemData?> {
            return arrayOfNulls(p0)
        }
    }
}
