/*
 * Each constant's codeId is the exact value sent; Dummy sends an empty string.
 */
package app.redeem

/**
 * Residence class of a redeem's account holder; `codeId` is sent as citizen_cd_id.
 */
enum class RedeemAccountType(val codeId: String) {
    Dummy(""),
    Citizen("CITIZEN"),
    NoneCitizen("NONE_CITIZEN")
}
