/*
 * Sends one exchange call each time a subscriber subscribes, with the code and amount fixed when
 * the request is built, and hands the emitter to ResponseForwardErrorCallbackF for the reply.
 */
package app.network.callbacks;

import app.api.AdApi;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * The app's request source that exchanges XCash into a currency's wallet at this second's rate;
 * the reply carries reg_dt, issue_cnt, x_cash_amount, x_cash_remain, is_same, currency_amount and
 * currency_code.
 */
public final class ExchangeRequest implements SingleOnSubscribe<JsonObject> {
    public final String currencyCode;
    public final long xCashAmount;

    public ExchangeRequest(String currencyCode, long xCashAmount) {
        this.currencyCode = currencyCode;
        this.xCashAmount = xCashAmount;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        // Retrofit's enqueue runs the call asynchronously, so subscribe returns at once.
        AdApi.getApi().exchange(currencyCode, xCashAmount).enqueue(new ResponseForwardErrorCallbackF(emitter));
    }
}
