/*
 * Sends a view click to one screen's handler, chosen by kind, after casting target to that
 * screen's fragment. Page switches write the host's state holders: currentPage names the layout to
 * show, and the host observes it.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import com.ixsalor.z7.App;
import com.ixsalor.z7.R;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import app.currency.ui.MyStatusDrawingFragment;
import app.currency.ui.RedeemHistoryFragment;
import app.currency.ui.XCashToExchangeFragment;
import app.network.callbacks.RedeemRateCache;
import logging.Logger2;
import tracking.AnalyticsLogger;

/**
 * Merged click listeners (R8 group) of several screens; the kind picks the body and the type of
 * target. Kind 3 (AdFragment): the popup's stop dialog was cancelled; the dialog has closed.
 * Kind 6 (MyStatusDrawingFragment): "past draws" opens the drawing history of the last drawn round.
 * Kind 8 (RedeemHistoryFragment): the title opens the currency filter, which comes back here.
 * Kind 10 (XCashToExchangeFragment): the exchange into lotto tickets is called off.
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
                // Only the analytics event is sent here.
                AnalyticsLogger.logEvent(App.instance.getApplicationContext(), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop_cancel));
                return;
            case 6: {
                MyStatusDrawingFragment fragment = (MyStatusDrawingFragment) target;
                // The drawing history starts from a fresh, empty args bundle rather than the one
                // the status page used.
                fragment.baseActivity().setArgs(new Bundle());
                fragment.baseActivity().currentPage.setValue(R.layout.my_status_drawing_history_fragment);
                return;
            }
            case 8: {
                RedeemHistoryFragment fragment = (RedeemHistoryFragment) target;
                // returnPage is written before currentPage, so it is already set when the filter
                // page is asked for.
                fragment.baseActivity().returnPage.setValue(R.layout.fragment_redeem_history);
                fragment.baseActivity().currentPage.setValue(R.layout.g3app_spf_currency_list);
                return;
            }
            case 10:
                // Logs the page tag and RedeemRateCache.pendingFeeTotal; nothing else changes.
                Logger2.log(XCashToExchangeFragment.TAG + " lotto exchange called off [" + RedeemRateCache.pendingFeeTotal + "]");
                return;
            case 14:
                // TutorialFragment: next step, or the welcome reward on the last step.
                app.tutorial.TutorialClicks.onClick((app.tutorial.TutorialFragment) target, view);
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
