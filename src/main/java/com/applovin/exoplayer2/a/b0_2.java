/*
 * Supplies an RxJava Single that, on each subscription, enqueues a new request for the user's
 * drawing status of round issueNumber, continuing after lastDetailNo. The emitter is handed to
 * ResponseForwardErrorCallbackI, which completes it with the reply or the error.
 */
package com.applovin.exoplayer2.a;

import app.api.AdApi;
import app.network.callbacks.ResponseForwardErrorCallbackI;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * The app's request source for the user's lotto tickets of one round, continuing after the last
 * ticket shown.
 */
public final class b0_2 implements SingleOnSubscribe<JsonObject> {
    public final int issueNumber;
    public final String lastDetailNo;

    public b0_2(int issueNumber, String lastDetailNo) {
        this.issueNumber = issueNumber;
        this.lastDetailNo = lastDetailNo;
    }

    @Override
    public final void subscribe(SingleEmitter<JsonObject> emitter) {
        AdApi.getApi().getMyStatusDrawing(issueNumber, lastDetailNo).enqueue(new ResponseForwardErrorCallbackI(emitter));
    }
}
