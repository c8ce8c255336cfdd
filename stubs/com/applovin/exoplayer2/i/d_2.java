// Stand-in for a decoder of the ExoPlayer bundled in AppLovin (obfuscated i.d): keeps the output
// buffers given back to it for reuse.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;
import java.util.Deque;

public final class d_2 {
    public final Deque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public void a(k_2 buffer) {
        availableOutputBuffers.push(buffer);
    }
}
