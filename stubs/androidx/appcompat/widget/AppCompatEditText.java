// Stand-in for androidx.appcompat:appcompat's AppCompatEditText (an AAR, not served as a jar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's EditText under its AppCompat name; layouts and code use it as a plain EditText. */
public class AppCompatEditText extends android.widget.EditText {
    /**
     * Only this constructor exists in the stub; AppCompat's AppCompatEditText also has a
     * Context-only one and one with a style attribute.
     */
    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
