/*
 * Maps the server's code string to a message layout; fromCode needs an exact, case-sensitive
 * match, so "single" or a null code also falls back to Dummy.
 */
package message

/**
 * Layout of the information message user info may carry (info_msg_tp): one or two buttons, with
 * or without a title. Dummy shows nothing.
 */
enum class InfoMsgType(val code: String) {
    Dummy(""),
    SingleBtnWithoutTitle("SINGLE"),
    SingleBtnWithTitle("SINGLE_TITLE"),
    DoubleBtnWithoutTitle("DOUBLE"),
    DoubleBtnWithTitle("DOUBLE_TITLE");

    companion object {
        /** An unknown or empty code gives Dummy. */
        @JvmStatic
        fun fromCode(code: String?): InfoMsgType = values().firstOrNull { it.code == code } ?: Dummy
    }
}
