// Stand-in for Realm's io.realm.internal.Row: one stored object's cells.
package io.realm.internal;

public interface Row {
    long getObjectKey();

    Object getValue(long columnKey);

    long getLong(long columnKey);

    void setValue(long columnKey, Object value);
}
