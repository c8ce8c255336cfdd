/*
 * Process-wide holder for two disposable slots and a CompositeDisposable, BUS, that owns them.
 * Callbacks dispose a slot through dispose and then null the static field themselves.
 */
package app.startup;

import logging.Logger2;

import java.util.HashMap;

import geo.country.BooleanEnum;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SubscriptionHolder {

    public static Disposable firstSlot;
    public static Disposable secondSlot;
    public static final SubscriptionHolder INSTANCE = new SubscriptionHolder();
    public static final CompositeDisposable BUS;

    static {
        String simpleName = SubscriptionHolder.class.getSimpleName();
        new HashMap<>();
        BUS = new CompositeDisposable();
        BooleanEnum initialStatus = BooleanEnum.False;
        BehaviorSubject.createDefault(initialStatus);
        BehaviorSubject.createDefault(initialStatus);
        Logger2.log(simpleName);
    }

    /**
     * CompositeDisposable.remove disposes the subscription only if BUS contains it, and null is
     * ignored; the slot fields are not cleared here.
     */
    public final void dispose(Disposable subscription) {
        if (subscription != null) {
            BUS.remove(subscription);
        }
    }
}
