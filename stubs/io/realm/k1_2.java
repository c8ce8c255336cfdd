// Stand-in for the proxy that Realm's annotation processor generates for id.MultilingualMetaRealm (R8 name
// io.realm.k1_2): a managed MultilingualMetaRealm whose fields live in a row of the "MultilingualMetaRealm" table.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Map;

public class k1_2 extends id.MultilingualMetaRealm implements RealmObjectProxy {
    public static final OsObjectSchemaInfo i = new OsObjectSchemaInfo("MultilingualMetaRealm", "langCode", "countryCode", "regionCode", "code", "version", "isDefault");

    /** The column keys of the table's fields. */
    public static final class a_2 extends ColumnInfo {
        public final long e, f, g, h, i, j;

        public a_2(OsSchemaInfo schemaInfo) {
            OsObjectSchemaInfo info = schemaInfo.a("MultilingualMetaRealm");
            e = info.b("langCode");
            f = info.b("countryCode");
            g = info.b("regionCode");
            h = info.b("code");
            i = info.b("version");
            j = info.b("isDefault");
        }
    }

    private ProxyState<id.MultilingualMetaRealm> state;
    private a_2 columns;

    k1_2() {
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
    public String h() {
        return (String) state.get(columns.e);
    }

    @Override
    public void f(String value) {
        state.set(columns.e, value);
    }

    @Override
    public String j() {
        return (String) state.get(columns.f);
    }

    @Override
    public void g(String value) {
        state.set(columns.f, value);
    }

    @Override
    public String a0() {
        return (String) state.get(columns.g);
    }

    @Override
    public void E(String value) {
        state.set(columns.g, value);
    }

    @Override
    public String c() {
        return (String) state.get(columns.h);
    }

    @Override
    public void c0(String value) {
        state.set(columns.h, value);
    }

    @Override
    public long d() {
        state.d.checkIfValid();
        return state.c.getLong(columns.i);
    }

    @Override
    public void e(long value) {
        state.set(columns.i, value);
    }

    @Override
    public boolean i() {
        return Boolean.TRUE.equals(state.get(columns.j));
    }

    @Override
    public void m(boolean value) {
        state.set(columns.j, value);
    }

    /** Writes an object to the table; an object that already lives in this Realm keeps its row. */
    public static long J0(Realm realm, id.MultilingualMetaRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxyState.d != null && proxyState.d.e.c.equals(realm.e.c)) {
                return proxyState.c.getObjectKey();
            }
        }
        Table table = realm.s(id.MultilingualMetaRealm.class);
        long nativePtr = table.c;
        a_2 columnInfo = (a_2) realm.m.a(id.MultilingualMetaRealm.class);
        // no primary key: every insert is a new row
        long row = OsObject.createRow(table);
        cache.put(object, row);
        Table.nativeSetString(nativePtr, columnInfo.e, row, object.h(), false);
        Table.nativeSetString(nativePtr, columnInfo.f, row, object.j(), false);
        Table.nativeSetString(nativePtr, columnInfo.g, row, object.a0(), false);
        Table.nativeSetString(nativePtr, columnInfo.h, row, object.c(), false);
        Table.nativeSetLong(nativePtr, columnInfo.i, row, object.d(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.j, row, object.i(), false);
        return row;
    }
}
