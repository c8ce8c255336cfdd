// Stand-in for the Flurry config fetcher (obfuscated o): loads the delivered config, keeps it in
// the store and reports whether it changed.
package com.flurry.sdk;

import configuration.ConfigLoader;
import configuration.SegmentStore;

public final class o_2 extends i_2 {
    public final k_2 handler;
    public final ConfigLoader loader;
    public final SegmentStore store;

    public o_2(p_2 request, k_2 handler, ConfigLoader loader, SegmentStore store) {
        this.handler = handler;
        this.loader = loader;
        this.store = store;
    }

    @Override
    protected void fetch() {
        try {
            handler.onResult(store.update(loader.load()));
        } catch (RuntimeException e) {
            handler.onFailure();
        }
    }
}
