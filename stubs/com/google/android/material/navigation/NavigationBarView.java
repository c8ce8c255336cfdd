// Stand-in for Material Components' NavigationBarView (an AAR, not served as a jar).
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.internal.view.menu.MenuBuilder;

/**
 * A bar of menu items, each shown as its icon over its title. Choosing an item (a click or
 * setSelectedItemId) asks the listener; unless the listener refuses, the item becomes the one
 * checked item. Changes to the menu's items show at once.
 */
public class NavigationBarView extends FrameLayout {
    private final LinearLayout itemsView;
    private final ItemMenu menu;
    private OnItemSelectedListener listener;
    /**
     * This starts null here, so icons are drawn untinted; Material's bar starts with a default
     * tint taken from the theme.
     */
    private ColorStateList itemIconTintList;
    private boolean updating;

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(@NonNull MenuItem item);
    }

    public NavigationBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        menu = new ItemMenu(context);
        itemsView = new LinearLayout(context);
        itemsView.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This stub checks no item limit; Material throws when a menu has more items than the bar
     * supports, which is five for BottomNavigationView.
     */
    public void inflateMenu(@MenuRes int resId) {
        updating = true;
        try {
            new MenuInflater(getContext()).inflate(resId, menu);
            for (int i = 0; i < menu.size(); i++) menu.setGroupCheckable(menu.getItem(i).getGroupId(), true, true);
            if (menu.size() > 0 && getSelectedItemId() == 0) menu.getItem(0).setChecked(true);
        } finally {
            updating = false;
        }
        updateItems();
    }

    @NonNull
    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @IdRes
    public int getSelectedItemId() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) return menu.getItem(i).getItemId();
        }
        return 0;
    }

    public void setSelectedItemId(@IdRes int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) select(item);
    }

    public void setItemIconTintList(@Nullable ColorStateList tint) {
        itemIconTintList = tint;
        updateItems();
    }

    @Nullable
    public ColorStateList getItemIconTintList() {
        return itemIconTintList;
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) item.setChecked(true);
    }

    private void updateItems() {
        itemsView.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setId(item.getItemId());
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            icon.setImageTintList(itemIconTintList);
            icon.setImageState(item.isChecked() ? new int[]{android.R.attr.state_checked} : new int[0], false);
            TextView title = new TextView(getContext());
            // This stub shows every visible item's title; by default Material's
            // BottomNavigationView shows only the selected item's label when there are more than
            // three items.
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            itemView.addView(icon);
            itemView.addView(title);
            itemView.setSelected(item.isChecked());
            itemView.setOnClickListener(v -> select(item));
            itemsView.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The bar's menu; any change to its items redraws the bar. */
    private final class ItemMenu extends MenuBuilder {
        ItemMenu(Context context) {
            super(context);
        }

        @Override
        public void onItemsChanged(boolean structureChanged) {
            super.onItemsChanged(structureChanged);
            if (!updating && itemsView != null) updateItems();
        }
    }
}
