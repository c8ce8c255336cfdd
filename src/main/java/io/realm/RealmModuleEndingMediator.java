/*
 * Connects the single model class model.AppRecord, known to the schema by the name "EndingRealm",
 * to the proxy type i1_2 and its column info type i1_2.a_2. Every override compares the given
 * class or name against that one entry and throws the exception from
 * RealmProxyMediator.getMissingProxyClassException for anything else. Single inserts go to
 * i1_2.J0. The collection insert writes the first object through J0, then writes the remaining
 * rows itself through native Table calls. Both paths share one cache map, so an object that
 * appears twice is written once.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.annotations.RealmModule;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@RealmModule
class RealmModuleEndingMediator extends RealmProxyMediator {

    /**
     * Holds exactly one class, model.AppRecord. The class checks in the methods below compare
     * against that class directly rather than consulting this set.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(1);
        modelClasses.add(model.AppRecord.class);
        // The set is wrapped unmodifiable because getModelClasses() hands out this same instance to every
        // caller.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public RealmModuleEndingMediator() {
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class fails here with this message, before any equals call is reached.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        // equals compares exact Class objects, so any class other than model.AppRecord is
        // rejected, subclasses included.
        if (!clazz.equals(model.AppRecord.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        // Reading the static schema makes sure the proxy class is initialized
        OsObjectSchemaInfo expectedSchemaInfo = i1_2.f;
        // The column info is built from the schemaInfo passed in, not from the static i1_2.f read
        // just above.
        return new i1_2.a_2(schemaInfo);
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, Map cache) {
        // A managed proxy subclasses the model, so its superclass is model.AppRecord. A plain
        // model.AppRecord passed here yields its own superclass and fails the check below.
        Class clazz = realmObject.getClass().getSuperclass();
        if (!clazz.equals(model.AppRecord.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        j1_2 source = (model.AppRecord) realmObject;
        OsObjectSchemaInfo expectedSchemaInfo = i1_2.f;
        HashMap cacheMap = (HashMap) cache;
        // The cache maps each source to the copy already made for it, so copying the same source
        // again in one pass gives back the same unmanaged object.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(source);
        model.AppRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new model.AppRecord();
            cacheMap.put(source, new RealmObjectProxy.CacheData<>(unmanagedObject));
        } else {
            // An entry at minDepth 0 or below is returned unchanged. A deeper entry, say minDepth
            // 2, is lowered to 0 and its fields are copied again below, after which later lookups
            // return it untouched.
            if (cachedObject.minDepth <= 0) {
                unmanagedObject = (model.AppRecord) cachedObject.object;
                return (RealmModel) clazz.cast(unmanagedObject);
            }
            unmanagedObject = (model.AppRecord) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().d;
        // The three values are copied pairwise from the source's getters into the new object's
        // setters, in this order.
        unmanagedObject.r0(source.n());
        unmanagedObject.b(source.l());
        unmanagedObject.m(source.i());
        return (RealmModel) clazz.cast(unmanagedObject);
    }

    @Override
    public final Class<? extends RealmModel> getClazz(String className) {
        RealmProxyMediator.checkClassName(className);
        // "EndingRealm" is the only name accepted, and it resolves to model.AppRecord.
        // getSimpleClassNameImpl returns the same string, so the two lookups invert each other.
        if (!className.equals("EndingRealm")) {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
        return model.AppRecord.class;
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, so a caller's changes to it never reach later callers.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
        map.put(model.AppRecord.class, i1_2.f);
        return map;
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (!clazz.equals(model.AppRecord.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return "EndingRealm";
    }

    @Override
    public final long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed proxy is checked by its superclass, and a plain object by its own class.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        if (!clazz.equals(model.AppRecord.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return i1_2.J0(realm, (model.AppRecord) object, cache);
    }

    @Override
    public final void insert(Realm realm, Collection<? extends RealmModel> objects) {
        final Iterator<? extends RealmModel> iter = objects.iterator();
        // The first object is written on its own and decides the table for the rest
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection writes nothing.
        if (iter.hasNext()) {
            final RealmModel object = iter.next();
            final Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
            if (!clazz.equals(model.AppRecord.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // The first object goes through J0 with the same cache the loop below reads, so a
            // repeat of it later in the collection is skipped.
            i1_2.J0(realm, (model.AppRecord) object, cache);

            // Perform the optimization
            if (iter.hasNext()) {
                if (!clazz.equals(model.AppRecord.class)) {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
                // The table, its native pointer and the column info are looked up once and reused
                // for every remaining row.
                final Table table = realm.s(model.AppRecord.class);
                final long nativePtr = table.c;
                i1_2.a_2 columnInfo = (i1_2.a_2) realm.m.a(model.AppRecord.class);
                long pkColumnIndex = columnInfo.e;
                while (iter.hasNext()) {
                    final model.AppRecord object_ = (model.AppRecord) iter.next();
                    // Any object already written in this call, including the first one, is
                    // skipped.
                    if (cache.containsKey(object_)) {
                        continue;
                    }
                    // A proxy that is not frozen and whose realm has the same e.c value as the
                    // target is not copied. Its existing object key is recorded in the cache
                    // instead. Frozen proxies and proxies from other realms are written as new
                    // data.
                    if (object_ instanceof RealmObjectProxy && !RealmObject.isFrozen(object_)) {
                        RealmObjectProxy proxy = (RealmObjectProxy) object_;
                        if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.e.c.equals(realm.e.c)) {
                            cache.put(object_, proxy.realmGet$proxyState().c.getObjectKey());
                            continue;
                        }
                    }

                    // The row is looked up by the n() value in the pkColumnIndex column. A null
                    // value skips the search and creates a row with a null key. A value with no
                    // match creates a new row, and a match reuses the existing row, whose cells
                    // are then overwritten.
                    String primaryKeyValue = object_.n();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object_, rowIndex);

                    String realmGet$title = object_.l();

                    // A null from l() is written as an explicit null through nativeSetNull instead
                    // of as a string.
                    if (realmGet$title != null) {
                        Table.nativeSetString(nativePtr, columnInfo.f, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(nativePtr, columnInfo.f, rowIndex, false);
                    }
                    // The boolean column is written with no null check.
                    Table.nativeSetBoolean(nativePtr, columnInfo.g, rowIndex, object_.i(), false);
                }
            }
        }
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, List excludeFields) {
        // The context from BaseRealm.l is filled with the realm, row, column info and excluded
        // fields before the i1_2 proxy is constructed. The finally block calls a() on it even when
        // the class check throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        try {
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, excludeFields);
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (!clazz.equals(model.AppRecord.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            return (RealmModel) clazz.cast(new i1_2());
        } finally {
            objectContext.a();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
