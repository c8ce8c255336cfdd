/*
 * A single callback that receives a result of any type as Object.
 */
package app.callback;

/** Hears the result of a dialog or request; a cancelled dialog reports null (DialogCancelListener). */
public interface ResultCallback {
    void onResult(Object result);
}
