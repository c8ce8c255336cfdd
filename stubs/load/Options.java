// Stand-in for Glide's Options (com.bumptech.glide.load), under the name app/svg imports.
package load;

/**
 * The options of one load, handed to decoders and transcoders; app/svg reads none.
 */
public final class Options {
}
