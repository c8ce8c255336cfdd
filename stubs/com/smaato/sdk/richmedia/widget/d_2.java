// Stand-in for the Smaato SDK's expanded-ad container (obfuscated d): the frame an expanded
// MRAID ad is moved into.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

public final class d_2 extends FrameLayout {
    public d_2(Context context) {
        super(context);
    }
}
