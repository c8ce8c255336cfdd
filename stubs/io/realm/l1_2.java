// Stand-in for the accessor interface that Realm's annotation processor generates for
// id.MultilingualMetaRealm (R8 name io.realm.l1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface l1_2 {
    String h();

    void f(String value);

    String j();

    void g(String value);

    String a0();

    void E(String value);

    String c();

    void c0(String value);

    long d();

    void e(long value);

    boolean i();

    void m(boolean value);
}
