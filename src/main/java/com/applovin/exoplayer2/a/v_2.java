package com.applovin.exoplayer2.a;

import java.util.List;

import currency.model.AdConfigRecord;
import io.realm.Realm;

/**
 * Merged lambdas (R8 group) of several callers; the kind picks the body. Kind 5: the Realm
 * transaction that replaces the stored house ads (AdConfigRecord) with the parsed list.
 */
public final class v_2 implements Realm.Transaction {
    public final Object target;
    public final int kind;

    public v_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 5:
            default:
                realm.delete(AdConfigRecord.class);
                realm.insert((List<AdConfigRecord>) target);
        }
    }
}
