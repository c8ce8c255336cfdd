// Stand-in for Firebase datatransport's SynchronizationGuard: the critical section it runs under its lock.
package guard;

public interface SyncGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
