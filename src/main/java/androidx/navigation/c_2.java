/*
 * One click-listener type serves buttons on several screens; the kind given at construction picks
 * the branch and fixes what target must be. Kind 5 logs the stop event, switches the ending off in
 * EndingConfig, then finishes the host activity. Kind 10 only logs, and kind 12 asks the exchange
 * screen to carry out its exchange. Any other kind does nothing on a click.
 */
package androidx.navigation;

import android.view.View;

import com.ixsalor.z7.App;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import app.config.EndingConfig;
import app.ui.ads.AdFragment;
import app.currency.ui.WalletDetailFragment;
import app.currency.ui.XCashToExchangeFragment;
import logging.Logger2;
import tracking.AnalyticsLogger;

/**
 * Merged click listeners (R8 group) of several screens; the kind picks the body and the type of
 * target. Kind 5 (AdFragment): the popup's stop was confirmed: the popups are switched off and the
 * popup screen closes. Kind 10 (WalletDetailFragment): taking the wallet off the favourites is
 * called off. Kind 12 (XCashToExchangeFragment): the exchange into a currency is confirmed and sent.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                AdFragment adFragment = (AdFragment) target;
                // The analytics call uses the application context rather than the fragment's, so
                // it does not depend on the screen that is about to close.
                AnalyticsLogger.logEvent(App.instance.getApplicationContext(), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop_ok));
                EndingConfig.instance.setEndingAvailable(false);
                adFragment.baseActivity().finish();
                return;
            }
            case 10:
                Logger2.log(WalletDetailFragment.TAG + " favourite kept");
                return;
            case 12:
                ((XCashToExchangeFragment) target).exchange();
                return;
            default:
        }
    }
}
