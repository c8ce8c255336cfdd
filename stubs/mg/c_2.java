// Stand-in for Realm's io.realm.internal.ColumnInfo (R8 name mg.c_2): the column keys of one model
// class in one Realm; the generated proxies subclass it with one key field per persisted field.
package mg;

public abstract class c_2 {
    protected c_2() {
    }
}
