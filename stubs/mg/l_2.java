// Stand-in for Realm's io.realm.internal.Row (R8 name mg.l_2): one stored object's cells.
package mg;

public interface l_2 {
    long getObjectKey();

    Object getValue(long columnKey);

    long getLong(long columnKey);

    void setValue(long columnKey, Object value);
}
