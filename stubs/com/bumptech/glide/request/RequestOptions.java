// Stand-in for Glide's RequestOptions: the transformation a request applies (transform(t) replaces
// any earlier one).
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class RequestOptions {
    private Transformation<Bitmap> transformation;

    public static RequestOptions circleCropTransform() {
        // A new options object on every call; Glide returns one shared, auto-cloning instance.
        return new RequestOptions().transform(new CircleCrop());
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    /** The transformation, or null when the options set none. */
    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }
}
