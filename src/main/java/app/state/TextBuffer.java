/*
 * Keeps two Stores, a plain and a large one, each with its own cache and a slot for one pending
 * flush task. offer adds a string to the large store's cache under that store's lock, marks the
 * cache as changed, and queues a FlushTask on the TaskQueue only when the slot is empty. snapshot
 * returns an unmodifiable copy of a store's entries.
 */
package app.state;

import app.storage.HandlerSource;
import app.tasks.TaskQueue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TextBuffer {
    public final Store plainStore = new Store(false);
    public final Store largeStore = new Store(true);
    public final AtomicMarkableReference<String> pendingMessage = new AtomicMarkableReference<>(null, false);
    public final String tag;
    public final StateHandler handler;
    public final TaskQueue listener;

    public TextBuffer(String tag, HandlerSource handlerSource, TaskQueue listener) {
        this.tag = tag;
        handler = new StateHandler(handlerSource);
        this.listener = listener;
    }

    public final boolean offer(String s) {
        Store store = this.largeStore;
        boolean result = false;
        boolean accepted = false;
        synchronized (store) {
            // A refused add returns false at once, leaving the mark and the flush slot untouched.
            boolean ok = store.buffer.getReference().add(s);
            if (!ok) {
                return result;
            }
            accepted = true;
            AtomicMarkableReference<AdCache> buffer = store.buffer;
            // Sets the mark to true while keeping the same cache object.
            buffer.set(buffer.getReference(), true);
        }

        // Only one flush task is queued at a time; it is skipped while another is pending.
        FlushTask task = new FlushTask(store);
        if (store.flushTask.compareAndSet(null, task)) {
            listener.submit(task);
        }
        return accepted;
    }

    public final class Store {
        public final boolean large;
        public final AtomicMarkableReference<AdCache> buffer;
        public final AtomicReference<Callable<Void>> flushTask;

        public Store(boolean large) {
            this.flushTask = new AtomicReference<>(null);
            this.large = large;
            // The capacity argument is 8192 for the large store and 1024 for the plain one.
            AdCache initial = new AdCache(large ? 8192 : 1024);
            buffer = new AtomicMarkableReference<>(initial, false);
        }

        public final Map<String, String> snapshot() {
            AdCache current;
            AdCache cache = current = buffer.getReference();
            Map copy;
            synchronized (current) {
                // Copies while holding the cache's own monitor, so later changes to the cache do
                // not show in the returned map.
                copy = Collections.unmodifiableMap(new HashMap<>(cache.entries));
            }
            return copy;
        }

        public final TextBuffer owner() {
            return TextBuffer.this;
        }
    }
}
