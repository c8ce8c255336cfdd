package app.request;

import app.api.AdApi;

import nf.r_2;
import nf.t_2;

/**
 * Requests one item through the id API and passes the result to the emitter.
 */
public final class IdFetch implements t_2 {
    public final int itemId;

    public IdFetch(int i) {
        this.itemId = i;
    }

    @Override // nf.t_2
    public final void subscribe(r_2 emitter) {
        int i = this.itemId;
        AdApi adApi = AdApi.INSTANCE;
        // Nothing is emitted here; the emitter gets its value or error later, from the callback.
        AdApi.getApi().fetchItem(i).enqueue(new EmitterCallback(emitter));
    }
}
