// Stand-in for androidx.appcompat:appcompat's AppCompatTextView (an AAR, not served as a jar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's TextView under its AppCompat name; layouts and code use it as a plain TextView. */
public class AppCompatTextView extends android.widget.TextView {
    /**
     * Only this constructor exists in the stub; AppCompat's AppCompatTextView also has a
     * Context-only one and one with a style attribute.
     */
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
