/*
 * Handles an error from the notice-list request. It drops the request's disposable from
 * HomeCache.subscriptions, resets HomeCache.pendingSubscription to null and logs the error.
 */
package app.home2;

import logging.Logger2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CallEndingErrorHandler extends Lambda implements Function1 {
    public static final CallEndingErrorHandler instance = new CallEndingErrorHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable e = (Throwable) obj;
        Intrinsics.checkNotNullParameter(e, "e");
        Disposable cancel = HomeCache.pendingSubscription;
        // CompositeDisposable.remove also disposes the entry it removes. The null check covers a
        // request that was never registered or was already cleared.
        if (cancel != null) {
            HomeCache.subscriptions.remove(cancel);
        }
        HomeCache.pendingSubscription = null;
        Logger2.log("callEndingNoticeList [" + e + "]");
        return Unit.INSTANCE;
    }

    public CallEndingErrorHandler() {
        super(1);
    }
}
