// Stand-in for Realm's io.realm.Realm: an in-memory object store. Each Realm file (by path) keeps
// its tables for the life of the process; instances on one path share them. Writes happen only in a
// write transaction, one at a time per file, and a cancelled transaction puts the rows back.
// Model classes are stored through the mediator of their module (see RealmConfiguration).
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.internal.RealmObjectProxy;
import android.content.Context;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm extends BaseRealm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /**
     * Tables live only in this map, so nothing outlasts the process, while Realm keeps its data in
     * the file on disk.
     */
    private static final Map<String, Store> FILES = new HashMap<>();

    /** The tables of one Realm file. */
    private static final class Store {
        final Map<String, Table> tables = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private final Store store;
    /** The rows of each table as they were when the open write transaction began; null outside one. */
    private Map<Table, Object> snapshot;

    Realm(RealmConfiguration configuration) {
        super(configuration);
        synchronized (FILES) {
            Store existing = FILES.get(configuration.c);
            if (existing == null) {
                existing = new Store();
                FILES.put(configuration.c, existing);
            }
            this.store = existing;
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized RealmConfiguration defaultConfiguration() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        // Each call builds a new instance. Realm hands back the thread's cached instance and
        // counts references, so there each open needs its own close.
        return new Realm(defaultConfiguration());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /** getTable: the table of a model class, made on first use from the class's schema. */
    public Table s(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = e.mediatorFor(clazz);
        String tableName = mediator.getSimpleClassNameImpl(clazz);
        synchronized (store) {
            Table table = store.tables.get(tableName);
            if (table == null) {
                OsObjectSchemaInfo info = mediator.getExpectedObjectSchemaInfoMap().get(clazz);
                table = new Table(tableName, info.properties);
                store.tables.put(tableName, table);
            }
            return table;
        }
    }

    /** The object stored in a row, made by its mediator. */
    <E extends RealmModel> E get(Class<E> clazz, long rowKey) {
        RealmProxyMediator mediator = e.mediatorFor(clazz);
        return clazz.cast(mediator.newInstance(clazz, this, new UncheckedRow(s(clazz), rowKey), m.a(clazz), Collections.emptyList()));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    @Override
    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void beginTransaction() {
        checkIfValid();
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + e.c);
        }
        store.writeLock.lock();
        Map<Table, Object> rows = new HashMap<>();
        synchronized (store) {
            for (Table table : store.tables.values()) {
                rows.put(table, table.snapshot());
            }
        }
        snapshot = rows;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        snapshot = null;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkIfInTransaction();
        synchronized (store) {
            for (Table table : store.tables.values()) {
                Object rows = snapshot.get(table);
                if (rows != null) {
                    table.restore(rows);
                } else {
                    table.clear();
                }
            }
        }
        snapshot = null;
        store.writeLock.unlock();
    }

    /** Runs the transaction and commits it; if it throws, its writes are undone and the error passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable error) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw error;
        }
    }

    public void insert(RealmModel object) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        e.mediatorFor(classOf(object)).insert(this, object, new HashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfInTransaction();
        if (!objects.isEmpty()) {
            e.mediatorFor(classOf(objects.iterator().next())).insert(this, objects);
        }
    }

    /** The generated inserts overwrite the row with the same primary key, so this is insert. */
    public void insertOrUpdate(RealmModel object) {
        // Realm's own insertOrUpdate replaces the row with the same primary key, and its plain
        // insert fails on such a row. Here both calls go to the mediator's insert.
        insert(object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        s(clazz).clear();
    }

    private static Class<? extends RealmModel> classOf(RealmModel object) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        return clazz.asSubclass(RealmModel.class);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }
}
