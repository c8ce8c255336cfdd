package dialog

import android.view.MenuItem
import android.view.View
import app.currency.ui.WalletDetailFragment
import app.network.callbacks.RedeemRateCache
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import geo.country.BooleanEnum

/**
 * Merged dialog action (R8 group); kind 1 (WalletDetailFragment's menu): the wallet's currency is
 * added to the end of the favourite wallets.
 */
class ResetItemAction(private val target: Any, private val item: MenuItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as WalletDetailFragment
        val symbol = RedeemRateCache.currencySymbolSubject.value
        RedeemRateCache.loadFavoriteSymbols()
        if (RedeemRateCache.currencySymbolList.none { it.currencyCode == symbol.currencyCode }) {
            RedeemRateCache.currencySymbolList.add(CurrencySymbolData(symbol.currencyCode, symbol.currencySymbol, BooleanEnum.False, 101L + RedeemRateCache.currencySymbolList.size))
            RedeemRateCache.saveFavoriteSymbols()
        }
        fragment.onFavoriteChanged(symbol.currencyCode)
    }
}
