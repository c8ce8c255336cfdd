/*
 * Click listener shared by two unrelated cases, chosen by kind. Kind 0 closes the current notice
 * popup and shows the fragment's notice list again; any other kind forwards the click to
 * ImageAdContentView.b.
 */
package app.home;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed Object so one class can hold either case; the casts in onClick decide, and a
     * mismatched type fails with ClassCastException at click time.
     */
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                ArrayList arrayList = (ArrayList) this.extra;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$arrNoticePopup");
                homeFragment.dismissNoticePopup();
                homeFragment.showNoticePopups(arrayList);
                return;
            default:
                ImageAdContentView.b((ImageAdContentView) this.owner, (View.OnClickListener) this.extra, view);
                return;
        }
    }

    public PopupClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }
}
