// Stand-in for Material Components' TextInputLayout (an AAR, not served as a jar).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

/** Holds a text field (and whatever else its layout puts in it) one under another. */
public class TextInputLayout extends android.widget.LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
