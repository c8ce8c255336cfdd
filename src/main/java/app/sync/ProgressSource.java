/*
 * Declares something that can be started and reports an integer count.
 */
package app.sync;

public interface ProgressSource {
    void start();
    int count();
}
