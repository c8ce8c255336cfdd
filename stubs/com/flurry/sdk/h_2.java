// Stand-in for the Flurry config fetcher's completion callback (obfuscated h).
package com.flurry.sdk;

public final class h_2 implements Runnable {
    public h_2(i_2 fetcher) {
    }

    @Override
    public void run() {
    }
}
