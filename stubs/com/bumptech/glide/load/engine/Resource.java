// Stand-in for Glide's Resource.
package com.bumptech.glide.load.engine;

/**
 * A loaded value of type Z.
 */
public interface Resource<Z> {
    Z get();
}
