// Stand-in for the accessor interface that Realm's annotation processor generates for
// currency.model.TypedValuesRecord (R8 name io.realm.h1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface h1_2 {
    String C0();
    boolean d0();
    void L(int value);
    void M(double value);
    float o0();
    void q0(String value);
    void T(long value);
    void t0(boolean value);
    double U();
    String u0();
    long V();
    void W(String value);
    int x0();
    void y(float value);
}
