/*
 * A Realm transaction that writes one AppRecord with insertOrUpdate, so an existing row with the
 * same primary key is overwritten rather than causing a duplicate-key failure.
 */
package com.applovin.exoplayer2.a;

import io.realm.Realm;
import model.AppRecord;

/**
 * The app's Realm transaction (R8 lambda) that stores one app record of the random-box list,
 * replacing the row with the same package name.
 */
public final class z_2 implements Realm.Transaction {
    public final AppRecord record;

    public z_2(AppRecord record) {
        this.record = record;
    }

    @Override
    public final void execute(Realm realm) {
        realm.insertOrUpdate(record);
    }
}
