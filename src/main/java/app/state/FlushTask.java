/*
 * Frees the store's pending slot, then copies the keys and clears the changed mark under the
 * store's lock. The write happens outside that lock, so slow file IO does not hold up new offers.
 */
package app.state;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Writes a store's metadata through its buffer's handler when it changed since the last write.
 */
public final class FlushTask implements Callable<Void> {
    public final TextBuffer.Store store;

    public FlushTask(TextBuffer.Store store) {
        this.store = store;
    }

    @Override
    public Void call() {
        // The slot is freed first, so an offer made while this task runs queues the next flush.
        store.flushTask.set(null);
        Map<String, String> keys = null;
        synchronized (store) {
            if (store.buffer.isMarked()) {
                keys = store.snapshot();
                // Keeps the same reference and clears only the mark; an offer after this sets the
                // mark again for the next flush.
                store.buffer.set(store.buffer.getReference(), false);
            }
        }
        if (keys != null) {
            TextBuffer owner = store.owner();
            owner.handler.writeKeys(owner.tag, keys, store.large);
        }
        return null;
    }
}
