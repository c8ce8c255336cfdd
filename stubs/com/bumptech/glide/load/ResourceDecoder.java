// Stand-in for Glide's ResourceDecoder.
package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a source of type T into a resource of type Z.
 */
public interface ResourceDecoder<T, Z> {
    /** Whether this decoder can decode the given source. */
    boolean handles(T source, Options options) throws IOException;

    /** Decodes the source for a target of width by height pixels. */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
