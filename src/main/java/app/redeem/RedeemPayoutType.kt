/*
 * fromCodeId compares exactly, so "bank" in lower case, an empty code or null all give Paypal.
 */
package app.redeem

/**
 * How a redeem is paid out; `codeId` is sent and read as exchange_tp_cd_id.
 */
enum class RedeemPayoutType(val codeId: String) {
    Paypal("PAYPAL"),
    Bank("BANK");

    companion object {
        /** Only "BANK" is a bank transfer; any other code is PayPal, the default payout. */
        @JvmStatic
        fun fromCodeId(codeId: String?): RedeemPayoutType = if (codeId == Bank.codeId) Bank else Paypal
    }
}
