/*
 * Numbers a users list's row kinds as RecyclerView view types; sparseArray turns a view type back
 * into its kind.
 */
package viewtype

import android.util.SparseArray

/**
 * Row kinds of a users list (the prize winners): a user's row, an ad slot, and a user's row whose
 * prize is in XCash. [no] is the RecyclerView view type.
 */
enum class AdapterViewType(val no: Int) {
    Contents(0),
    Ads(1),
    XCashContents(2);

    companion object {
        @JvmField
        val sparseArray = SparseArray<AdapterViewType>().apply { values().forEach { put(it.no, it) } }
    }
}
