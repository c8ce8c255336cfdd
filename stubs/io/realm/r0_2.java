// Stand-in for Realm's io.realm.RealmObject (R8 name io.realm.r0_2): the base of the model classes.
package io.realm;

public abstract class r0_2 implements RealmModel {
    /** isFrozen: this in-memory Realm makes no frozen copies, so no object is ever frozen. */
    public static boolean H0(RealmModel object) {
        return false;
    }
}
