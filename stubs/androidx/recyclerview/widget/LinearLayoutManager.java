// Stand-in for androidx.recyclerview:recyclerview's LinearLayoutManager (an AAR, not served as a jar).
package androidx.recyclerview.widget;

import android.content.Context;

/** Lines a RecyclerView's items up one after another, down the list or across it. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public int findLastVisibleItemPosition() {
        return recyclerView != null ? recyclerView.visibleRange()[1] : RecyclerView.NO_POSITION;
    }
}
