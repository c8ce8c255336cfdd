package app.startup;

import logging.Logger2;

import java.util.HashMap;

import geo.country.BooleanEnum;

import subjects.BehaviorSubject;

import disposables.Disposable;
import disposables.RequestQueue;

public final class SubscriptionHolder {

    /**
     * Each slot holds the latest subscription it tracks, or null when there is none.
     */
    public static Disposable firstSlot;
    public static Disposable secondSlot;
    public static final SubscriptionHolder INSTANCE = new SubscriptionHolder();
    public static final RequestQueue BUS;

    static {
        String simpleName = SubscriptionHolder.class.getSimpleName();
        new HashMap<>();
        BUS = new RequestQueue();
        BooleanEnum initialStatus = BooleanEnum.False;
        new BehaviorSubject<>(initialStatus);
        new BehaviorSubject<>(initialStatus);
        Logger2.log(simpleName);
    }

    /**
     * A null subscription is ignored. Callers also set the slot to null themselves after this
     * call.
     */
    public final void dispose(Disposable subscription) {
        if (subscription != null) {
            BUS.remove(subscription);
        }
    }
}
