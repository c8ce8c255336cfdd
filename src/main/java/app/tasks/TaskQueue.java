/*
 * Serializes background work: every Callable goes to one single-thread executor, so tasks run one
 * after another in submission order, and each Future carries the task's result or exception.
 */
package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs submitted tasks one at a time, in order, on one background thread.
 */
public final class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskQueue");
        // A daemon thread does not hold the JVM open when the process exits.
        thread.setDaemon(true);
        return thread;
    });

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }
}
