/*
 * Routes clicks on the home screen for HomeFragment. With kind 0, the clicked view's id picks a
 * layout and a target activity and writes both into the fragment. Some ids also log an analytics
 * event or reset cached redeem data, and every listed id then calls reloadHome; ids not listed are
 * ignored. Any other kind ignores the view and only dismisses the fragment's home ad dialog. One
 * class serves both roles, so the kind passed to the constructor fixes the behaviour for the
 * listener's lifetime.
 */
package app.home;

import android.view.View;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import app.network.callbacks.RedeemRateCache;

import com.ixsalor.z7.App;
import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.ui.MenuActivity;
import com.ixsalor.z7.business.settings.ui.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import tracking.AnalyticsLogger;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 selects routing by view id; every other value selects ad dialog dismissal.
     */
    public final int kind;
    /**
     * The fragment every click acts on, kept for the listener's whole life.
     */
    public final HomeFragment owner;

    @Override
    public final void onClick(View view) {
        // kind never changes after construction, so a listener built with 0 never dismisses the
        // dialog, and one built with, say, 1 never routes by id.
        switch (kind) {
            case 0:
                HomeFragment homeFragment = owner;
                // Each item sets the layout and activity to open, some also log an analytics event
                switch (view.getId()) {
                    // Two ids share this branch, so either view opens the currency calculator
                    // layout in MenuActivity.
                    case R.id.ll_calculate_normal_wrap_btn:
                    case R.id.view_home_cal:
                        homeFragment.shimmerLayoutId = R.layout.fragment_currency_calculator;
                        homeFragment.targetActivity = MenuActivity.class;
                        // Every branch writes shimmerLayoutId and targetActivity first and calls
                        // reloadHome last; a new branch should keep that order so the call runs
                        // after the pair for this view is in place.
                        homeFragment.reloadHome();
                        break;
                    case R.id.ll_calculate_cycle_wrap_btn:
                    case R.id.ll_calculate_cycle_none_wrap_btn:
                        homeFragment.shimmerLayoutId = R.layout.fragment_ending_popup;
                        homeFragment.targetActivity = MenuActivity.class;
                        homeFragment.reloadHome();
                        break;
                    // This id and view_home_cal_none are the only ones sent to SettingsActivity;
                    // every other listed id goes to MenuActivity.
                    case R.id.iv_toolbar_home_photo:
                        homeFragment.shimmerLayoutId = R.layout.fragment_menu;
                        homeFragment.targetActivity = SettingsActivity.class;
                        homeFragment.reloadHome();
                        break;
                    case R.id.iv_home_more_point_transfer:
                        homeFragment.shimmerLayoutId = R.layout.fragment_invite;
                        homeFragment.targetActivity = MenuActivity.class;
                        // The event is logged before reloadHome, so it is recorded even if the
                        // reload throws.
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_invitation));
                        homeFragment.reloadHome();
                        break;
                    case R.id.iv_home_rollet_more_info:
                        homeFragment.shimmerLayoutId = R.layout.my_status_drawing_history_fragment;
                        homeFragment.targetActivity = MenuActivity.class;
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_lastresult));
                        homeFragment.reloadHome();
                        break;
                    case R.id.iv_issue_mine_level_help:
                        homeFragment.shimmerLayoutId = R.layout.fragment_my_status_drawing;
                        homeFragment.targetActivity = MenuActivity.class;
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_participate_status));
                        homeFragment.reloadHome();
                        break;
                    case R.id.iv_home_rollet_help_prize:
                        homeFragment.shimmerLayoutId = R.layout.fragment_prize_status;
                        homeFragment.targetActivity = MenuActivity.class;
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_prize_status));
                        homeFragment.reloadHome();
                        break;
                    // The lotto's help opens the help page (its event is the guide's).
                    case R.id.iv_home_rollet_help:
                        homeFragment.shimmerLayoutId = R.layout.fragment_support;
                        homeFragment.targetActivity = MenuActivity.class;
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_guide));
                        homeFragment.reloadHome();
                        break;
                    case R.id.iv_home_more_crypto_currency_register:
                        homeFragment.shimmerLayoutId = R.layout.fragment_redeem;
                        homeFragment.targetActivity = MenuActivity.class;
                        // RedeemRateCache is reset before logging and reloadHome; this is the only
                        // branch that touches state outside the fragment and analytics.
                        RedeemRateCache.INSTANCE.resetRedeemData();
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_withdrawal_request));
                        homeFragment.reloadHome();
                        break;
                    case R.id.iv_home_more_crypto_currency_faq:
                        homeFragment.shimmerLayoutId = R.layout.g3app_spv_xcash_exchange_status;
                        homeFragment.targetActivity = MenuActivity.class;
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_exchange_status));
                        homeFragment.reloadHome();
                        break;
                    // Like the two calculator branches and the toolbar photo branch, this one logs
                    // no event.
                    case R.id.view_home_cal_none:
                        homeFragment.shimmerLayoutId = R.layout.fragment_mobile;
                        homeFragment.targetActivity = SettingsActivity.class;
                        homeFragment.reloadHome();
                        break;
                    case R.id.ll_home_more_all:
                        homeFragment.shimmerLayoutId = R.layout.fragment_my_asset;
                        homeFragment.targetActivity = MenuActivity.class;
                        AnalyticsLogger.logEvent(App.instance.getApplicationContext(),
                                new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_myasset));
                        homeFragment.reloadHome();
                        break;
                    // Ids with no branch fall through silently: no field is written and reloadHome
                    // is not called.
                    default:
                        break;
                }
                return;

            // Any kind other than 0 lands here, whichever view was clicked.
            default:
                HomeFragment homeFragment2 = owner;
                // Only this path checks the owner for null; it throws before dismissHomeAdDialog
                // if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                homeFragment2.dismissHomeAdDialog();
                return;
        }
    }

    /**
     * Argument order is fragment then kind, e.g. new MenuClickListener(fragment, 0) routes by view
     * id.
     */
    public MenuClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }
}
