// Stand-in for the accessor interface that Realm's annotation processor generates for
// currency.model.AdConfigRecord (R8 name io.realm.b1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface b1_2 {
    String A();
    void a(int value);
    String A0();
    String B();
    void B0(String value);
    void b0(String value);
    void D(String value);
    String e0();
    void F(int value);
    String F0();
    String f0();
    void g(String value);
    int g0();
    String i0();
    String j();
    String K();
    int k();
    void l0(String value);
    void m0(int value);
    void N(String value);
    void n0(String value);
    String O();
    void S(String value);
    void x(String value);
    void Z(String value);
    int z();
}
