// Stand-in for androidx.appcompat:appcompat's SwitchCompat (an AAR, not served as a jar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's Switch under its AppCompat name; layouts and code use it as a plain Switch. */
public class SwitchCompat extends android.widget.Switch {
    /**
     * Built on the framework Switch here; AppCompat's SwitchCompat extends CompoundButton instead.
     */
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
