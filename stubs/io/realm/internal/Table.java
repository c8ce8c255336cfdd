// Stand-in for Realm's io.realm.internal.Table: one in-memory table of a Realm file. Rows are kept
// in key order; each row holds one cell per column of the table's schema. The static native*
// calls that the generated mediators and proxies make address a table by its nativePtr.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Rows live only in memory in this process, unlike Realm's tables, which are stored in the Realm
 * file.
 */
public final class Table {
    public static final long NO_MATCH = -1L;

    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<Long, Table> BY_PTR = new ConcurrentHashMap<>();

    /** nativePtr */
    public final long c;
    public final String name;
    public final List<String> columns;
    private LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextKey;

    public Table(String name, List<String> columns) {
        this.name = name;
        this.columns = new ArrayList<>(columns);
        this.c = NEXT_PTR.getAndIncrement();
        BY_PTR.put(this.c, this);
    }

    static Table of(long nativePtr) {
        Table table = BY_PTR.get(nativePtr);
        if (table == null) {
            throw new IllegalStateException("No table at " + nativePtr);
        }
        return table;
    }

    /** Column key of a field, or -1 when the table has no such column. */
    public long getColumnKey(String columnName) {
        return columns.indexOf(columnName);
    }

    public synchronized long addRow() {
        long key = nextKey++;
        rows.put(key, new Object[columns.size()]);
        return key;
    }

    public synchronized Object get(long rowKey, long columnKey) {
        Object[] row = rows.get(rowKey);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return row[(int) columnKey];
    }

    public synchronized void set(long rowKey, long columnKey, Object value) {
        Object[] row = rows.get(rowKey);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        row[(int) columnKey] = value;
    }

    public synchronized List<Long> rowKeys() {
        return new ArrayList<>(rows.keySet());
    }

    public synchronized void clear() {
        rows.clear();
    }

    /** A copy of all rows, taken when a write transaction begins. */
    public synchronized Object snapshot() {
        LinkedHashMap<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            copy.put(e.getKey(), Arrays.copyOf(e.getValue(), e.getValue().length));
        }
        return copy;
    }

    /** Puts back the rows of a snapshot when a write transaction is cancelled. */
    @SuppressWarnings("unchecked")
    public synchronized void restore(Object snapshot) {
        rows = (LinkedHashMap<Long, Object[]>) snapshot;
    }

    public static long nativeFindFirstString(long nativePtr, long columnKey, String value) {
        Table table = of(nativePtr);
        synchronized (table) {
            for (Map.Entry<Long, Object[]> e : table.rows.entrySet()) {
                if (value.equals(e.getValue()[(int) columnKey])) {
                    return e.getKey();
                }
            }
        }
        return NO_MATCH;
    }

    /** Sets a string cell; a null value makes the cell null. */
    public static void nativeSetString(long nativePtr, long columnKey, long rowKey, String value, boolean isDefault) {
        // isDefault is ignored here; in Realm it marks the value as a default.
        of(nativePtr).set(rowKey, columnKey, value);
    }

    public static void nativeSetNull(long nativePtr, long columnKey, long rowKey, boolean isDefault) {
        of(nativePtr).set(rowKey, columnKey, null);
    }

    public static void nativeSetLong(long nativePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        of(nativePtr).set(rowKey, columnKey, value);
    }

    public static void nativeSetBoolean(long nativePtr, long columnKey, long rowKey, boolean value, boolean isDefault) {
        of(nativePtr).set(rowKey, columnKey, value);
    }
}
