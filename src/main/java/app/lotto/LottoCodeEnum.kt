/*
 * Matched by codeId against currency codes; CurrencyRows gives these two their own labels.
 */
package app.lotto

/**
 * Codes that stand beside real currency codes in lists and filters: Lotto is the lotto game
 * (its prizes in the XCash history), All selects every currency.
 */
enum class LottoCodeEnum(val codeId: String) {
    Lotto("LOTTO"),
    All("ALL")
}
