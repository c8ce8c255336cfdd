// Stand-in for androidx.work:work-runtime's WorkerParameters (an AAR, not served as a jar).
package androidx.work;

import androidx.annotation.NonNull;

import java.util.UUID;

/** What a worker is run with: here only the id of its work request. */
public final class WorkerParameters {
    private final UUID id;

    public WorkerParameters(@NonNull UUID id) {
        this.id = id;
    }

    @NonNull
    public UUID getId() {
        return id;
    }
}
