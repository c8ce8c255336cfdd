/*
 * Handles bottom-navigation selections for kind 6 by matching the chosen menu item to a TabType
 * and moving the activity's pager to that tab's page. Returning true marks the item selected.
 * Returning false, for an unmatched item or any other kind, leaves the selection unchanged.
 */
package com.applovin.exoplayer2.i;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.ixsalor.z7.R;
import app.base.BaseActivity;

import tab.TabType;

/**
 * The app's merged listeners of one R8 lambda group (target, kind); kind 6 is MainActivity's
 * bottom navigation: choosing a tab shows its page in the pager (the page callback then restyles
 * the toolbar).
 */
public final class n_2 implements NavigationBarView.OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        switch (kind) {
            case 6: {
                BaseActivity activity = (BaseActivity) target;
                for (TabType tabType : TabType.values()) {
                    if (tabType.getResMenu() == item.getItemId()) {
                        // Passing false makes the pager jump without a smooth scroll. If the pager
                        // view is not found, the item is still reported as selected.
                        ViewPager2 pager = (ViewPager2) activity.findCachedView(R.id.vp);
                        if (pager != null) {
                            pager.setCurrentItem(tabType.getNo(), false);
                        }
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }
}
