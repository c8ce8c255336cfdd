/*
 * Error callback that disposes the subscription held in secondSlot and nulls the slot without
 * reloading anything; the error value itself is not read.
 */
package app.startup;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearSlotOnError extends Lambda implements Function1 {

    public static final ClearSlotOnError INSTANCE = new ClearSlotOnError();

    public ClearSlotOnError() {
        super(1);
    }

    @Override
    public final Object invoke(Object e) {
        SubscriptionHolder.INSTANCE.dispose(SubscriptionHolder.secondSlot);
        SubscriptionHolder.secondSlot = null;
        return Unit.INSTANCE;
    }
}
