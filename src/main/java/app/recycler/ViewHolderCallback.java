/*
 * Hooks a RecyclerView adapter can call for each holder and position: binding, attaching,
 * detaching, and a yes-or-no answer on recycling.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderCallback<VH extends RecyclerView.ViewHolder> {
    void bindItem(@NonNull VH holder, int position);

    boolean canRecycleItem(@NonNull VH holder, int position);

    void attachItem(@NonNull VH holder, int position);

    void detachItem(@NonNull VH holder, int position);
}
