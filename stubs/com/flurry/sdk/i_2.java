// Stand-in for the Flurry config fetcher base (obfuscated i): d() runs the fetch and then tells
// the completion callback.
package com.flurry.sdk;

public abstract class i_2 {
    protected abstract void fetch();

    public void d(h_2 onDone) {
        try {
            fetch();
        } finally {
            onDone.run();
        }
    }
}
