/*
 * Supplies the deferred answer for an activity whose orientation is 3 by checking its parent's
 * requested orientation with ActivityOrientationChecks. If the parent's value is also 3, a new
 * supplier for that parent recurses one level up, and the chain ends at the first non-child
 * activity, which yields false.
 */
package activity.orientation;

import android.app.Activity;

import com.smaato.sdk.core.util.fi.Supplier;

public final class ParentOrientationSupplier implements Supplier {
    public final Activity activity;

    public ParentOrientationSupplier(final Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object get() {
        final Activity activity = this.activity;
        Object o = false;
        if (activity.isChild()) {
            final Activity parent = activity.getParent();
            o = ActivityOrientationChecks.isOrientationFixed(parent.getRequestedOrientation(), new ParentOrientationSupplier(parent));
        }
        return o;
    }
}
