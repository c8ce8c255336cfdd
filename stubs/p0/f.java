// Stand-in for Glide's RequestOptions (R8 name p0.f): the transformation a request applies.
// C() is circleCropTransform(), A(t, required) transform(t) (it replaces any earlier one).
package p0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class f {
    private Transformation<Bitmap> transformation;

    public static f C() {
        return new f().A(new g0.i_2(), true);
    }

    public f A(Transformation<Bitmap> transformation, boolean isRequired) {
        this.transformation = transformation;
        return this;
    }

    /** The transformation, or null when the options set none. */
    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }
}
