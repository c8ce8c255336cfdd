/*
 * Forwards a dialog dismiss to an optional DismissCallback, and the DialogInterface argument is
 * discarded.
 */
package app.dialog;

import android.content.DialogInterface;

import app.callback.DismissCallback;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final DismissCallback listener;

    public DialogDismissListener(DismissCallback listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DismissCallback listener = this.listener;
        // A null callback is allowed here, and dismissal is then silently ignored, unlike the
        // cancel listener, which always calls its callback.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
