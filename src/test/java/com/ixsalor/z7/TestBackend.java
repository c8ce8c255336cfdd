/*
 * Starts a BackendServer from a JSON data file on a port the system picks, and publishes its URL
 * in the system property named by AdApi.SERVER_URL so the app under test talks to it. The overload
 * that takes an edit starts the server on an edited copy of the default data. idleUntil lets a
 * test run the main looper while replies arrive on other threads, polling a condition until it
 * holds or time runs out.
 */
package com.ixsalor.z7;

import app.api.AdApi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
        // Port 0 lets the system choose a free port; the data file is the z7.server.data property
        // when set, else the default file.
        BackendServer server = BackendServer.start(System.getProperty("z7.server.data", "stubs/server/data.json"), 0);
        // Set on every start, so the newest server's address replaces the one before.
        System.setProperty(AdApi.SERVER_URL, server.url());
        return server;
    }

    /** Starts the backend on a copy of its data as the edit has changed it. */
    public static BackendServer start(Consumer<JsonObject> edit) throws Exception {
        // Always reads the default file, never the z7.server.data property, so edits do not stack
        // across calls.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The property points start() at the copy for this one call, and the finally block clears
        // it even if the start fails.
        System.setProperty("z7.server.data", file.getPath());
        try {
            return start();
        } finally {
            System.clearProperty("z7.server.data");
        }
    }

    /** Runs the main looper until the condition holds; false when it still fails after timeoutMs. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // Wall-clock time, not the looper's clock, bounds the wait.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check, so even a condition that is already true gets
            // one idle first.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The short sleep lets network threads deliver replies between idles.
            Thread.sleep(20);
        }
        return false;
    }
}
