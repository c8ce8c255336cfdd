/*
 * Three function objects for the redeem request. RedeemApi passes the reply through checkedReply,
 * so an is_success other than true becomes an error. RedeemErrorHandler hides the progress and
 * hands that error to HttpErrorMapper. RedeemSuccessHandler refreshes the session, resets the rate
 * cache's redeem data, copies the reply's fields into the activity's args, and opens the result
 * page.
 */
package app.currency.ui

import app.network.HttpErrorMapper
import app.network.callbacks.RedeemRateCache
import app.session.SessionController
import com.google.gson.JsonObject
import com.ixsalor.z7.R

// The redeem request of the payout form (ClickDispatcher kind 16): its reply is checked, a
// failure is shown on the form, and a success opens the result page.

/** The redeem reply, refused when it is not a success. */
object RedeemApi : (JsonObject) -> JsonObject {
    override fun invoke(reply: JsonObject): JsonObject = checkedReply(reply)
}

class RedeemErrorHandler(private val fragment: RedeemFragment2) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.baseActivity().hideProgress()
        HttpErrorMapper.handle(fragment.baseActivity(), e, true)
    }
}

class RedeemSuccessHandler(private val fragment: RedeemFragment2) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // The cast throws for a result that is not a JsonObject.
        val reply = result as JsonObject
        val activity = fragment.baseActivity()
        activity.hideProgress()
        // The wallet has paid the amount and the fee out on the server.
        SessionController.startSession()
        RedeemRateCache.INSTANCE.resetRedeemData()
        // Every key is this tag plus a suffix, for example TAG + "_AMOUNT". Renaming a suffix here
        // breaks its pairing with the code that reads it.
        val tag = ExchangeResultFragment.TAG
        // args is filled in place rather than replaced, so entries already in it stay beside
        // these.
        activity.args.apply {
            putLong(tag + "_EXPECTED_DT", reply.get("expected_dt").asLong)
            putLong(tag + "_AMOUNT", reply.get("amount").asLong)
            putString(tag + "_CURRENCY_CODE", reply.get("currency_code").asString)
            putString(tag + "_IS_SAME_CURRENCY_CODE", reply.get("is_same_currency_code").asString)
            putString(tag + "_CURRENCY_CODE_RESULT", reply.get("currency_code_result").asString)
            putDouble(tag + "_AMOUNT_RESULT", reply.get("amount_result").asDouble)
            putDouble(tag + "_AMOUNT_RESULT_REAL", reply.get("amount_result_real").asDouble)
            putLong(tag + "_REG_DT", reply.get("reg_dt").asLong)
            putString(tag + "_EXCHANGE_TP_CD_ID", reply.get("exchange_tp_cd_id").asString)
        }
        activity.currentPage.setValue(R.layout.fragment_redeem_rate_exchange_result)
    }
}
