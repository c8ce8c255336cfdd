// Stand-in for a Firebase datatransport unit of work as the app's merged callback runs it inside a
// SyncGuard critical section.
package work;

public interface WorkTask {
    Object perform();
}
