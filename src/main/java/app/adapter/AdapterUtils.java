/*
 * Follows AdapterWrapper.wrapped links recursively and returns the first ExpandableAdapter found,
 * or null once the chain reaches null or any other adapter type.
 */
package app.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.expandable.ExpandableAdapter;
import app.recycler.AdapterWrapper;

public final class AdapterUtils {
    @Nullable
    public static Object unwrapExpandable(@Nullable RecyclerView.Adapter adapter) {
        if (ExpandableAdapter.class.isInstance(adapter)) {
            return ExpandableAdapter.class.cast(adapter);
        } else {
            return adapter instanceof AdapterWrapper ? unwrapExpandable(((AdapterWrapper) adapter).wrapped) : null;
        }
    }
}
