package wallet

import android.util.SparseArray

/**
 * Row kinds of the wallet rate lists: a wallet row, or the row that adds a currency.
 */
enum class WalletRateViewTypeEnum(val no: Int) {
    Add(0),
    Wallet(1);

    companion object {
        @JvmField
        val sparseArray = SparseArray<WalletRateViewTypeEnum>().apply { values().forEach { put(it.no, it) } }
    }
}
