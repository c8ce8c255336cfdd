package app.click;

import android.os.Bundle;
import android.view.View;

import com.ixsalor.z7.App;
import com.ixsalor.z7.R;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import app.base.BaseActivity;
import app.base.BaseFragment;
import tracking.AnalyticsLogger;

/**
 * Merged click listeners (R8 group) of several screens; the kind picks the body and the type of
 * target. Kind 3 (AdFragment): the popup's stop dialog was cancelled; the dialog has closed.
 * Kind 6 (MyStatusDrawingFragment): "past draws" opens the drawing history of the last drawn round.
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
            case 6: {
                BaseActivity activity = ((BaseFragment) target).baseActivity();
                activity.setArgs(new Bundle());
                activity.currentPage.setValue(R.layout.my_status_drawing_history_fragment);
                return;
            }
            default:
        }
    }
}
