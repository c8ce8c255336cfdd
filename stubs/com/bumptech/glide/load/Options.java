// Stand-in for Glide's Options.
package com.bumptech.glide.load;

/**
 * The options of one load, handed to decoders and transcoders; app/svg reads none.
 */
public final class Options {
}
