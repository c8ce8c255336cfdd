/*
 * Turns a dialog cancel into a ResultCallback call with a null result; the DialogInterface itself
 * is not passed on.
 */
package app.dialog;

import android.content.DialogInterface;

import app.callback.ResultCallback;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final ResultCallback listener;

    public DialogCancelListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        ResultCallback listener = this.listener;
        // The callback is called without a null check, so this listener needs a non-null
        // ResultCallback.
        listener.onResult(null);
    }
}
