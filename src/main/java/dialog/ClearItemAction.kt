package dialog

import android.view.MenuItem
import android.view.View
import app.currency.ui.WalletDetailFragment
import app.network.callbacks.RedeemRateCache

/**
 * Merged dialog action (R8 group); kind 1 (WalletDetailFragment's menu): the wallet's currency is
 * taken off the favourite wallets.
 */
class ClearItemAction(private val target: Any, private val item: MenuItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as WalletDetailFragment
        val code = RedeemRateCache.currencySymbolSubject.value.currencyCode
        RedeemRateCache.loadFavoriteSymbols()
        RedeemRateCache.currencySymbolList.removeAll { it.currencyCode == code }
        RedeemRateCache.saveFavoriteSymbols()
        fragment.onFavoriteChanged("")
    }
}
