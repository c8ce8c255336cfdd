/*
 * Walks up from a view to the RecyclerView that holds it and returns that row's ViewHolder.
 */
package app.views;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the list row a clicked view belongs to.
 */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    /**
     * The holder of the RecyclerView row that contains view (view itself or one of its
     * ancestors); null when view is not inside a RecyclerView.
     */
    public static RecyclerView.ViewHolder findViewHolder(View view) {
        View child = view;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent instanceof RecyclerView) {
                // At this point child is the RecyclerView's direct child, the row's itemView. For
                // example, a TextView inside a row layout climbs once to the row, whose holder is
                // returned.
                return ((RecyclerView) parent).getChildViewHolder(child);
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        // This is reached when the chain ends at a non-View parent, or when a detached view has no
        // parent.
        return null;
    }
}
