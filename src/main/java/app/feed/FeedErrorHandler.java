/*
 * Handles a feed-list load failure: logs the throwable, dismisses the fragment's loading dialog
 * and ends the refresh layout's refreshing state, returning Unit.
 */
package app.feed;

import logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedErrorHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final FeedFragment fragment;

    public FeedErrorHandler(FeedFragment feedFragment) {
        super(1);
        this.fragment = feedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable e = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        Logger2.log("getFeedList : " + e);
        // The dialog reference is dismissed but left on the fragment, unlike NoticeErrorHandler,
        // which also clears it.
        this.fragment.dismissDialog(this.fragment.loadingDialog);
        this.fragment.getRefreshLayout().stopRefreshing();
        return Unit.INSTANCE;
    }
}
