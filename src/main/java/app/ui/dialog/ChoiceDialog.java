/*
 * Shows a translucent dialog with no title bar and three text options. All three report clicks to
 * the one listener given at construction, so that listener must tell them apart, for example by
 * view id. onCreate dims the content behind the dialog, sets the dialog_choice layout and then
 * attaches the listener to each option.
 */
package app.ui.dialog;

import com.ixsalor.z7.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sv.framework.multilingual.VibaTextView;

import kotlin.jvm.internal.Intrinsics;

import app.session.SessionController;

public final class ChoiceDialog extends Dialog {
    public final Context context;
    public final View.OnClickListener onClickListener;

    public ChoiceDialog(Context context, View.OnClickListener onClickListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // The superclass constructor has already run by this point. A null listener then fails at
        // once with Kotlin's parameter check, not later when an option is tapped.
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.flags = 2;
            // dimAmount ranges from 0 (no dimming) to 1 (fully dark), so 0.5 darkens the content
            // behind the dialog by half.
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
        }
        // The layout must be set before the lookups below. Otherwise findViewById returns null,
        // and calling setOnClickListener on that result throws NullPointerException.
        setContentView(R.layout.dialog_choice);
        ((VibaTextView) findViewById(R.id.dialog_choice_tv_default)).setOnClickListener(this.onClickListener);
        ((VibaTextView) findViewById(R.id.dialog_choice_tv_close)).setOnClickListener(this.onClickListener);
        ((VibaTextView) findViewById(R.id.dialog_choice_tv_album)).setOnClickListener(this.onClickListener);
        // the default-picture option is shown only when the user has a profile picture
        switch (SessionController.userData.getHasProfileImg()) {
            // If userData or the value it returns is null, the switch throws NullPointerException.
            case True:
                ((VibaTextView) findViewById(R.id.dialog_choice_tv_default)).setVisibility(View.VISIBLE);
                return;
            // Every value other than True lands here and hides the option.
            default:
                ((VibaTextView) findViewById(R.id.dialog_choice_tv_default)).setVisibility(View.GONE);
                return;
        }
    }
}
