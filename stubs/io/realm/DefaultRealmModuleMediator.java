// Stand-in for the mediator that Realm's annotation processor generates for the app's default module:
// it serves any model class given to it, storing each persisted (non-static, non-transient) field of
// the class as a column of the same name. Objects read back are unmanaged copies of their row.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DefaultRealmModuleMediator extends RealmProxyMediator {
    private final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas = new LinkedHashMap<>();
    private final Map<Class<? extends RealmModel>, List<Field>> fields = new HashMap<>();

    static final class FieldColumns extends ColumnInfo {
        FieldColumns(OsObjectSchemaInfo info) {
        }
    }

    synchronized void register(Class<? extends RealmModel> clazz) {
        if (schemas.containsKey(clazz)) {
            return;
        }
        List<Field> persisted = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    persisted.add(field);
                }
            }
        }
        String[] names = new String[persisted.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = persisted.get(i).getName();
        }
        fields.put(clazz, persisted);
        schemas.put(clazz, new OsObjectSchemaInfo(clazz.getSimpleName(), names));
    }

    private List<Field> fieldsOf(Class<?> clazz) {
        List<Field> list = fields.get(clazz);
        if (list == null) {
            throw getMissingProxyClassException(clazz.asSubclass(RealmModel.class));
        }
        return list;
    }

    /** A cell keeps whole numbers as Long, fractions as Double, the rest as they are. */
    private static Object toCell(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    private static Object fromCell(Object cell, Class<?> type) {
        if (cell == null) {
            if (!type.isPrimitive()) {
                return null;
            }
            cell = type == boolean.class ? (Object) Boolean.FALSE : (Object) 0L;
        }
        if (!(cell instanceof Number)) {
            return cell;
        }
        Number number = (Number) cell;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return number.doubleValue();
    }

    private static <E> E newModel(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + clazz.getName(), e);
        }
    }

    private void copyFields(Object from, Object to) {
        try {
            for (Field field : fieldsOf(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return new FieldColumns(schemaInfo.a(getSimpleClassNameImpl(clazz)));
    }

    @Override
    public RealmModel createDetachedCopy(RealmModel realmObject, Map cache) {
        // The cache is ignored and each field is copied by reference, so linked objects and lists
        // stay shared with the source. Realm's generated copy makes new copies of linked objects
        // and reuses them through the cache.
        RealmModel copy = newModel(realmObject.getClass());
        copyFields(realmObject, copy);
        return copy;
    }

    @Override
    public synchronized Class<? extends RealmModel> getClazz(String className) {
        for (Class<? extends RealmModel> clazz : schemas.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return clazz;
            }
        }
        throw getMissingProxyClassException(className);
    }

    @Override
    public synchronized Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return new HashMap<>(schemas);
    }

    @Override
    public synchronized Set<Class<? extends RealmModel>> getModelClasses() {
        return schemas.keySet();
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        return clazz.getSimpleName();
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Table table = realm.s(object.getClass());
        long row = OsObject.createRow(table);
        List<Field> persisted = fieldsOf(object.getClass());
        try {
            for (int i = 0; i < persisted.size(); i++) {
                table.set(row, i, toCell(persisted.get(i).get(object)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        cache.put(object, row);
        return row;
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Map<RealmModel, Long> cache = new HashMap<>();
        for (RealmModel object : objects) {
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    @Override
    public RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, List excludeFields) {
        // A plain instance filled from the row comes back, not a proxy bound to it, so later
        // writes to it never reach the Realm. The generated mediator returns a managed proxy
        // instead, and this method also ignores excludeFields.
        RealmModel model = (RealmModel) newModel(clazz);
        List<Field> persisted = fieldsOf(clazz);
        try {
            for (int i = 0; i < persisted.size(); i++) {
                Field field = persisted.get(i);
                field.set(model, fromCell(row.getValue(i), field.getType()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return model;
    }

    @Override
    public boolean transformerApplied() {
        return false;
    }
}
