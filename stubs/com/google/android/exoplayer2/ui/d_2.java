// Stand-in for ExoPlayer's player control view (obfuscated d_2): it holds the player its buttons
// act on (L, null while no player is attached); a_2 is its button click listener.
package com.google.android.exoplayer2.ui;

import app.player.PlayerControl;

public class d_2 {
    public PlayerControl L;

    public final class a_2 {
        public final d_2 this$0$ = d_2.this;
    }
}
