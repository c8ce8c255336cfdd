package dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseActivity;

/**
 * A waiting dialog: a spinner and one button. The dialog cannot be cancelled by a touch outside or
 * by back; its button runs the given listener, which decides when it closes.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(BaseActivity activity, View.OnClickListener onButton) {
        super(activity);
        setCancelable(false);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(new ProgressBar(activity));
        TextView button = new TextView(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(onButton);
        box.addView(button);
        setContentView(box);
    }
}
