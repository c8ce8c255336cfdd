// Stand-in for Glide's Resource (com.bumptech.glide.load.engine), under the name app/svg imports.
package engine;

/**
 * A loaded value of type Z.
 */
public interface Resource<Z> {
    Z get();
}
