/*
 * Function objects that forward a paged list's reply or error to the fragment they were built
 * with. Success handlers call that fragment's page renderer. Those typed as Any cast the reply to
 * JsonObject first. Error handlers call showPageError. RedeemHistoryFailure also passes the page
 * number it was made for.
 */
package app.currency.ui

import com.google.gson.JsonObject

// The reply and error handlers of the paged lists (R8 lambdas of their pages): each hands a page
// of the reply, or the error, back to its page.

class XCashHistorySuccessConsumer(private val fragment: XCashExchangeHistoryFragment) : (JsonObject) -> Unit {
    override fun invoke(reply: JsonObject) = fragment.showHistoryPage(reply)
}

class XCashHistoryErrorConsumer(private val fragment: XCashExchangeHistoryFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = fragment.showPageError(e)
}

class WalletDetailSuccessHandler(private val fragment: WalletDetailFragment) : (Any) -> Unit {
    /**
     * The cast throws ClassCastException for any reply that is not a JsonObject.
     */
    override fun invoke(reply: Any) = fragment.showHistoryPage(reply as JsonObject)
}

class WalletDetailErrorHandler(private val fragment: WalletDetailFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = fragment.showPageError(e)
}

class ExchangeStatusSuccessHandler(private val fragment: XCashExchangeStatusFragment) : (JsonObject) -> Unit {
    override fun invoke(reply: JsonObject) = fragment.showStatusPage(reply)
}

class ExchangeStatusErrorHandler(private val fragment: XCashExchangeStatusFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = fragment.showPageError(e)
}

class RedeemHistorySuccess(private val fragment: RedeemHistoryFragment) : (Any) -> Unit {
    override fun invoke(reply: Any) = fragment.showHistoryPage(reply as JsonObject)
}

/**
 * page is fixed when the handler is built, so the fragment learns which page's request failed.
 */
class RedeemHistoryFailure(private val fragment: RedeemHistoryFragment, private val page: Int) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = fragment.showPageError(e, page)
}
