// Stand-in for the proxy that Realm's annotation processor generates for model.AppRecord (R8 name
// io.realm.i1_2): a managed AppRecord whose fields live in a row of the "EndingRealm" table.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Map;

public class i1_2 extends model.AppRecord implements RealmObjectProxy {
    public static final OsObjectSchemaInfo f = new OsObjectSchemaInfo("EndingRealm", "packageName", "title", "selected");

    /** The column keys of the table's fields. */
    public static final class a_2 extends ColumnInfo {
        public final long e, f, g;

        public a_2(OsSchemaInfo schemaInfo) {
            OsObjectSchemaInfo info = schemaInfo.a("EndingRealm");
            e = info.b("packageName");
            f = info.b("title");
            g = info.b("selected");
        }
    }

    private ProxyState<model.AppRecord> state;
    private a_2 columns;

    i1_2() {
        initContext();
        state.constructing = false;
    }

    @Override
    public void initContext() {
        if (state == null) {
            state = new ProxyState<>(this);
            columns = (a_2) state.columnInfo;
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return state;
    }

    @Override
    public String n() {
        return (String) state.get(columns.e);
    }

    @Override
    public void r0(String value) {
        // the primary key is written when the row is made
        if (!state.constructing) {
            throw new IllegalStateException("Primary key field 'packageName' cannot be changed after object was created.");
        }
    }

    @Override
    public String l() {
        return (String) state.get(columns.f);
    }

    @Override
    public void b(String value) {
        state.set(columns.f, value);
    }

    @Override
    public boolean i() {
        return Boolean.TRUE.equals(state.get(columns.g));
    }

    @Override
    public void m(boolean value) {
        state.set(columns.g, value);
    }

    /** Writes an object to the table; an object that already lives in this Realm keeps its row. */
    public static long J0(Realm realm, model.AppRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxyState.d != null && proxyState.d.e.c.equals(realm.e.c)) {
                return proxyState.c.getObjectKey();
            }
        }
        Table table = realm.s(model.AppRecord.class);
        long nativePtr = table.c;
        a_2 columnInfo = (a_2) realm.m.a(model.AppRecord.class);
        // an object with the primary key of a stored one overwrites that row
        String primaryKey = object.n();
        // A null key never matches here, so each such object gets a new row, whereas Realm looks
        // up the row whose key is null.
        long row = primaryKey == null ? Table.NO_MATCH : Table.nativeFindFirstString(nativePtr, columnInfo.e, primaryKey);
        if (row == Table.NO_MATCH) {
            row = OsObject.createRowWithPrimaryKey(table, columnInfo.e, primaryKey);
        }
        cache.put(object, row);
        Table.nativeSetString(nativePtr, columnInfo.f, row, object.l(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.g, row, object.i(), false);
        return row;
    }
}
