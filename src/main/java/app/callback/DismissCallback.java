/*
 * A single callback without arguments, run when a dialog goes away.
 */
package app.callback;

/** Hears that a dialog went away (DialogDismissListener). */
public interface DismissCallback {
    void onDismiss();
}
