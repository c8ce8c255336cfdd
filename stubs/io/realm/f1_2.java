// Stand-in for the accessor interface that Realm's annotation processor generates for
// currency.model.SettingsRecord (R8 name io.realm.f1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface f1_2 {
    void b(String value);
    String G();
    void G0(long value);
    long H();
    String h0();
    void j0(String value);
    String l();
    void o(long value);
    void Q(long value);
    long q();
    String R();
    void s(String value);
    void s0(String value);
    void v(String value);
    String w0();
    long Y();
    void y0(String value);
    String z0();
}
