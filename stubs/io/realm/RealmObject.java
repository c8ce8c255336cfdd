// Stand-in for Realm's io.realm.RealmObject: the base of the model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** This in-memory Realm makes no frozen copies, so no object is ever frozen. */
    public static boolean isFrozen(RealmModel object) {
        return false;
    }
}
