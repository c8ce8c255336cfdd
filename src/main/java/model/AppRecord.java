/*
 * A Realm model of one app row, where each interface method only reads or writes one of the three
 * public fields, e.g. n and r0 for packageName. setSelected goes through m rather than the field,
 * so an override of m in a subclass receives the write. The constructor initialises a proxy's
 * context before anything else runs.
 */
package model;

import io.realm.j1_2;
import io.realm.RealmObject;

import proxy.ObjectProxy;

/**
 * One app of the ending app list, stored in the "EndingRealm" table of the ending module: its
 * package name (the primary key), its title and whether the user has selected it.
 */
public class AppRecord extends RealmObject implements j1_2 {
    public String packageName;

    public String title;

    public boolean selected;

    public AppRecord() {
        // a managed proxy needs its context before any field is touched
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).initContext();
        }
    }

    public final void setSelected(boolean selected) {
        m(selected);
    }

    @Override
    public String n() {
        return this.packageName;
    }

    @Override
    public void r0(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String l() {
        return this.title;
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public boolean i() {
        return this.selected;
    }

    @Override
    public void m(boolean selected) {
        this.selected = selected;
    }
}
