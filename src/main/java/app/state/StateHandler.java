/*
 * Serialises a key map to JSON and writes it into the session's keys or internal-keys file,
 * whichever HandlerSource names for that session.
 */
package app.state;

import android.util.Log;

import app.storage.HandlerSource;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes a session's crash-report metadata into that session's files.
 */
public final class StateHandler {
    public static final String KEYS_FILE = "keys";
    public static final String LARGE_KEYS_FILE = "internal-keys";
    public final HandlerSource source;

    public StateHandler(HandlerSource source) {
        this.source = source;
    }

    /**
     * Replaces the session's keys file (the large one for the large store) with the keys as one JSON
     * object. A failed write is logged and the old file may be left behind.
     */
    public void writeKeys(String sessionId, Map<String, String> keys, boolean large) {
        File file = source.sessionFile(sessionId, large ? LARGE_KEYS_FILE : KEYS_FILE);
        // FileOutputStream truncates the file on open, so the new JSON replaces the old content
        // rather than being appended; the writer encodes UTF-8 and is closed by
        // try-with-resources.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            // The map becomes one JSON object, e.g. {a=1} gives {"a":"1"}.
            writer.write(new JSONObject(keys).toString());
        } catch (IOException e) {
            Log.w("StateHandler", "Could not write metadata to " + file, e);
        }
    }
}
