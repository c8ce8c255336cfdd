package app.redeem

import android.util.SparseArray

/**
 * Direction of a currency-to-XCash rate against the previous minute.
 */
enum class CurrencyToXCashChangeEnum(val no: Int, val colorString: String) {
    Same(0, "#0d0d0d"),
    Plus(1, "#4dff4d"),
    Minus(2, "#ff5d12");

    companion object {
        @JvmField
        val sparseArray = SparseArray<CurrencyToXCashChangeEnum>().apply { values().forEach { put(it.no, it) } }
    }
}
