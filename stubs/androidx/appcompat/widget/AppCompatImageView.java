// Stand-in for androidx.appcompat:appcompat's AppCompatImageView (an AAR, not served as a jar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework's ImageView under its AppCompat name; layouts and code use it as a plain ImageView. */
public class AppCompatImageView extends android.widget.ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    /**
     * No constructor with a style attribute here, unlike AppCompat's AppCompatImageView, which has
     * one.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
