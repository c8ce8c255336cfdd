// Stand-in for advrecyclerview's expandable item adapter type, under the name app/adapter uses.
package app.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Groups, each with its children; ExpandableItemManager lays them out as one list.
 */
public interface ExpandableAdapter<GVH extends ViewHolder, CVH extends ViewHolder> {
    int getGroupCount();

    int getChildCount(int groupPosition);

    GVH onCreateGroupViewHolder(ViewGroup parent);

    CVH onCreateChildViewHolder(ViewGroup parent);

    void onBindGroupViewHolder(ViewHolder holder, int groupPosition);

    void onBindChildViewHolder(ViewHolder holder, int groupPosition, int childPosition);

    void onExpandStart();

    void onExpandEnd();

    void onCollapseStart();

    void onCollapseEnd();

    /** The manager lets go of this adapter. */
    void onDetach();
}
