/*
 * Starts, for each subscription, an asynchronous fetchItem request for the stored id and lets
 * EmitterCallback settle the Single with its result.
 */
package app.request;

import app.api.AdApi;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class IdFetch implements SingleOnSubscribe {
    public final int itemId;

    public IdFetch(int i) {
        this.itemId = i;
    }

    @Override // nf.t_2
    public final void subscribe(SingleEmitter emitter) {
        int i = this.itemId;
        AdApi.getApi().fetchItem(i).enqueue(new EmitterCallback(emitter));
    }
}
