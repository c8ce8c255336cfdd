// Stand-in for DotsIndicator (tbuonomo): one round dot per page of a ViewPager2, the current page's
// dot full and wider, the others faded. It follows the pager's page changes and its adapter's
// item count; tapping a dot moves the pager to that page.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {
    private static final int DOT_COLOR = 0xFF3F51B5;

    private ViewPager2 pager;
    private RecyclerView.Adapter<?> observedAdapter;

    /**
     * Only onPageSelected moves the wide dot here, while the library's indicator also follows
     * onPageScrolled and resizes dots gradually as the pager is dragged.
     */
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshDots();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshDots();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshDots();
        }
    };

    /**
     * The attributes go only to LinearLayout here, while the library's DotsIndicator also reads
     * its own attributes such as dotsColor, dotsSize and dotsSpacing; this stub uses a fixed
     * colour and sizes instead.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(pageCallback);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        pager = viewPager2;
        observedAdapter = viewPager2.getAdapter();
        if (observedAdapter == null) {
            throw new IllegalStateException("You have to set an adapter to the view pager before initializing the dots indicator !");
        }
        observedAdapter.registerAdapterDataObserver(dataObserver);
        pager.registerOnPageChangeCallback(pageCallback);
        refreshDots();
    }

    private void refreshDots() {
        removeAllViews();
        int count = observedAdapter.getItemCount();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int margin = Math.round(4 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(size / 2f);
            shape.setColor(DOT_COLOR);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            final int page = i;
            dot.setOnClickListener(v -> pager.setCurrentItem(page, true));
            addView(dot, params);
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == position;
            dot.setSelected(selected);
            dot.setAlpha(selected ? 1f : 0.5f);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            params.width = selected ? size * 5 / 2 : size;
            dot.setLayoutParams(params);
        }
    }
}
