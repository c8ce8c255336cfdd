/*
 * Hosts the menu's pages as fragments in one activity, switching between them by layout id. Pages
 * post an id to currentPage. showPage, run on the main thread, builds the fragment through pageFor
 * and keeps a back stack of earlier pages with their arguments, title and toolbar colour. When an
 * id already on the stack comes back, the stack is cut at it. onBackPressed posts the last stacked
 * id, so going back takes the same showPage path as going forward.
 */
package com.ixsalor.z7.business.menu.ui

import app.network.callbacks.RedeemRateCache
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.currency.ui.CashInfoFragment
import app.currency.ui.CurrencyCheckFragment
import app.currency.ui.EndingPopupFragment
import app.currency.ui.MyStatusDrawingFragment
import app.currency.ui.MyStatusDrawingHistoryFragment
import app.currency.ui.PrizeStatusFragment
import app.currency.ui.CurrencyExchangeSelectFragment
import app.currency.ui.InviteFragment
import app.currency.ui.InviteCodeFragment
import app.currency.ui.CurrencyListFragment
import app.currency.ui.CurrencyListFragment2
import app.currency.ui.CurrencyListFragment3
import app.currency.ui.ExchangeResultFragment
import app.currency.ui.MyFavoriteCurrencyFragment
import app.currency.ui.RedeemFeeFragment
import app.currency.ui.RedeemFeeCurrencyFragment
import app.currency.ui.RedeemFragment
import app.currency.ui.RedeemFragment2
import app.currency.ui.RedeemHistoryFragment
import app.currency.ui.WalletDetailFragment
import app.currency.ui.WalletFragment
import app.currency.ui.XCashCalcFragment
import app.currency.ui.XCashExchangeCalcFragment
import app.currency.ui.XCashExchangeHistoryFragment
import app.currency.ui.XCashExchangeListFragment
import app.currency.ui.XCashExchangeStatusFragment
import app.currency.ui.XCashToExchangeFragment
import app.evvobex.SupportFragment
import com.ixsalor.z7.R
import geo.country.BooleanEnum
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The screen of the XCash, wallet and redeem pages (and the other menu pages). Each page is a
 * layout id: the screen opens on the one it is given under its own simple name, shows the page a
 * page asks for through [currentPage], and goes back through the pages it has shown. The page
 * id [CLOSE_PAGE] closes the screen.
 */
class MenuActivity : BaseActivity() {

    /** The pages shown before the one shown now, oldest first. */
    private val history = ArrayList<ShownPage>()

    /** The arguments the page shown now was given, as they were before it read them. */
    private var shownArgs = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_menu)
        enableNavigation()
        // Favourites are loaded only when the shared list is empty, so a list already in memory,
        // including one edited on the delete page, is not reread.
        if (RedeemRateCache.currencySymbolList.isEmpty()) RedeemRateCache.loadFavoriteSymbols()
        // skip(1) ignores the first value the subject gives this subscriber, and the starting page
        // is posted below only after subscribing. observeOn hands each id to showPage on the main
        // thread as a scheduled task.
        disposables.add(currentPage.subject.skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe { showPage(it) })
        // Only True shows the loading indicator. Any other value hides it.
        disposables.add(loadingSubject.subject.skip(1).subscribe { if (it == BooleanEnum.True) showLoading() else hideProgress() })
        // Same pattern for the up button: True enables navigation and anything else disables it.
        disposables.add(isBackButtonEnabled.subject.skip(1).subscribe { if (it == BooleanEnum.True) enableNavigation() else disableNavigation() })
        // Without an extra under this activity's simple name, the screen opens on the wallet page.
        currentPage.value = intent.getIntExtra(MenuActivity::class.java.simpleName, R.layout.fragment_my_asset)
    }

    /**
     * Shows the page [pageId]; a page shown before it on the way here is gone back to, with the
     * arguments, title and action bar it was shown with. The up button shows unless the page
     * turns it off.
     */
    private fun showPage(pageId: Int) {
        // CLOSE_PAGE is checked before pageFor, because pageFor has no page for that id and would
        // return early, leaving the screen open.
        if (pageId == CLOSE_PAGE) {
            finish()
            return
        }
        // An id that is not a page leaves the screen, the history and every state unchanged.
        val fragment = pageFor(pageId) ?: return
        // The id shown before this call. 0 is taken to mean nothing shown yet, so the first page
        // is never stacked.
        val shown = pageStateHolder.value
        // Example: history [A, B] while C is shown, and A is posted. earlier is 0, so A's saved
        // args, title and toolbar colour come back, and history is cut to empty. Back from A then
        // closes the screen.
        val earlier = history.indexOfLast { it.pageId == pageId }
        if (earlier >= 0) {
            history[earlier].let {
                // putAll merges the saved arguments into the current args, so keys missing from
                // the saved bundle keep their current values.
                args.putAll(it.args)
                titleSubject.value = it.title
                isToolbarWhite.value = it.isToolbarWhite
            }
            // Drops the matched entry and everything stacked after it, since the page returned to
            // becomes the one shown.
            while (history.size > earlier) history.removeAt(history.size - 1)
        } else if (shown != 0 && shown != pageId) {
            // The outgoing page is stacked with the copy of args it started with, not with changes
            // made to args while it was shown.
            history.add(ShownPage(shown, shownArgs, titleSubject.value, isToolbarWhite.value))
        }
        // A copy, so later writes to args do not change what will be restored for this page.
        shownArgs = Bundle(args)
        pageStateHolder.value = pageId
        // Every page starts with the up button enabled. A page that wants it off posts False
        // itself.
        isBackButtonEnabled.value = BooleanEnum.True
        // The fragment receives the activity's args bundle itself, not a copy.
        fragment.arguments = args
        moveTo(fragment)
    }

    /** The page shown for a layout id, or null for an id that is not a page of this screen. */
    fun pageFor(pageId: Int): Fragment? = when (pageId) {
        R.layout.fragment_my_asset -> WalletFragment()
        R.layout.g3app_spf_wallet_detail -> WalletDetailFragment()
        R.layout.fragment_wallet_currency_list -> CurrencyListFragment2()
        R.layout.fragment_currency_calculator -> XCashExchangeCalcFragment()
        R.layout.fragment_x_cash_to_currency_calc_list -> XCashCalcFragment()
        R.layout.fragment_currency_exchange -> XCashToExchangeFragment()
        R.layout.fragment_select_currency_for_exchange -> CurrencyExchangeSelectFragment()
        R.layout.fragment_xcash_info -> CashInfoFragment()
        R.layout.fragment_redeem_intro_cash_to_exchange_history -> XCashExchangeHistoryFragment()
        R.layout.fragment_currency_check -> XCashExchangeListFragment()
        R.layout.g3app_spv_xcash_exchange_status -> XCashExchangeStatusFragment()
        R.layout.fragment_my_favorite_currency -> MyFavoriteCurrencyFragment()
        R.layout.fragment_my_favorite_currency_delete -> CurrencyCheckFragment()
        R.layout.fragment_edit_currency -> CurrencyListFragment()
        R.layout.fragment_redeem -> RedeemFragment()
        R.layout.redeem_fragment2 -> RedeemFragment2()
        R.layout.fragment_redeem_fee -> RedeemFeeFragment()
        R.layout.fragment_redeem_fee_currency -> RedeemFeeCurrencyFragment()
        R.layout.fragment_redeem_history -> RedeemHistoryFragment()
        R.layout.g3app_spf_currency_list -> CurrencyListFragment3()
        R.layout.fragment_redeem_rate_exchange_result -> ExchangeResultFragment()
        R.layout.fragment_my_status_drawing -> MyStatusDrawingFragment()
        R.layout.my_status_drawing_history_fragment -> MyStatusDrawingHistoryFragment()
        R.layout.fragment_prize_status -> PrizeStatusFragment()
        R.layout.fragment_ending_popup -> EndingPopupFragment()
        R.layout.fragment_invite -> InviteFragment()
        R.layout.fragment_invite_code -> InviteCodeFragment()
        R.layout.fragment_support -> SupportFragment()
        else -> null
    }

    /** Opens a page by the name the pages use for it. */
    fun openFragment(name: String) {
        // Any other name is ignored.
        when (name) {
            "RateExchangeHistory" -> currentPage.value = R.layout.fragment_redeem_intro_cash_to_exchange_history
            "RateExchangeList" -> currentPage.value = R.layout.fragment_currency_check
        }
    }

    /** Opens the calculator's currency list, where the calculator's currency is chosen. */
    fun onCurrencyCalculator() {
        currentPage.value = R.layout.fragment_x_cash_to_currency_calc_list
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no stacked page, back closes the screen. Otherwise it posts the last stacked id,
        // which showPage finds as the last history entry, restoring that entry and popping it.
        if (history.isEmpty()) {
            finish()
        } else {
            currentPage.value = history.last().pageId
        }
    }

    /** A page shown before: its id, the arguments it was given, its title and action bar colour. */
    private class ShownPage(val pageId: Int, val args: Bundle, val title: Int, val isToolbarWhite: BooleanEnum)

    /**
     * CLOSE_PAGE is a layout id that pageFor has no page for, so it cannot clash with a real page.
     */
    companion object {
        /** The page id that closes the screen (the empty placeholder layout). */
        const val CLOSE_PAGE: Int = R.layout.layout_native_ad_dummy_shimmer
    }
}
