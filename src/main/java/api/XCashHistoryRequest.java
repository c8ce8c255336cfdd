/*
 * A request source that keeps the three history filters given at construction and sends them on
 * every subscribe, with ResponseForwardCallbackB settling the emitter. The fields are final, so
 * each new page or filter needs a new instance.
 */
package api;

import app.api.AdApi;
import app.network.callbacks.ResponseForwardCallbackB;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * The app's request source for a page of the user's XCash history after a history number: all
 * kinds, or only the comma-separated currency and type codes.
 */
public final class XCashHistoryRequest implements SingleOnSubscribe<JsonObject> {
    public final String userHistoryNo;
    public final boolean isAll;
    public final String codes;

    public XCashHistoryRequest(String userHistoryNo, boolean isAll, String codes) {
        this.userHistoryNo = userHistoryNo;
        this.isAll = isAll;
        this.codes = codes;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        // isAll always goes as true or false, while a null userHistoryNo or codes is left out of
        // the form by Retrofit.
        AdApi.getApi().getExchangeHistory(userHistoryNo, isAll, codes).enqueue(new ResponseForwardCallbackB(emitter));
    }
}
