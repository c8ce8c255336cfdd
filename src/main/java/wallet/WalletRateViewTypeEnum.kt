/*
 * Pairs each wallet-rate row kind with its view-type number and its layout, so an adapter can
 * inflate rows by kind; sparseArray maps a view type back to its kind.
 */
package wallet

import android.util.SparseArray
import com.ixsalor.z7.R

/**
 * Row kinds of the wallet rate lists: a wallet row, or the row that adds a currency; `resLayout`
 * is the row's layout.
 */
enum class WalletRateViewTypeEnum(val no: Int, val resLayout: Int) {
    Add(0, R.layout.viewholder_wallet_rate_add),
    Wallet(1, R.layout.viewholder_wallet_rate);

    companion object {
        @JvmField
        val sparseArray = SparseArray<WalletRateViewTypeEnum>().apply { values().forEach { put(it.no, it) } }
    }
}
