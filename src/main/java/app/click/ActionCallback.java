package app.click;

import android.view.View;

import com.ixsalor.z7.App;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import tracking.AnalyticsLogger;

/**
 * Merged click listeners (R8 group) of several screens; the kind picks the body and the type of
 * target. Kind 3 (AdFragment): the popup's stop dialog was cancelled; the dialog has closed.
 */
public final class ActionCallback implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                AnalyticsLogger.logEvent(App.instance.getApplicationContext(), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop_cancel));
                return;
            default:
        }
    }
}
