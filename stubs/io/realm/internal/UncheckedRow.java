// Stand-in for Realm's io.realm.internal.UncheckedRow: one row of an in-memory Table.
package io.realm.internal;

public final class UncheckedRow implements Row {
    private final Table table;
    private final long key;

    public UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override
    public long getObjectKey() {
        return key;
    }

    @Override
    public Object getValue(long columnKey) {
        return table.get(key, columnKey);
    }

    @Override
    public long getLong(long columnKey) {
        Object value = table.get(key, columnKey);
        return value == null ? 0L : ((Number) value).longValue();
    }

    @Override
    public void setValue(long columnKey, Object value) {
        table.set(key, columnKey, value);
    }
}
