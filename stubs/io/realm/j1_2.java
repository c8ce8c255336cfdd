// Stand-in for the accessor interface that Realm's annotation processor generates for
// model.AppRecord (R8 name io.realm.j1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface j1_2 {
    String n();

    void r0(String value);

    String l();

    void b(String value);

    boolean i();

    void m(boolean value);
}
