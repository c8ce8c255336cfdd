// Stand-in for androidx.appcompat:appcompat's ActionBar (an AAR, not served as a jar).
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

/**
 * The support action bar of an AppCompatActivity, shown on the Toolbar it was given: the title,
 * the logo (when the home part is shown) and the up button (when home-as-up is on, a click on it
 * reaches the activity as the android.R.id.home menu item).
 */
public class ActionBar {
    private final Toolbar toolbar;
    private CharSequence title;
    private boolean titleSet;
    private Drawable logo;
    /**
     * Nothing sets this in the stub, so the theme's homeAsUpIndicator is always used; AppCompat's
     * ActionBar lets setHomeAsUpIndicator replace it.
     */
    private Drawable upIndicator;
    private boolean showTitle = true;
    private boolean showHome = true;
    private boolean homeAsUp;

    ActionBar(Toolbar toolbar, CharSequence title, View.OnClickListener onHome) {
        this.toolbar = toolbar;
        this.title = title;
        this.logo = toolbar.getLogo();
        toolbar.setNavigationOnClickListener(onHome);
        apply();
    }

    public void setTitle(@Nullable CharSequence title) {
        this.title = title;
        titleSet = true;
        apply();
    }

    /** The activity's own title, shown until a title is set here. */
    void setWindowTitle(@Nullable CharSequence title) {
        if (titleSet) return;
        this.title = title;
        apply();
    }

    public void setTitle(@StringRes int resId) {
        setTitle(toolbar.getContext().getText(resId));
    }

    @Nullable
    public CharSequence getTitle() {
        return title;
    }

    public void setLogo(@Nullable Drawable logo) {
        this.logo = logo;
        apply();
    }

    public void setLogo(@DrawableRes int resId) {
        setLogo(resId != 0 ? toolbar.getContext().getDrawable(resId) : null);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
        apply();
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        showHome = enabled;
        apply();
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        showTitle = enabled;
        apply();
    }

    private void apply() {
        toolbar.setTitle(showTitle ? title : null);
        // Here the logo shows whenever home is shown; AppCompat's toolbar action bar also needs
        // setDisplayUseLogoEnabled, which this stub lacks.
        toolbar.setLogo(showHome ? logo : null);
        Drawable up = null;
        if (homeAsUp) {
            up = upIndicator;
            if (up == null) {
                android.content.res.TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
                up = a.getDrawable(0);
                a.recycle();
            }
        }
        toolbar.setNavigationIcon(up);
    }
}
