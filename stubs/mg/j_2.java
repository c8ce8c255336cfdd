// Stand-in for Realm's io.realm.internal.RealmObjectProxy (R8 name mg.j_2): a managed object; P()
// is realmGet$proxyState. a_2 is RealmObjectProxy.CacheData (a = depth, b = the copied object).
package mg;

public interface j_2 extends proxy.ObjectProxy {
    io.realm.ProxyState<?> P();

    final class a_2<E> {
        public int a;
        public final E b;

        public a_2(E object) {
            this.b = object;
        }
    }
}
