// Stand-in for Realm's io.realm.internal.ColumnInfo: the column keys of one model class in one
// Realm; the generated proxies subclass it with one key field per persisted field.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo() {
    }
}
