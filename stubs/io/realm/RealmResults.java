// Stand-in for Realm's io.realm.RealmResults: the objects a query found, in row order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public final class RealmResults<E> extends AbstractList<E> {
    /**
     * A fixed list; Realm's results update live.
     */
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
