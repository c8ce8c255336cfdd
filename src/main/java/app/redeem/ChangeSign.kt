/*
 * sparseArray is built once when the companion loads and maps no back to its sign; an unknown no
 * gives null.
 */
package app.redeem

import android.util.SparseArray

/**
 * Direction of a redeem fee rate against the previous minute.
 */
enum class ChangeSign(val no: Int) {
    Same(0),
    Plus(1),
    Minus(2);

    companion object {
        @JvmField
        val sparseArray = SparseArray<ChangeSign>().apply { values().forEach { put(it.no, it) } }
    }
}
