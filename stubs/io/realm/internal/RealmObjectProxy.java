// Stand-in for Realm's io.realm.internal.RealmObjectProxy: a managed object. CacheData is a copied
// object with the depth it was copied at.
package io.realm.internal;

public interface RealmObjectProxy extends proxy.ObjectProxy {
    io.realm.ProxyState<?> realmGet$proxyState();

    final class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(E object) {
            this.object = object;
        }
    }
}
