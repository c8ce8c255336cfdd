/*
 * Handles a click on one notice popup. It records a timestamp for that notice in NoticeStore,
 * closes the current popup and asks the fragment to show the popup list again. The notice,
 * timestamp, fragment and list are all fixed when the listener is built, so the stored time is the
 * value captured then, not the click time.
 */
package app.home;

import android.view.View;

import app.settings.NoticeStore;

import com.ixsalor.z7.business.main.model.MainNoticeData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NoticeClickListener implements View.OnClickListener {
    public final MainNoticeData noticeData;
    public final long timestamp;
    public final HomeFragment owner;
    public final ArrayList notices;

    public NoticeClickListener(MainNoticeData mainNoticeData, long j, HomeFragment homeFragment, ArrayList arrayList) {
        this.noticeData = mainNoticeData;
        this.timestamp = j;
        this.owner = homeFragment;
        this.notices = arrayList;
    }

    @Override
    public final void onClick(View view) {
        MainNoticeData mainNoticeData = this.noticeData;
        long j = this.timestamp;
        HomeFragment homeFragment = this.owner;
        ArrayList arrayList = this.notices;
        Intrinsics.checkNotNullParameter(mainNoticeData, "$noticePopupDT");
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$arrNoticePopup");
        // The key is the notice number as text, e.g. number 42 is stored under "42" with the
        // captured timestamp.
        NoticeStore.putTimestamp(String.valueOf(mainNoticeData.mainNoticeNo), j);
        homeFragment.dismissNoticePopup();
        homeFragment.showNoticePopups(arrayList);
    }
}
