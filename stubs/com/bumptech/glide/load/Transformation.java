// Stand-in for Glide's com.bumptech.glide.load.Transformation as its bitmap transformations use it:
// the picture made for a target of the given size (0 = the source's own size).
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation<T> {
    Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
