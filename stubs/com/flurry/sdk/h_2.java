// Stand-in for the Flurry config fetcher's completion callback (obfuscated h).
package com.flurry.sdk;

public final class h_2 implements Runnable {
    public final i_2 fetcher;

    public h_2(i_2 fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        fetcher.done = true;
    }
}
