// Stand-in for the proxy that Realm's annotation processor generates for id.MultilingualRealm (R8 name
// io.realm.m1_2): a managed MultilingualRealm whose fields live in a row of the "MultilingualRealm" table.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Map;

/**
 * Realm's generated insert writes a String column only when the getter returns non-null; this stub
 * passes every getter's value, null included, straight to nativeSetString.
 */
public class m1_2 extends id.MultilingualRealm implements RealmObjectProxy {
    public static final OsObjectSchemaInfo h = new OsObjectSchemaInfo("MultilingualRealm", "name", "langCode", "regionCode", "code", "version");

    /** The column keys of the table's fields. */
    public static final class a_2 extends ColumnInfo {
        public final long e, f, g, h, i;

        public a_2(OsSchemaInfo schemaInfo) {
            OsObjectSchemaInfo info = schemaInfo.a("MultilingualRealm");
            e = info.b("name");
            f = info.b("langCode");
            g = info.b("regionCode");
            h = info.b("code");
            i = info.b("version");
        }
    }

    private ProxyState<id.MultilingualRealm> state;
    private a_2 columns;

    m1_2() {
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
    public String t() {
        return (String) state.get(columns.e);
    }

    @Override
    public void v0(String value) {
        state.set(columns.e, value);
    }

    @Override
    public String h() {
        return (String) state.get(columns.f);
    }

    @Override
    public void f(String value) {
        state.set(columns.f, value);
    }

    @Override
    public String D0() {
        return (String) state.get(columns.g);
    }

    @Override
    public void I(String value) {
        state.set(columns.g, value);
    }

    @Override
    public String r() {
        return (String) state.get(columns.h);
    }

    @Override
    public void C(String value) {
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

    /** Writes an object to the table; an object that already lives in this Realm keeps its row. */
    public static long J0(Realm realm, id.MultilingualRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxyState.d != null && proxyState.d.e.c.equals(realm.e.c)) {
                return proxyState.c.getObjectKey();
            }
        }
        Table table = realm.s(id.MultilingualRealm.class);
        long nativePtr = table.c;
        a_2 columnInfo = (a_2) realm.m.a(id.MultilingualRealm.class);
        // no primary key: every insert is a new row
        long row = OsObject.createRow(table);
        cache.put(object, row);
        Table.nativeSetString(nativePtr, columnInfo.e, row, object.t(), false);
        Table.nativeSetString(nativePtr, columnInfo.f, row, object.h(), false);
        Table.nativeSetString(nativePtr, columnInfo.g, row, object.D0(), false);
        Table.nativeSetString(nativePtr, columnInfo.h, row, object.r(), false);
        Table.nativeSetLong(nativePtr, columnInfo.i, row, object.d(), false);
        return row;
    }
}
