/*
 * Error path of the notice list request for HomeFragment. It logs the failure, hides the progress
 * indicator, disposes the fragment's rewardDisposable and passes the error to HttpErrorMapper with
 * its flag false.
 */
package app.home;

import app.network.HttpErrorMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger2;

public final class NoticeErrorHandler extends Lambda implements Function1 {
    public final HomeFragment owner;

    public NoticeErrorHandler(HomeFragment homeFragment) {
        super(1);
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable; anything else fails this cast.
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "e");
        Logger2.error("mainNoticeList onError [" + th + "]");
        HomeFragment homeFragment = this.owner;
        homeFragment.baseActivity().hideProgress();
        this.owner.dispose(this.owner.rewardDisposable);
        HttpErrorMapper.handle(this.owner.baseActivity(), th, false);
        return Unit.INSTANCE;
    }
}
