// Stand-in for the Flurry config fetch result handler (obfuscated k): records a fetch's outcome on
// the provider.
package com.flurry.sdk;

public final class k_2 {
    public final j_2 source;

    public k_2(j_2 source) {
        this.source = source;
    }

    public void onResult(boolean changed) {
        source.finish(changed ? j_2.State.Complete : j_2.State.CompleteNoChange);
    }

    public void onFailure() {
        source.finish(j_2.State.Fail);
    }
}
