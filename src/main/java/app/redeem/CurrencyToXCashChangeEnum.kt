package app.redeem

import android.util.SparseArray

/**
 * Direction of a currency-to-XCash rate against the previous minute.
 */
enum class CurrencyToXCashChangeEnum(val no: Int) {
    Same(0),
    Plus(1),
    Minus(2);

    companion object {
        @JvmField
        val sparseArray = SparseArray<CurrencyToXCashChangeEnum>().apply { values().forEach { put(it.no, it) } }
    }
}
