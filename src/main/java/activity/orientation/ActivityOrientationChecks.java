/*
 * Decides whether an activity's screen orientation is fixed by reading the value declared for it
 * through the package manager. Values 0, 1, 5 through 9, 11, 12 and 14 count as fixed, 3 defers
 * the answer to the parent activity, and any other value counts as not fixed. The int-based checks
 * apply the same table to a given value and take the deferred answer from a supplier.
 */
package activity.orientation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.core.state.h_2;

import com.smaato.sdk.core.util.fi.Supplier;

public final class ActivityOrientationChecks {
    /**
     * If the activity's own component cannot be found, the orientation is treated as fixed. For
     * example, 7 passes the first test, is neither 3 nor outside 5 to 9, so it reaches b = true
     * and n = 0 and returns true. By contrast, 4 breaks out of the label with n still 1 and
     * returns false.
     */
    public static boolean isActivityOrientationFixed(@NonNull final Activity activity) {
        boolean b = false;
        try {
            final int screenOrientation = activity.getPackageManager().getActivityInfo(new ComponentName(activity, activity.getClass()), 0).screenOrientation;
            int n = 1;
            Label_0040: {
                if (screenOrientation != 11 && screenOrientation != 12 && screenOrientation != 14 && screenOrientation != 0 && screenOrientation != 1) {
                    if (screenOrientation == 3) {
                        return isParentOrientationFixed(activity);
                    }
                    if (screenOrientation < 5 || screenOrientation > 9) {
                        break Label_0040;
                    }
                }
                b = true;
                n = 0;
            }
            if (n != 0) {
                return b;
            }
            return true;
        }
        catch (final PackageManager.NameNotFoundException ex) {
            return true;
        }
    }
    
    public static boolean isParentOrientationFixed(@NonNull final Activity activity) {
        // An activity that is not a child has no parent to defer to, so it reports not fixed.
        // Otherwise the Boolean result of applying h_2.E to the parent is returned.
        if (!activity.isChild()) {
            return false;
        }
        return (Boolean)h_2.E.apply(activity.getParent());
    }
    
    public static boolean isOrientationFixed(final int n, @NonNull final Supplier<Boolean> supplier) {
        // Values 11, 12 and 14 are accepted only here, because isOrientationFixedOrDeferred alone
        // returns false for them.
        if (n != 11 && n != 12 && n != 14) {
            return isOrientationFixedOrDeferred(n, supplier);
        }
        return true;
    }
    
    @SuppressLint({ "SwitchIntDef" })
    public static boolean isOrientationFixedOrDeferred(final int n, @NonNull final Supplier<Boolean> supplier) {
        // Short-circuit evaluation means the supplier is called only when n is 3, so n = 6 returns
        // true without calling it.
        return n == 0 || n == 1 || (n >= 5 && n <= 9) || (n == 3 && (boolean)supplier.get());
    }
}
