// Stand-in for Realm's io.realm.internal.RealmProxyMediator: what a Realm module's generated
// mediator does for the model classes of that module.
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {
    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** An unmanaged copy of a managed object. */
    public abstract RealmModel createDetachedCopy(RealmModel realmObject, Map cache);

    /** The model class of a table name. */
    public abstract Class<? extends RealmModel> getClazz(String className);

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    /** The table name of a model class. */
    public abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

    /** Inserts one object; returns its row key. */
    public abstract long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    public abstract void insert(Realm realm, Collection<? extends RealmModel> objects);

    /** A managed object over a row. */
    public abstract RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, List excludeFields);

    public abstract boolean transformerApplied();

    public static void checkClassName(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("A class name must be provided");
        }
    }

    public static RuntimeException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
        // An IllegalArgumentException here, where Realm gives a RealmException.
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    public static RuntimeException getMissingProxyClassException(String className) {
        return new IllegalArgumentException("'" + className + "' is not part of the schema for this Realm.");
    }
}
