/*
 * sparseArray maps a view type number back to its row kind and is built once when the companion
 * loads; an unknown number gives null.
 */
package app.lotto.model

import android.util.SparseArray

/**
 * Row kinds of the draw-status list; `no` is the RecyclerView view type.
 */
enum class ContentType(val no: Int) {
    RecentTitle(0),
    RecentContent(1),
    HistoryTitle(2),
    HistoryContent(3),
    XCHistoryContent(4),
    Empty(5);

    companion object {
        @JvmField
        val sparseArray = SparseArray<ContentType>().apply { values().forEach { put(it.no, it) } }
    }
}
