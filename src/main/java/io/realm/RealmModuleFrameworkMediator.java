/*
 * Connects two model classes to their generated proxies: id.MultilingualMetaRealm to k1_2 and
 * id.MultilingualRealm to m1_2, with schema names equal to their simple class names. Each override
 * tries MultilingualMetaRealm first, then MultilingualRealm, and throws the exception from
 * RealmProxyMediator.getMissingProxyClassException for anything else. Single inserts go to the
 * matching proxy's J0. The collection insert writes the first element through J0, then uses that
 * element's class for every remaining element and writes their columns directly through native
 * Table calls. Neither table is looked up by key here, so each object not already in the shared
 * cache gets a new row.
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
class RealmModuleFrameworkMediator extends RealmProxyMediator {

    /**
     * Holds exactly the two supported classes. The methods below compare against those classes
     * directly rather than reading this set.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(id.MultilingualMetaRealm.class);
        modelClasses.add(id.MultilingualRealm.class);
        // The set is wrapped unmodifiable because getModelClasses() returns this same instance on every call.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public RealmModuleFrameworkMediator() {
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class fails here with this message before either equals check runs.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        // MultilingualMetaRealm is tested first. A class that matches neither model class falls
        // through to the throw.
        if (clazz.equals(id.MultilingualMetaRealm.class)) {
            // Reading the static schema makes sure the proxy class is initialized
            OsObjectSchemaInfo expectedSchemaInfo = k1_2.i;
            return new k1_2.a_2(schemaInfo);
        }
        if (!clazz.equals(id.MultilingualRealm.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedSchemaInfo = m1_2.h;
        // The column info is built from the schemaInfo argument, not from the static m1_2.h read
        // just above.
        return new m1_2.a_2(schemaInfo);
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, Map cache) {
        // A managed proxy subclasses its model class, so the superclass is compared. An unmanaged
        // model object passed here has some other superclass and ends in the throw.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(id.MultilingualMetaRealm.class)) {
            l1_2 source = (id.MultilingualMetaRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = k1_2.i;
            HashMap cacheMap = (HashMap) cache;
            // The source maps to its earlier copy, so each source yields one unmanaged object per
            // pass. An entry at minDepth 0 or below is returned as is. A deeper entry is lowered
            // to 0 and refilled below.
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(source);
            id.MultilingualMetaRealm unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new id.MultilingualMetaRealm();
                cacheMap.put(source, new RealmObjectProxy.CacheData<>(unmanagedObject));
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (id.MultilingualMetaRealm) cachedObject.object;
                    return (RealmModel) clazz.cast(unmanagedObject);
                }
                unmanagedObject = (id.MultilingualMetaRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm realm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().d;
            // Six values are copied pairwise from getters to setters. The last two, d() and i(),
            // feed the long and boolean columns written in the bulk insert below.
            unmanagedObject.f(source.h());
            unmanagedObject.g(source.j());
            unmanagedObject.E(source.a0());
            unmanagedObject.c0(source.c());
            unmanagedObject.e(source.d());
            unmanagedObject.m(source.i());
            return (RealmModel) clazz.cast(unmanagedObject);
        }
        // Reached only when the class is not MultilingualMetaRealm. Anything but MultilingualRealm
        // is rejected here.
        if (!clazz.equals(id.MultilingualRealm.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        n1_2 source = (id.MultilingualRealm) realmObject;
        OsObjectSchemaInfo expectedSchemaInfo = m1_2.h;
        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(source);
        id.MultilingualRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new id.MultilingualRealm();
            cacheMap.put(source, new RealmObjectProxy.CacheData<>(unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                unmanagedObject = (id.MultilingualRealm) cachedObject.object;
                return (RealmModel) clazz.cast(unmanagedObject);
            }
            unmanagedObject = (id.MultilingualRealm) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().d;
        // Five values are copied for this class, ending with the long value from d(). Unlike the
        // other class, there is no boolean.
        unmanagedObject.v0(source.t());
        unmanagedObject.f(source.h());
        unmanagedObject.I(source.D0());
        unmanagedObject.C(source.r());
        unmanagedObject.e(source.d());
        return (RealmModel) clazz.cast(unmanagedObject);
    }

    @Override
    public final Class<? extends RealmModel> getClazz(String className) {
        RealmProxyMediator.checkClassName(className);

        // Schema names map to classes one to one. getSimpleClassNameImpl returns the same two
        // strings, so a name resolved here round-trips.
        if (className.equals("MultilingualMetaRealm")) {
            return id.MultilingualMetaRealm.class;
        }
        if (!className.equals("MultilingualRealm")) {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
        return id.MultilingualRealm.class;
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, holding each class with the static schema read from its
        // proxy type.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(2);
        map.put(id.MultilingualMetaRealm.class, k1_2.i);
        map.put(id.MultilingualRealm.class, m1_2.h);
        return map;
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(id.MultilingualMetaRealm.class)) {
            return "MultilingualMetaRealm";
        }
        if (!clazz.equals(id.MultilingualRealm.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return "MultilingualRealm";
    }

    @Override
    public final long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed proxy is identified by its superclass, and a plain object by its own class.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(id.MultilingualMetaRealm.class)) {
            return k1_2.J0(realm, (id.MultilingualMetaRealm) object, cache);
        }
        if (!clazz.equals(id.MultilingualRealm.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return m1_2.J0(realm, (id.MultilingualRealm) object, cache);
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
            // The first element is written through its proxy's J0 with the shared cache, so a
            // repeat of it later in the loop is skipped.
            if (clazz.equals(id.MultilingualMetaRealm.class)) {
                k1_2.J0(realm, (id.MultilingualMetaRealm) object, cache);
            } else {
                if (!clazz.equals(id.MultilingualRealm.class)) {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
                m1_2.J0(realm, (id.MultilingualRealm) object, cache);
            }

            // Perform the optimization
            if (iter.hasNext()) {
                // The branch for the remaining elements is chosen by the first element's class.
                // Each later element is cast to that class, so a collection mixing the two model
                // classes fails with a ClassCastException at the first element of the other type.
                if (clazz.equals(id.MultilingualMetaRealm.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = k1_2.i;
                    // Table, native pointer and column info are fetched once for the whole loop.
                    final Table table = realm.s(id.MultilingualMetaRealm.class);
                    final long nativePtr = table.c;
                    k1_2.a_2 columnInfo = (k1_2.a_2) realm.m.a(id.MultilingualMetaRealm.class);
                    while (iter.hasNext()) {
                        final id.MultilingualMetaRealm object_ = (id.MultilingualMetaRealm) iter.next();
                        // Any object already written in this call is not written again.
                        if (cache.containsKey(object_)) {
                            continue;
                        }
                        // A proxy that is not frozen and whose realm has the same e.c value as the
                        // target is not copied. Its object key goes into the cache instead. Frozen
                        // proxies and proxies from other realms are written as new rows.
                        if (object_ instanceof RealmObjectProxy && !RealmObject.isFrozen(object_)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object_;
                            if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.e.c.equals(realm.e.c)) {
                                cache.put(object_, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }

                        // There is no key lookup here: every element that reaches this line gets a
                        // new row from createRow. Two distinct objects holding the same values
                        // therefore produce two rows.
                        long rowIndex = OsObject.createRow(table);
                        cache.put(object_, rowIndex);

                        String realmGet$language = object_.h();

                        // Each of the four string columns, e through h, gets either the value or,
                        // for a null, an explicit null through nativeSetNull. No cell is left
                        // unwritten.
                        if (realmGet$language != null) {
                            Table.nativeSetString(nativePtr, columnInfo.e, rowIndex, realmGet$language, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.e, rowIndex, false);
                        }
                        String realmGet$country = object_.j();

                        if (realmGet$country != null) {
                            Table.nativeSetString(nativePtr, columnInfo.f, rowIndex, realmGet$country, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, rowIndex, false);
                        }
                        String realmGet$region = object_.a0();

                        if (realmGet$region != null) {
                            Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, realmGet$region, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.g, rowIndex, false);
                        }
                        String realmGet$code = object_.c();

                        if (realmGet$code != null) {
                            Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, realmGet$code, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
                        }
                        // The long column gets d() and the boolean column gets i(), both written
                        // with no null check.
                        Table.nativeSetLong(nativePtr, columnInfo.i, rowIndex, object_.d(), false);
                        Table.nativeSetBoolean(nativePtr, columnInfo.j, rowIndex, object_.i(), false);
                    }
                } else {
                    // Only MultilingualRealm can reach this branch. The check repeats the one made
                    // for the first element.
                    if (!clazz.equals(id.MultilingualRealm.class)) {
                        throw RealmProxyMediator.getMissingProxyClassException(clazz);
                    }
                    OsObjectSchemaInfo expectedSchemaInfo = m1_2.h;
                    final Table table = realm.s(id.MultilingualRealm.class);
                    final long nativePtr = table.c;
                    m1_2.a_2 columnInfo = (m1_2.a_2) realm.m.a(id.MultilingualRealm.class);
                    while (iter.hasNext()) {
                        final id.MultilingualRealm object_ = (id.MultilingualRealm) iter.next();
                        if (cache.containsKey(object_)) {
                            continue;
                        }
                        if (object_ instanceof RealmObjectProxy && !RealmObject.isFrozen(object_)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) object_;
                            if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.e.c.equals(realm.e.c)) {
                                cache.put(object_, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }

                        // As in the other branch, each element not in the cache gets a new row.
                        // Duplicates are caught only by the cache, not by any column value.
                        long rowIndex = OsObject.createRow(table);
                        cache.put(object_, rowIndex);

                        // The four string columns e through h follow the same pattern: the value
                        // is written as a string, or a null is written through nativeSetNull.
                        String realmGet$name = object_.t();

                        if (realmGet$name != null) {
                            Table.nativeSetString(nativePtr, columnInfo.e, rowIndex, realmGet$name, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.e, rowIndex, false);
                        }
                        String realmGet$language = object_.h();

                        if (realmGet$language != null) {
                            Table.nativeSetString(nativePtr, columnInfo.f, rowIndex, realmGet$language, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, rowIndex, false);
                        }
                        String realmGet$region = object_.D0();

                        if (realmGet$region != null) {
                            Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, realmGet$region, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.g, rowIndex, false);
                        }
                        String realmGet$code = object_.r();

                        if (realmGet$code != null) {
                            Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, realmGet$code, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
                        }
                        // This class ends with a single long column from d(), with no boolean
                        // column after it.
                        Table.nativeSetLong(nativePtr, columnInfo.i, rowIndex, object_.d(), false);
                    }
                }
            }
        }
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, List excludeFields) {
        // The context from BaseRealm.l is filled with the realm, row, column info and excluded
        // fields before a k1_2 or m1_2 proxy is constructed. The finally block calls a() on it
        // even when the class check throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        try {
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, excludeFields);
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            // The proxy type matches the requested class: k1_2 for MultilingualMetaRealm and m1_2
            // for MultilingualRealm.
            if (clazz.equals(id.MultilingualMetaRealm.class)) {
                return (RealmModel) clazz.cast(new k1_2());
            }
            if (!clazz.equals(id.MultilingualRealm.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            return (RealmModel) clazz.cast(new m1_2());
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
