// Stand-in for advrecyclerview's expandable item manager and its wrapper adapter, under a name of
// the app/expandable folder: it shows an ExpandableAdapter's groups as one list and expands and
// collapses them.
package app.expandable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.BitSet;

import app.recycler.AdapterWrapper;

public final class ExpandableItemManager extends AdapterWrapper {
    private static final int GROUP_VIEW = 0;
    private static final int CHILD_VIEW = 1;
    private final ExpandableAdapter expandable;
    private final BitSet expanded = new BitSet();

    /**
     * The manager here is itself the adapter handed to RecyclerView, built straight around the
     * wrapped one; advrecyclerview's manager is a separate object that makes its wrapper through
     * createWrappedAdapter.
     */
    public <A extends RecyclerView.Adapter & ExpandableAdapter> ExpandableItemManager(A adapter) {
        super(adapter);
        expandable = adapter;
    }

    /** Shows the group's children below it; false when it was already expanded. */
    public boolean expandGroup(int groupPosition) {
        if (expanded.get(groupPosition)) {
            return false;
        }
        expandable.onExpandStart();
        expanded.set(groupPosition);
        int flat = flatGroupPosition(groupPosition);
        notifyItemChanged(flat);
        notifyItemRangeInserted(flat + 1, expandable.getChildCount(groupPosition));
        expandable.onExpandEnd();
        return true;
    }

    /** Hides the group's children; false when it was already collapsed. */
    public boolean collapseGroup(int groupPosition) {
        if (!expanded.get(groupPosition)) {
            return false;
        }
        expandable.onCollapseStart();
        int flat = flatGroupPosition(groupPosition);
        expanded.clear(groupPosition);
        notifyItemChanged(flat);
        notifyItemRangeRemoved(flat + 1, expandable.getChildCount(groupPosition));
        expandable.onCollapseEnd();
        return true;
    }

    private int flatGroupPosition(int groupPosition) {
        int flat = 0;
        for (int group = 0; group < groupPosition; group++) {
            flat += 1 + (expanded.get(group) ? expandable.getChildCount(group) : 0);
        }
        return flat;
    }

    /** {group, child} of a list position; child is -1 for the group row itself. */
    private int[] locate(int position) {
        int flat = 0;
        for (int group = 0; group < expandable.getGroupCount(); group++) {
            if (position == flat) {
                return new int[]{group, -1};
            }
            int children = expanded.get(group) ? expandable.getChildCount(group) : 0;
            if (position <= flat + children) {
                return new int[]{group, position - flat - 1};
            }
            flat += 1 + children;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public int getItemCount() {
        return flatGroupPosition(expandable.getGroupCount());
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP_VIEW : CHILD_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == GROUP_VIEW ? expandable.onCreateGroupViewHolder(parent) : expandable.onCreateChildViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (holder instanceof ExpandableHolder) {
            // Only the group, child and expanded flags are passed here; advrecyclerview also flags
            // a change of the expanded state.
            int state = at[1] < 0 ? ExpandableHolder.FLAG_GROUP : ExpandableHolder.FLAG_CHILD;
            ((ExpandableHolder) holder).setState(expanded.get(at[0]) ? state | ExpandableHolder.FLAG_EXPANDED : state);
        }
        if (at[1] < 0) {
            expandable.onBindGroupViewHolder(holder, at[0]);
        } else {
            expandable.onBindChildViewHolder(holder, at[0], at[1]);
        }
    }

    // The wrapped adapter reports its groups changed as a whole: the list is shown anew.
    @Override
    public void onChanged2() {
        notifyDataSetChanged();
    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
        notifyDataSetChanged();
    }

    @Override
    public void onPayloadChanged(int positionStart, int itemCount, Object payload) {
        notifyDataSetChanged();
    }

    @Override
    public void onRangeInserted(int positionStart, int itemCount) {
        notifyDataSetChanged();
    }

    @Override
    public void onRangeRemoved(int positionStart, int itemCount) {
        notifyDataSetChanged();
    }

    @Override
    public void onRangeMoved(int fromPosition, int toPosition, int itemCount) {
        notifyDataSetChanged();
    }
}
