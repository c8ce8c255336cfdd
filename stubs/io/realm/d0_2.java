// Stand-in for Realm's io.realm.Realm under its R8 name io.realm.d0_2: q() is getDefaultInstance()
// and p(..) executeTransaction(..).
package io.realm;

public final class d0_2 extends Realm {
    private d0_2(RealmConfiguration configuration) {
        super(configuration);
    }

    public static d0_2 q() {
        return new d0_2(defaultConfiguration());
    }

    public void p(Transaction transaction) {
        executeTransaction(transaction);
    }
}
