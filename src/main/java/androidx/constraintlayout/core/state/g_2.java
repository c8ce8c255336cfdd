/*
 * Replaces every stored AdRecord row with the list held in target, inside one Realm transaction;
 * every kind runs that body, and target must be a List of AdRecord or the cast fails.
 */
package androidx.constraintlayout.core.state;

import java.util.List;

import currency.model.AdRecord;
import io.realm.Realm;

/**
 * Merged lambdas (R8 group); the kind picks the body. Kind 10: the Realm transaction that replaces
 * the stored ad lists (AdRecord) with the parsed ones.
 */
public final class g_2 implements Realm.Transaction {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 10:
            default:
                // Deleting first leaves no row from an earlier list, and since both steps commit
                // together, a reader never sees the table empty in between.
                realm.delete(AdRecord.class);
                realm.insert((List<AdRecord>) target);
        }
    }
}
