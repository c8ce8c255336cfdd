/*
 * Reacts to the random box switch on EndingPopupFragment. Turning it on either sends the user to
 * PermissionActivity and resets the switch when hasPermissions is false, or enables the ending
 * feature, starts LottoService, logs an analytics event and shows the app list. Turning it off
 * shows a confirmation dialog instead of changing state here. The listener detaches itself at the
 * start of each change, so the programmatic setChecked does not fire it again.
 */
package app.currency.ui;

import com.ixsalor.z7.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import app.base.BaseActivity;
import app.click.ActionCallbackK;
import app.config.EndingConfig;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ads.ClickListener;
import text.StringResolver;
import tracking.AnalyticsLogger;

import com.ixsalor.z7.App;
import com.ixsalor.z7.business.permission.ui.PermissionActivity;
import com.ixsalor.z7.helper.service.LottoService;
import com.safedk.android.utils.Logger;
import com.sv.framework.multilingual.VibaSwitchMaterial;

public final class RandomBoxSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EndingPopupFragment screen;

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        EndingPopupFragment fragment = this.screen;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((VibaSwitchMaterial)fragment.findCachedView(R.id.switchRandombox)).setOnCheckedChangeListener(null);
        if(z) {
            if(!fragment.hasPermissions()) {
                ((VibaSwitchMaterial)fragment.findCachedView(R.id.switchRandombox)).setChecked(false);
                fragment.setAwaitingPermissionResult(true);
                ((VibaSwitchMaterial)fragment.findCachedView(R.id.switchRandombox)).setOnCheckedChangeListener(fragment.switchListener);
                // The intent is built and started from the fragment's base activity.
                Intent intent = new Intent(fragment.getBaseActivity(), PermissionActivity.class).addFlags(0x800000);
                Context context = fragment.getBaseActivity();
                startActivityWithLog(context, intent);
                return;
            }
            // Ending is marked available before the service starts. The locker info layout's
            // visibility is then taken from that flag: 0 for visible, 8 for gone.
            EndingConfig.instance.setEndingAvailable(true);
            LottoService.start(fragment.getBaseActivity());
            ((LinearLayoutCompat)fragment.findCachedView(R.id.layoutLockerPermissionInfo)).setVisibility((EndingConfig.instance.isEndingAvailable() ? 0 : 8));
            // Records a randombox-on analytics event against the application context.
            AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.instance, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_randombox_on));
            View listView = (RecyclerView)fragment.findCachedView(R.id.appListRecyclerView);
            if(listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
            ((VibaSwitchMaterial)fragment.findCachedView(R.id.switchRandombox)).setOnCheckedChangeListener(fragment.switchListener);
        }
        else {
            // Switching off does not touch EndingConfig here; it only opens a confirm dialog, and
            // this branch leaves switchListener detached.
            BaseActivity dialogActivity = fragment.getBaseActivity();
            StringResolver stringResolver = StringResolver.INSTANCE;
            BaseActivity titleActivity = fragment.getBaseActivity();
            String titleFallback = fragment.getString(R.string.SPLZ_PR_00196);
            Intrinsics.checkNotNullExpressionValue(titleFallback, "getString(R.string.SPLZ_PR_00196)");
            // Each dialog string is resolved by StringResolver with the packaged resource text as
            // fallback, and the non-null checks cover those fallbacks.
            String title = stringResolver.resolve(titleActivity, R.string.SPLZ_PR_00196, titleFallback);
            BaseActivity messageActivity = fragment.getBaseActivity();
            String messageFallback = fragment.getString(R.string.SPLZ_PR_00197);
            Intrinsics.checkNotNullExpressionValue(messageFallback, "getString(R.string.SPLZ_PR_00197)");
            String message = stringResolver.resolve(messageActivity, R.string.SPLZ_PR_00197, messageFallback);
            BaseActivity positiveActivity = fragment.getBaseActivity();
            String positiveFallback = fragment.getString(R.string.SPLZ_AP_00165);
            Intrinsics.checkNotNullExpressionValue(positiveFallback, "getString(R.string.SPLZ_AP_00165)");
            String positiveText = stringResolver.resolve(positiveActivity, R.string.SPLZ_AP_00165, positiveFallback);
            // ClickListener with code 6 and ActionCallbackK with code 8 are passed as the two
            // dialog callbacks, paired with the positive and negative texts.
            ClickListener confirmListener = new ClickListener(fragment, 6);
            BaseActivity negativeActivity = fragment.getBaseActivity();
            String negativeFallback = fragment.getString(R.string.SPLZ_AP_00163);
            Intrinsics.checkNotNullExpressionValue(negativeFallback, "getString(R.string.SPLZ_AP_00163)");
            String negativeText = stringResolver.resolve(negativeActivity, R.string.SPLZ_AP_00163, negativeFallback);
            dialogActivity.showConfirmDialog(title, message, positiveText, confirmListener, negativeText, new ActionCallbackK(fragment, 8));
        }
    }

    public RandomBoxSwitchListener(EndingPopupFragment endingPopupFragment) {
        this.screen = endingPopupFragment;
    }

    /**
     * Logs a fixed debug line, then starts the activity; a null intent is silently ignored.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
