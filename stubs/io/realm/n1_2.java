// Stand-in for the accessor interface that Realm's annotation processor generates for
// id.MultilingualRealm (R8 name io.realm.n1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface n1_2 {
    String t();

    void v0(String value);

    String h();

    void f(String value);

    String D0();

    void I(String value);

    String r();

    void C(String value);

    long d();

    void e(long value);
}
