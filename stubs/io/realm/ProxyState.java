// Stand-in for Realm's io.realm.ProxyState: the Realm (d), the row (c) and the column info behind a
// managed object. It takes them from the thread's object context when the proxy is constructed.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

public final class ProxyState<E extends RealmModel> {
    public final BaseRealm d;
    public final Row c;
    public final ColumnInfo columnInfo;
    /** True while the model's constructor runs: its default values are not written to the row. */
    public boolean constructing = true;

    public ProxyState(E model) {
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        if (context.realm == null) {
            throw new IllegalStateException("A managed " + model.getClass().getSuperclass().getSimpleName()
                    + " can only be made by its Realm");
        }
        this.d = context.realm;
        this.c = context.row;
        this.columnInfo = context.columnInfo;
    }

    public Object get(long columnKey) {
        d.checkIfValid();
        return c.getValue(columnKey);
    }

    /** Writes one field; ignored while the model's constructor sets its defaults. */
    public void set(long columnKey, Object value) {
        if (constructing) {
            return;
        }
        d.checkIfInTransaction();
        c.setValue(columnKey, value);
    }
}
