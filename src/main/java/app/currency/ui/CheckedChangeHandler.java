/*
 * Reacts to checkbox toggles in two lists, and mode decides how target is read. Mode 0 treats
 * target as an AppRecordAdapter: it updates the toggled record's selected flag and writes the
 * record in a transaction to a Realm file named library.ending.realm. Any other mode treats target
 * as a CancelDialogFragment: it sets the check state of the row's currency symbol and shows the OK
 * label only while at least one symbol is checked.
 */
package app.currency.ui;

import android.view.View;
import com.ixsalor.z7.R;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppRecordAdapter;
import geo.country.BooleanEnum;
import kotlin.jvm.internal.Intrinsics;
import model.AppRecord;
import kotlin.io.CloseableKt;
import app.views.DisposableUtils;
import app.ui.ads.CancelDialogFragment;

import com.ixsalor.z7.business.menu.model.CurrencySymbolData;
import com.sv.ending.db.RealmModuleEnding;
import com.sv.framework.multilingual.VibaTextView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    /**
     * 0 selects the adapter branch and every other value selects the dialog branch; target must
     * match that branch's type or the cast throws ClassCastException.
     */
    public final int mode;

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        switch(this.mode) {
            case 0: {
                AppRecordAdapter adapter = (AppRecordAdapter)this.target;
                Intrinsics.checkNotNullParameter(adapter, "$this_apply");
                // The owning ViewHolder is looked up from the button; if none is found the toggle
                // is ignored.
                RecyclerView.ViewHolder holder = DisposableUtils.findViewHolder(button);
                if(holder != null) {
                    // NO_POSITION means the holder is no longer bound, so the change is dropped
                    // before get() is called.
                    int position = holder.getAdapterPosition();
                    if(position == -1) {
                        return;
                    }
                    AppRecord record = adapter.items.get(position);
                    record.setSelected(z);
                    // A fresh configuration and Realm instance are built on every toggle.
                    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
                    builder.name("library.ending.realm");
                    builder.schemaVersion(1L);
                    builder.modules(new RealmModuleEnding());
                    Realm realm = Realm.getInstance(builder.build());
                    Intrinsics.checkNotNullExpressionValue(realm, "getInstance(\n        Rea\u2026())\n            .build())");
                    try {
                        realm.executeTransaction(new com.applovin.exoplayer2.a.z_2(record));
                    }
                    catch(Throwable error) {
                        // A failing transaction is rethrown after closeFinally closes the Realm
                        // with that error attached; on success the Realm is closed by the call
                        // after this block.
                        try {
                            throw error;
                        }
                        finally {
                            CloseableKt.closeFinally(realm, error);
                        }
                    }
                    CloseableKt.closeFinally(realm, null);
                }
                return;
            }
            default: {
                CancelDialogFragment fragment = (CancelDialogFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    RecyclerView.ViewHolder holder = DisposableUtils.findViewHolder(button);
                    // A missing holder makes checkNotNull throw NullPointerException, which the
                    // catch below prints instead of letting it propagate.
                    Intrinsics.checkNotNull(holder);
                    int position = holder.getAdapterPosition();
                    if(position == -1) {
                        return;
                    }
                    fragment.currencySymbols.get(position).isCheck = BooleanEnum.Companion.fromBoolean(z);
                    ((VibaTextView)fragment.findCachedView(R.id.fragment_cancel_dialog_tv_ok)).setVisibility(View.INVISIBLE);
                    for(Object symbol: fragment.currencySymbols) {
                        if(((CurrencySymbolData)symbol).isCheck == BooleanEnum.True) {
                            ((VibaTextView)fragment.findCachedView(R.id.fragment_cancel_dialog_tv_ok)).setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                catch(NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                }
            }
        }
    }

    public CheckedChangeHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
