/*
 * Adds to ViewHolderCallback a bind step that receives an AdapterPosition together with an int
 * position.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface HeaderViewHolderCallback<VH extends RecyclerView.ViewHolder> extends ViewHolderCallback<VH> {
    void bindWithPosition(@NonNull AdapterPosition adapterPosition, int position);
}
