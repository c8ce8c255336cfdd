// Stand-in for androidx.appcompat:appcompat's AppCompatActivity (an AAR, not served as a jar).
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.android.internal.view.menu.ActionMenuItem;

/**
 * A FragmentActivity whose action bar can be a Toolbar in its layout: the options menu is built
 * into the toolbar's menu and rebuilt on invalidateOptionsMenu, its items and the up button reach
 * onOptionsItemSelected.
 */
public class AppCompatActivity extends FragmentActivity {
    private Toolbar supportToolbar;
    private ActionBar supportActionBar;
    private final Runnable menuBuilder = this::buildToolbarMenu;

    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        supportToolbar = toolbar;
        if (toolbar == null) {
            supportActionBar = null;
            return;
        }
        supportActionBar = new ActionBar(toolbar, getTitle(), v -> onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
                new ActionMenuItem(this, 0, android.R.id.home, 0, 0, supportActionBar.getTitle())));
        toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        invalidateOptionsMenu();
    }

    @Nullable
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    @Override
    public void invalidateOptionsMenu() {
        if (supportToolbar == null) {
            super.invalidateOptionsMenu();
            return;
        }
        // Built on a later main-loop turn, as the options menu is, so that onCreate has finished.
        supportToolbar.removeCallbacks(menuBuilder);
        supportToolbar.post(menuBuilder);
    }

    private void buildToolbarMenu() {
        if (supportToolbar == null) return;
        Menu menu = supportToolbar.getMenu();
        menu.clear();
        if (onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        } else {
            menu.clear();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (supportActionBar != null) supportActionBar.setWindowTitle(title);
    }
}
