// Stand-in for androidx.viewpager2:viewpager2's ViewPager2 (an AAR, not served as a jar).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one page of its adapter at a time, filling the pager. A page's holder is made and bound
 * the first time the page is shown and kept for later visits. Each change of the shown page (also
 * the first page shown after layout or after pages arrive) is reported to the page-change
 * callbacks. A horizontal swipe moves one page when user input is enabled.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private RecyclerView.Adapter adapter;
    /**
     * Every visited page keeps its holder until the pages change or the adapter is replaced,
     * unlike the library, whose inner RecyclerView recycles pages that leave the screen.
     */
    private final SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>();
    private final ArrayList<RecyclerView.ViewHolder> staleHolders = new ArrayList<>();
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pagesChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pagesChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pagesChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pagesChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pagesChanged();
        }
    };
    private int currentItem;
    private int shownItem = RecyclerView.NO_POSITION;
    private boolean userInputEnabled = true;
    private float downX;
    private boolean dragging;
    private final int touchSlop;

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        removeAllViews();
        for (int i = 0; i < holders.size(); i++) recycle(holders.valueAt(i));
        holders.clear();
        shownItem = RecyclerView.NO_POSITION;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            currentItem = Math.max(0, Math.min(currentItem, adapter.getItemCount() - 1));
        }
        requestLayout();
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page switches at once, unlike the library, which animates
     * the move when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count == 0) {
            currentItem = Math.max(0, item);
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        currentItem = item;
        if (item != shownItem) showPage(item);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    private void pagesChanged() {
        int count = adapter.getItemCount();
        for (int i = holders.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = holders.valueAt(i);
            if (holders.keyAt(i) >= count) {
                if (holders.keyAt(i) == shownItem) {
                    removeView(holder.itemView);
                    shownItem = RecyclerView.NO_POSITION;
                }
                recycle(holder);
                holders.removeAt(i);
            } else if (!staleHolders.contains(holder)) {
                staleHolders.add(holder);
            }
        }
        if (count == 0) return;
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        if (shownItem != RecyclerView.NO_POSITION) {
            // The shown page is bound again (or replaced when it went away); reported only if it moved.
            int shown = shownItem;
            shownItem = RecyclerView.NO_POSITION;
            removeAllViews();
            showPage(currentItem, shown == currentItem);
        } else {
            requestLayout();
        }
    }

    private void showPage(int position) {
        showPage(position, false);
    }

    /** Puts the page's holder in the pager, made and bound on first use, and reports the page. */
    private void showPage(int position, boolean quiet) {
        if (shownItem != RecyclerView.NO_POSITION) {
            RecyclerView.ViewHolder old = holders.get(shownItem);
            if (old != null) removeView(old.itemView);
        }
        RecyclerView.ViewHolder holder = holders.get(position);
        if (holder != null && holder.getItemViewType() != adapter.getItemViewType(position)) {
            recycle(holder);
            holder = null;
        }
        boolean bind = holder == null || staleHolders.remove(holder);
        if (holder == null) {
            holder = adapter.createViewHolder(this, adapter.getItemViewType(position));
            holders.put(position, holder);
        }
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (bind) adapter.bindViewHolder(holder, position);
        shownItem = position;
        currentItem = position;
        if (!quiet) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(position);
        }
    }

    private void recycle(RecyclerView.ViewHolder holder) {
        staleHolders.remove(holder);
        if (adapter != null) adapter.onViewRecycled(holder);
    }

    private void dispatchScrollState(int state) {
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageScrollStateChanged(state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!userInputEnabled) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            dispatchScrollState(SCROLL_STATE_DRAGGING);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!userInputEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float moved = ev.getX() - downX;
                // Release goes straight to idle, with no SCROLL_STATE_SETTLING and no
                // onPageScrolled calls, unlike the library.
                if (dragging || Math.abs(moved) > touchSlop) dispatchScrollState(SCROLL_STATE_IDLE);
                dragging = false;
                // Pages do not follow the finger here: at most one page change happens on release,
                // after a move past a quarter of the width, whereas the library scrolls with the
                // finger and also takes flings into account.
                if (Math.abs(moved) > getWidth() / 4f) setCurrentItem(currentItem + (moved < 0 ? 1 : -1));
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && shownItem == RecyclerView.NO_POSITION && adapter.getItemCount() > 0) {
            showPage(Math.min(currentItem, adapter.getItemCount() - 1));
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(childWidth, childHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
