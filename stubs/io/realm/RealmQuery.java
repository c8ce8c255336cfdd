// Stand-in for Realm's io.realm.RealmQuery: equality conditions on the fields of one model class,
// run over the rows of its table.
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.s(clazz);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        realm.checkIfValid();
        long column = table.getColumnKey(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.name + "'.");
        }
        columns.add(column);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    private List<Long> matches(int limit) {
        List<Long> found = new ArrayList<>();
        for (long key : table.rowKeys()) {
            boolean match = true;
            for (int i = 0; i < columns.size() && match; i++) {
                match = Objects.equals(table.get(key, columns.get(i)), values.get(i));
            }
            if (match) {
                found.add(key);
                if (found.size() == limit) {
                    break;
                }
            }
        }
        return found;
    }

    public E findFirst() {
        realm.checkIfValid();
        List<Long> found = matches(1);
        return found.isEmpty() ? null : realm.get(clazz, found.get(0));
    }

    /**
     * The list is built once here, whereas Realm's findAll gives results that follow later writes.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> items = new ArrayList<>();
        for (long key : matches(Integer.MAX_VALUE)) {
            items.add(realm.get(clazz, key));
        }
        return new RealmResults<>(items);
    }
}
