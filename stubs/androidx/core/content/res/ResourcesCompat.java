// Stand-in for androidx.core:core's ResourcesCompat (an AAR, not served as a jar).
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/** Resource look-ups with an optional theme, answered by the framework's own Resources. */
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    @Nullable
    public static Drawable getDrawable(Resources res, @DrawableRes int id, @Nullable Resources.Theme theme) throws Resources.NotFoundException {
        return res.getDrawable(id, theme);
    }

}
