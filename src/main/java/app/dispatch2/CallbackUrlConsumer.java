/*
 * Holds a url together with a kind and an owner. Applying this consumer to another Consumer
 * forwards the url to it.
 */
package app.dispatch2;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Hands the captured url to the consumer it is applied to; the captured owner is the MRAID
 * presenter callback that asked for it.
 */
public final class CallbackUrlConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final String url;

    public CallbackUrlConsumer(Object owner, String url, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void accept(Object arg) {
        // Every kind reaches the default branch, so the argument must itself be a Consumer, or the
        // cast throws ClassCastException.
        switch (kind) {
            // 3: the presenter's expand callback receives the url to expand to
            default:
                ((Consumer) arg).accept(url);
        }
    }
}
