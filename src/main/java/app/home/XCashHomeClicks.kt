/*
 * Routes every click on the XCash tab by view id. Title views flip a 0/1 tag and ask the fragment
 * to redraw, buttons open a page layout in MenuActivity, and any other view is treated as part of
 * a list row. For a row, the adapter of the holder's RecyclerView picks the action, and the row's
 * data is read from that adapter's items at the holder's position.
 */
package app.home

import ad.target.WebTarget
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.callbacks.RedeemRateCache
import app.notice.EndingNoticeAdapter
import app.ui.adapter.WalletRateAdapter
import app.ui.adapter.WalletRateAllAdapter
import app.views.DisposableUtils
import com.ixsalor.z7.R
import com.ixsalor.z7.business.main.model.WalletRateData
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import geo.country.BooleanEnum
import wallet.WalletRateViewTypeEnum

/**
 * What a click on the XCash tab does (ActionCallbackK's XCash kind): the list titles fold and
 * unfold their lists, the buttons and the rows open their pages in MenuActivity, and an ending
 * notice with a landing opens it.
 */
object XCashHomeClicks {
    fun onClick(fragment: XCashHomeFragment, v: View) {
        when (v.id) {
            R.id.idtvExchangeRateTitle -> {
                // The tag is a fold flag. A title with no tag yet (null) is not 0, so the first
                // click sets it to 0, and later clicks alternate between 1 and 0.
                v.tag = if (v.tag == 0) 1 else 0
                fragment.refreshRateToggle()
            }
            R.id.idtvExchangeRateAllTitle -> {
                // Same flag rule as the first title: null or 1 becomes 0, and 0 becomes 1.
                v.tag = if (v.tag == 0) 1 else 0
                fragment.updateRateAllToggle()
            }
            // The ending list is hidden if it is showing, and shown only when its adapter has at
            // least one item. A missing view or adapter counts as zero, so an empty list stays
            // hidden.
            R.id.idtvEndEventTitle -> fragment.view?.findViewById<View>(R.id.recyclerViewEventList)?.let { list ->
                if (list.visibility == View.VISIBLE) list.visibility = View.GONE
                else if ((fragment.view?.findViewById<RecyclerView>(R.id.recyclerViewEventList)?.adapter?.itemCount ?: 0) > 0) list.visibility = View.VISIBLE
            }
            // Each button names its page by a layout id, which is passed to replaceActivity
            // together with MenuActivity.
            R.id.btnExchangeRate -> openPage(fragment, R.layout.fragment_my_favorite_currency_delete)
            R.id.btnExchangeRateAll -> openPage(fragment, R.layout.fragment_wallet_currency_list)
            R.id.btnChart -> openPage(fragment, R.layout.fragment_currency_exchange)
            R.id.btnQuiz -> openPage(fragment, PAGE_X_CASH_CALC)
            else -> onRowClick(fragment, v)
        }
    }

    private fun onRowClick(fragment: XCashHomeFragment, v: View) {
        // A click on a view that is not inside a holder is ignored.
        val holder = DisposableUtils.findViewHolder(v) ?: return
        val position = holder.adapterPosition
        // NO_POSITION ends the click, so items is never indexed at -1.
        if (position == RecyclerView.NO_POSITION) return
        // The adapter comes from the holder's parent RecyclerView. Any other adapter, or a row
        // with no RecyclerView parent, falls through and does nothing.
        when (val adapter = (holder.itemView.parent as? RecyclerView)?.adapter) {
            is WalletRateAdapter -> openWallet(fragment, adapter.items[position])
            is WalletRateAllAdapter -> openWallet(fragment, adapter.items[position])
            is EndingNoticeAdapter -> {
                val notice = adapter.items[position]
                // Only a notice with isLending True and a non-empty url acts. For example,
                // isLending True with an empty url does nothing.
                if (notice.isLending != BooleanEnum.True || notice.lendingUrl.isEmpty()) return
                when (notice.lendingType) {
                    // WebExternal goes to an outside app through ACTION_VIEW. Every other type
                    // opens the app's web view.
                    WebTarget.WebExternal -> fragment.baseActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notice.lendingUrl)))
                    else -> fragment.baseActivity().openWebView(notice.lendingUrl)
                }
            }
        }
    }

    /** A wallet row opens that currency's wallet page; the "add" row opens the favourites editor. */
    private fun openWallet(fragment: XCashHomeFragment, row: WalletRateData) {
        if (row.viewType != WalletRateViewTypeEnum.Wallet) {
            openPage(fragment, R.layout.fragment_my_favorite_currency)
            return
        }
        // The row's currency code and symbol are published on currencySymbolSubject before the
        // wallet detail page opens.
        RedeemRateCache.currencySymbolSubject.setValue(CurrencySymbolData(row.currencyCode, row.currencySymbol, BooleanEnum.True, 0))
        openPage(fragment, R.layout.g3app_spf_wallet_detail)
    }

    /**
     * Every page opens through the host's replaceActivity, with MenuActivity and that page's
     * layout id.
     */
    private fun openPage(fragment: XCashHomeFragment, page: Int) =
        fragment.baseActivity().replaceActivity(page, MenuActivity::class.java)

    /** XCashCalcFragment's page. */
    private const val PAGE_X_CASH_CALC = R.layout.fragment_x_cash_to_currency_calc_list
}
