package com.ixsalor.z7;

import app.api.AdApi;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * Starts the stand-in backend (stubs/server) on a free port of this machine and points the app's
 * server setting at it; lets a test run the main looper until the replies have arrived.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start(System.getProperty("z7.server.data", "stubs/server/data.json"), 0);
        System.setProperty(AdApi.SERVER_URL, server.url());
        return server;
    }

    /** Runs the main looper until the condition holds; false when it still fails after timeoutMs. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
