// Stand-in for Material Components' TextInputEditText (an AAR, not served as a jar).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

/** A Material text field. */
public class TextInputEditText extends androidx.appcompat.widget.AppCompatEditText {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
