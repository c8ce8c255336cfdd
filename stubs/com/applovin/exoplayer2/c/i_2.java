// Stand-in for the decoder output buffer of the ExoPlayer bundled in AppLovin (obfuscated c.i):
// released back to its owner when used.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
