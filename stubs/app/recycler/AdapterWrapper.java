// Stand-in for advrecyclerview's wrapper adapter base, under the name app/adapter uses.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter shown in place of another one (wrapped), told of the wrapped adapter's changes.
 */
public abstract class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterObserver.Listener {
    public final RecyclerView.Adapter wrapped;
    private final AdapterObserver observer;

    protected AdapterWrapper(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        observer = new AdapterObserver(this, wrapped);
        wrapped.registerAdapterDataObserver(observer);
    }
}
