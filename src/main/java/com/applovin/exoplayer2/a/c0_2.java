/*
 * Supplies a Single whose every subscription enqueues one redeem-history request for page, the
 * all-currencies flag isAll and currencyCodes. ResponseForwardErrorCallbackG is left to complete
 * the emitter with the reply or an error. The three values are fixed at construction, so another
 * page needs a new instance.
 */
package com.applovin.exoplayer2.a;

import app.api.AdApi;
import app.network.callbacks.ResponseForwardErrorCallbackG;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * The app's request source for one page of the redeem history: all currencies, or only the
 * comma-separated codes.
 */
public final class c0_2 implements SingleOnSubscribe<JsonObject> {
    public final int page;
    public final boolean isAll;
    public final String currencyCodes;

    public c0_2(int page, boolean isAll, String currencyCodes) {
        this.page = page;
        this.isAll = isAll;
        this.currencyCodes = currencyCodes;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        AdApi.getApi().getRedeemHistory(page, isAll, currencyCodes).enqueue(new ResponseForwardErrorCallbackG(emitter));
    }
}
