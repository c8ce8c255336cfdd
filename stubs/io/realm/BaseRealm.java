// Stand-in for Realm's io.realm.BaseRealm: configuration (e), schema (m), the open/closed and
// write-transaction state, and the thread-local object context (l) that a new proxy reads.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    public static final ThreadLocal<RealmObjectContext> l = ThreadLocal.withInitial(RealmObjectContext::new);

    public final RealmConfiguration e;
    public final RealmSchema m;
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.e = configuration;
        this.m = new RealmSchema(configuration);
    }

    public abstract boolean isInTransaction();

    public void checkIfValid() {
        // Only the closed flag is checked here, while Realm also throws when an instance is used
        // from a thread other than its own.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void checkIfInTransaction() {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public static final class RealmObjectContext {
        BaseRealm realm;
        Row row;
        ColumnInfo columnInfo;

        /** set */
        public void b(BaseRealm realm, Row row, ColumnInfo columnInfo, List<String> excludeFields) {
            // The excludeFields argument is ignored here, while Realm's context keeps it for the
            // new proxy.
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
        }

        /** clear */
        public void a() {
            realm = null;
            row = null;
            columnInfo = null;
        }
    }
}
