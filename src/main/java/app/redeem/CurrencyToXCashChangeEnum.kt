/*
 * Pairs each direction with a hex colour string and an arrow drawable; sparseArray finds a
 * direction by no, e.g. 2 gives Minus and an unknown number gives null.
 */
package app.redeem

import android.util.SparseArray
import com.ixsalor.z7.R

/**
 * Direction of a currency-to-XCash rate against the previous minute: its text colour and the arrow
 * drawn beside the rate (resDrawable).
 */
enum class CurrencyToXCashChangeEnum(val no: Int, val colorString: String, val resDrawable: Int) {
    Same(0, "#0d0d0d", R.drawable.ic_rate_same),
    Plus(1, "#4dff4d", R.drawable.ic_rate_plus),
    Minus(2, "#ff5d12", R.drawable.ic_rate_minus);

    companion object {
        @JvmField
        val sparseArray = SparseArray<CurrencyToXCashChangeEnum>().apply { values().forEach { put(it.no, it) } }
    }
}
