/*
 * Issues one of two API requests per subscription, chosen by mode: 0 fetches a page through
 * EmitterCallbackAlt, and any other value fetches a rate through ResponseForwardErrorCallbackH.
 */
package app.request;

import app.api.AdApi;

import app.network.callbacks.ResponseForwardErrorCallbackH;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class RemoteFetch implements SingleOnSubscribe {
    public final int mode;
    public final int pageId;

    /**
     * The first argument is the page id and the second the mode, so new RemoteFetch(3, 1) calls
     * fetchRate(3).
     */
    public RemoteFetch(int i, int i2) {
        this.mode = i2;
        this.pageId = i;
    }

    @Override // nf.t_2
    public final void subscribe(SingleEmitter emitter) {
        switch (this.mode) {
            case 0:
                int i = this.pageId;
                EmitterCallbackAlt emitterCallback = new EmitterCallbackAlt(emitter);
                AdApi.getApi().fetchPage(i).enqueue(emitterCallback);
                return;
            default:
                int i2 = this.pageId;
                AdApi.getApi().fetchRate(i2).enqueue(new ResponseForwardErrorCallbackH(emitter));
                return;
        }
    }
}
