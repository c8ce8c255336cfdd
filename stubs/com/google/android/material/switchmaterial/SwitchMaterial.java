// Stand-in for Material Components' SwitchMaterial (an AAR, not served as a jar).
package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;

/** An on/off switch. */
public class SwitchMaterial extends androidx.appcompat.widget.SwitchCompat {
    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
