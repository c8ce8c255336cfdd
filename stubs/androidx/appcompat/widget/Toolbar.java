// Stand-in for androidx.appcompat:appcompat's Toolbar (an AAR, not served as a jar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The app bar view that AppCompatActivity.setSupportActionBar turns into the activity's action bar. */
public class Toolbar extends android.widget.Toolbar {
    /**
     * Built on the framework Toolbar here; AppCompat's Toolbar extends ViewGroup directly.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
