// Stand-in for androidx.appcompat:appcompat's LinearLayoutCompat (an AAR, not served as a jar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's LinearLayout under its AppCompat name; layouts and code use it as a plain LinearLayout. */
public class LinearLayoutCompat extends android.widget.LinearLayout {
    /**
     * Built on the framework LinearLayout here; AppCompat's LinearLayoutCompat extends ViewGroup
     * directly.
     */
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
