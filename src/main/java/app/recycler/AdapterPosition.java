/*
 * Mutable adapter-and-position pair; starts with no adapter and position -1.
 */
package app.recycler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterPosition {
    @Nullable
    public RecyclerView.Adapter adapter;
    public int position = -1;
}
