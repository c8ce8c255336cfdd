// Stand-in for the Yahoo Mobile SDK's video view (obfuscated m0): the frame of a video ad and its
// player (j).
package com.yahoo.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class m0_2 extends FrameLayout {
    public final k0_2 j;

    public m0_2(Context context, k0_2 player) {
        super(context);
        this.j = player;
    }
}
