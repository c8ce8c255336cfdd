// Stand-in for Realm's io.realm.internal.RealmProxyMediator (R8 name mg.k_2): what a Realm module's
// generated mediator does for the model classes of that module.
package mg;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class k_2 {
    /** createColumnInfo */
    public abstract c_2 b(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** createDetachedCopy: an unmanaged copy of a managed object */
    public abstract RealmModel c(RealmModel realmObject, Map cache);

    /** getClazz: the model class of a table name */
    public abstract Class<? extends RealmModel> d(String className);

    /** getExpectedObjectSchemaInfoMap */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> e();

    /** getModelClasses */
    public abstract Set<Class<? extends RealmModel>> h();

    /** getSimpleClassNameImpl: the table name of a model class */
    public abstract String j(Class<? extends RealmModel> clazz);

    /** insert one object; returns its row key */
    public abstract long k(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    /** insert a collection */
    public abstract void l(Realm realm, Collection<? extends RealmModel> objects);

    /** newInstance: a managed object over a row */
    public abstract RealmModel m(Class clazz, Object baseRealm, l_2 row, c_2 columnInfo, List excludeFields);

    /** transformerApplied */
    public abstract boolean n();

    /** checkClassName */
    public static void a(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("A class name must be provided");
        }
    }

    /** getMissingProxyClassException */
    public static RuntimeException f(Class<? extends RealmModel> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    /** getMissingProxyClassException for a table name */
    public static RuntimeException g(String className) {
        return new IllegalArgumentException("'" + className + "' is not part of the schema for this Realm.");
    }
}
