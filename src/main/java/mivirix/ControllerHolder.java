/*
 * Keeps one mutable slot for a NativeAd controller, initially null.
 */
package mivirix;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public final class ControllerHolder {
    public static final int INITIAL_STATE = 0;
    public NativeAd controller = null;
}
