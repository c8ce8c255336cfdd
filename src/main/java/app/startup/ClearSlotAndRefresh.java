/*
 * Success callback that disposes and clears secondSlot, then reloads LanguageCache, so the cache
 * is refreshed only after the slot has been released.
 */
package app.startup;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cache.LanguageCache;

public final class ClearSlotAndRefresh extends Lambda implements Function1 {

    public static final ClearSlotAndRefresh INSTANCE = new ClearSlotAndRefresh();

    public ClearSlotAndRefresh() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        SubscriptionHolder.INSTANCE.dispose(SubscriptionHolder.secondSlot);
        SubscriptionHolder.secondSlot = null;
        LanguageCache.reload();
        return Unit.INSTANCE;
    }
}
