/*
 * Holds two untyped values and a kind, and can serve as a Single source or as a d0_2.b_2.
 * subscribe ignores kind and casts d and e to String for a wallet detail-list request. d carries
 * the currency code and e the history number to continue after, and XcDetailListCallback completes
 * the emitter.
 */
package com.applovin.exoplayer2.a;

import app.api.AdApi;
import app.network.callbacks.XcDetailListCallback;

import com.google.gson.JsonObject;
import com.yahoo.ads.d0_2;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * The app's merged lambda (R8 group) holding two captured values; kind 7 is the request source
 * for a page of one wallet's history (d: currency code, e: the history number to continue after);
 * kind 0 is the Yahoo action result handed to the action's handler (d: the native ad's action
 * runner, e: the action request; see app/yahoo/UriIntentHandler).
 */
public final class t_2 implements SingleOnSubscribe<JsonObject>, d0_2.b_2 {
    public final Object d;
    public final Object e;
    public final int kind;

    public t_2(Object d, Object e, int kind) {
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        switch (kind) {
            default:
                // A non-String d or e throws ClassCastException here, before any request is sent.
                AdApi.getApi().getXcDetailList((String) d, (String) e).enqueue(new XcDetailListCallback(emitter));
        }
    }
}
