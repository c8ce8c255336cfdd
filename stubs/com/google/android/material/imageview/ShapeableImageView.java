// Stand-in for Material Components' ShapeableImageView (an AAR, not served as a jar).
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;

/** An image view; its shape-appearance attributes (rounded corners) are not applied. */
public class ShapeableImageView extends androidx.appcompat.widget.AppCompatImageView {
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
