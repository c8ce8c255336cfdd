// Stand-in for Firebase Messaging's TopicsSubscriber as the app's merged callback uses it: starts the
// topic sync when one is pending.
package messagingsync;

public interface SyncTask {
    void startIfNeeded();
}
