/*
 * Checks that TextBuffer trims offered text, writes it under AdCache.TEXT_KEY in the session's
 * large-keys file through a TaskQueue, and ignores a repeat of the same text. Each offer that
 * changes the text queues one flush. The test waits for that flush by submitting an empty task and
 * blocking on its result, which only works if the flush runs before that task.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.storage.HandlerSource;
import app.tasks.TaskQueue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TextBufferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads the whole file as UTF-8 JSON and returns the text field; a file without that key fails
     * with a JSON exception rather than an assertion.
     */
    private static String written(File file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getString(AdCache.TEXT_KEY);
    }

    @Test
    public void keepsAndFlushesMetadataOnEveryChange() throws Exception {
        TaskQueue queue = new TaskQueue();
        HandlerSource files = new HandlerSource(folder.getRoot());
        TextBuffer buffer = new TextBuffer("session-1", files, queue);
        File keys = files.sessionFile("session-1", StateHandler.LARGE_KEYS_FILE);

        // Leading and trailing spaces are dropped, so "  build 42  " is stored as "build 42", and
        // the returned true means the text changed.
        assertTrue(buffer.offer("  build 42  "));
        // The empty task returns only once the queue reaches it, so by then the file has been
        // written.
        queue.submit(() -> null).get();
        assertEquals("build 42", written(keys));
        assertEquals("build 42", buffer.largeStore.snapshot().get(AdCache.TEXT_KEY));

        // the same text changes nothing and queues no flush
        assertFalse(buffer.offer("build 42"));
        // flushTask holds the pending flush; null shows that the repeat queued none.
        assertEquals(null, buffer.largeStore.flushTask.get());

        // a later change is flushed too: the first flush freed the slot
        assertTrue(buffer.offer("build 43"));
        queue.submit(() -> null).get();
        assertEquals("build 43", written(keys));
        // The buffer's mark is clear once the flush has run, so nothing is left waiting.
        assertFalse(buffer.largeStore.buffer.isMarked());
    }
}
