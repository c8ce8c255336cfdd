/*
 * Maps the server's replace codes to formatting kinds by a case-insensitive match on code. For
 * example, "amount_dollar" gives AmountDollar, while null or an unknown code gives None.
 */
package y7

/**
 * How a value of a feed or notice row is turned into text before it fills its "_valueN_"
 * placeholder (the server's "replace" field). None inserts the value as it is.
 */
enum class ReplaceType(val code: String) {
    None("NONE"),
    Ymd("YMD"),
    Numeric("NUMERIC"),
    Amount("AMOUNT"),
    AmountDollar("AMOUNT_DOLLAR"),
    CountDownTimer("COUNT_DOWN_TIMER"),
    CountDownShort("COUNT_DOWN_SHORT"),
    BeforeTimeShort("BEFORE_TIME_SHORT");

    companion object {
        /** An unknown code inserts the value unchanged (None). */
        fun fromCode(code: String?): ReplaceType = values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: None
    }
}
