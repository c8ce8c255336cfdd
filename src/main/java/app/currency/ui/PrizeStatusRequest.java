/*
 * Fetches one page of a round's prize winners through AdApi's getPrizeWinners on each
 * subscription, and hands the outcome to the emitter through ResponseForwardErrorCallback. Both
 * values are final, so each page needs its own instance.
 */
package app.currency.ui;

import com.google.gson.JsonObject;

import app.api.AdApi;
import app.network.callbacks.ResponseForwardErrorCallback;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/** The request source of a page of a round's prize winners (lottoTime 0: the last drawn round). */
public final class PrizeStatusRequest implements SingleOnSubscribe<JsonObject> {
    public final int lottoTime;
    public final int page;

    public PrizeStatusRequest(int lottoTime, int page) {
        this.lottoTime = lottoTime;
        this.page = page;
    }

    @Override
    public void subscribe(SingleEmitter<JsonObject> emitter) {
        AdApi.getApi().getPrizeWinners(lottoTime, page).enqueue(new ResponseForwardErrorCallback(emitter));
    }
}
