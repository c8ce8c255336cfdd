// Stand-in for AutoScrollContent (teseo studios): a RecyclerView that scrolls its content by itself,
// b(speed) pixels every 100 ms along its layout manager's direction once d() starts it, back to the
// start at the end when looping is on. n set to true pauses it (d() resumes). With touch off it
// ignores the user's touches.
package com.teseo.studios.autoscrollcontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollContent extends RecyclerView {
    private static final long TICK_MS = 100L;

    /** Paused: while true no step is taken. */
    public boolean n;
    private int speed;
    private boolean loopEnabled;
    private boolean canTouch = true;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (n) {
                return;
            }
            boolean horizontal = getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
            boolean more = horizontal ? canScrollHorizontally(1) : canScrollVertically(1);
            if (more) {
                scrollBy(horizontal ? speed : 0, horizontal ? 0 : speed);
            } else if (loopEnabled) {
                scrollTo(0, 0);
            } else {
                return;
            }
            postDelayed(this, TICK_MS);
        }
    };

    public AutoScrollContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /** The scroll speed: pixels per step. */
    public void b(int speed) {
        this.speed = speed;
    }

    /** Starts (or resumes) scrolling. */
    public void d() {
        n = false;
        removeCallbacks(step);
        postDelayed(step, TICK_MS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return !canTouch || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !canTouch || super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
