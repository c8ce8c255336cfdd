/*
 * Routes a dialog button's click to one of several screens. The constructor stores a screen object
 * and a kind, and onClick casts the object to the type that kind expects and runs that screen's
 * closing steps. A kind with no case does nothing. The object must match its kind's type, or the
 * cast throws ClassCastException.
 */
package callbacks;

import android.view.View;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import app.currency.ui.NoticeFragment;
import app.home.HomeFragment;
import app.ui.ads.GoldBoxFragment;
import app.ui.dialog.HomeAdDialog;
import app.util.IntentUtils;
import com.ixsalor.z7.App;
import tracking.AnalyticsLogger;

/**
 * The app's merged dialog-button listeners (one R8 lambda group); {@code kind} picks the screen
 * and button: 3 the gold box's "stop" confirmation, 4 the home ad dialog's ad, 12 the notice
 * page's waiting dialog.
 */
public final class DialogCallback implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                // The user confirmed stopping: the gold box closes without being opened.
                AnalyticsLogger.logEvent(App.instance.getApplicationContext(), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop_ok));
                ((GoldBoxFragment) target).dismissGoldBox();
                return;
            }
            case 4: {
                // The home ad dialog's ad was tapped: its landing opens and the dialog closes.
                HomeFragment fragment = (HomeFragment) target;
                // The link comes from the clicked view's tag. Only a String tag opens a URL, so a
                // null or other tag just closes the dialog.
                Object link = v.getTag();
                fragment.dismissHomeAdDialog();
                if (link instanceof String) {
                    IntentUtils.openUrl(fragment.baseActivity(), (String) link);
                }
                return;
            }
            case 15:
                // WalletDetail's under-minimum notice was closed: nothing more to do (b9).
                return;
            case 12: {
                // The notice page's waiting dialog: its button closes it.
                NoticeFragment fragment = (NoticeFragment) target;
                if (fragment.dialog != null) {
                    fragment.dialog.dismiss();
                }
                // The field is set to null even when it already was, so after any click the
                // fragment's null check means no waiting dialog is held.
                fragment.dialog = null;
                return;
            }
            default:
        }
    }
}
