/*
 * Base view holder that keeps its expand state in a final ExpandState object starting at 0, and
 * reads and writes that object's value for the ExpandableHolder getter and setter.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.expandable.ExpandState;
import app.expandable.ExpandableHolder;

public abstract class ExpandableViewHolder extends ViewHolder implements ExpandableHolder {
    public final ExpandState state;

    public ExpandableViewHolder(@NonNull View itemView) {
        super(itemView);
        this.state = new ExpandState(0);
    }

    @Override
    public final void setState(int state) {
        this.state.value = state;
    }

    @Override
    public final int getState() {
        return this.state.value;
    }
}
