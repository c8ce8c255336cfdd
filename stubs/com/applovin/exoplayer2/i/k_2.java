// Stand-in for a subtitle output buffer of the ExoPlayer bundled in AppLovin (obfuscated i.k).
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i_2;

public final class k_2 extends i_2 {
}
