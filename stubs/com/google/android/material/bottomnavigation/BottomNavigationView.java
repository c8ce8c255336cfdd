// Stand-in for Material Components' BottomNavigationView (an AAR, not served as a jar).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.navigation.NavigationBarView;

/** The navigation bar at the bottom of a screen. */
public class BottomNavigationView extends NavigationBarView {
    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
