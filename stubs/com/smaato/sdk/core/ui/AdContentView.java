// Stand-in for the Smaato SDK's AdContentView: the view that holds one ad's content.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
