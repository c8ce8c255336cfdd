// Stand-in for the accessor interface that Realm's annotation processor generates for
// currency.model.AdRecord (R8 name io.realm.d1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface d1_2 {
    void a(int value);
    int c();
    String E0();
    int J();
    int k();
    void k0(String value);
    void p(int value);
    void u(int value);
    long w();
    void X(long value);
}
