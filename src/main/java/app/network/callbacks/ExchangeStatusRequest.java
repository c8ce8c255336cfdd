/*
 * Fetches one page of exchange status per subscription through ResponseForwardErrorCallback; the
 * page number is fixed per instance, so each further page needs a new request object.
 */
package app.network.callbacks;

import app.api.AdApi;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * The app's request source for a page of everybody's latest XCash exchanges.
 */
public final class ExchangeStatusRequest implements SingleOnSubscribe<JsonObject> {
    public final int page;

    public ExchangeStatusRequest(int page) {
        this.page = page;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        AdApi.getApi().getExchangeStatus(page).enqueue(new ResponseForwardErrorCallback(emitter));
    }
}
