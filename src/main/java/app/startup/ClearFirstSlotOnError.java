/*
 * Error callback that disposes the subscription in firstSlot through SubscriptionHolder, then
 * nulls the slot so a later load can replace it; the error value is not used.
 */
package app.startup;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFirstSlotOnError extends Lambda implements Function1 {

    public static final ClearFirstSlotOnError INSTANCE = new ClearFirstSlotOnError();

    public ClearFirstSlotOnError() {
        super(1);
    }

    @Override
    public final Object invoke(Object e) {
        SubscriptionHolder.INSTANCE.dispose(SubscriptionHolder.firstSlot);
        SubscriptionHolder.firstSlot = null;
        return Unit.INSTANCE;
    }
}
