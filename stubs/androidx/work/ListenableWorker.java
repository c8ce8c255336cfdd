// Stand-in for androidx.work:work-runtime's ListenableWorker (an AAR, not served as a jar). The app
// only casts a lambda's value to its Result type, so only that type is here.
package androidx.work;

/** A unit of background work; its outcome is a Result. */
public abstract class ListenableWorker {
    /** How a run of the work ended. */
    public abstract static class Result {
    }
}
