/*
 * Handles a notice-list load failure: logs the throwable, dismisses and forgets the fragment's
 * loading dialog, and ends the refresh layout's refreshing state, returning Unit.
 */
package app.feed;

import logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeErrorHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final AnnounceFragment fragment;

    public NoticeErrorHandler(AnnounceFragment announceFragment) {
        super(1);
        this.fragment = announceFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable e = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        Logger2.log("getNoticeCommonList : " + e);
        this.fragment.dismissDialog(this.fragment.loadingDialog);
        // Clearing the reference after dismissal leaves the fragment holding no dismissed dialog,
        // the same as NoticeListSuccessHandler does on success.
        this.fragment.loadingDialog = null;
        this.fragment.getRefreshLayout().stopRefreshing();
        return Unit.INSTANCE;
    }
}
