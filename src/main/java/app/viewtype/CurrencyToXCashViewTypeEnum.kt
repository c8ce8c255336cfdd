/*
 * Maps view type numbers back to row kinds through sparseArray, which is filled from every
 * constant's no.
 */
package app.viewtype

import android.util.SparseArray

/**
 * Row kinds of the currency-to-XCash rate lists; `no` is the RecyclerView view type.
 */
enum class CurrencyToXCashViewTypeEnum(val no: Int) {
    Dummy(0),
    Currency(1),
    Ads(2);

    companion object {
        @JvmField
        val sparseArray = SparseArray<CurrencyToXCashViewTypeEnum>().apply { values().forEach { put(it.no, it) } }
    }
}
