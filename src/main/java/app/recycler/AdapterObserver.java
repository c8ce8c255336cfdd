/*
 * Relays a RecyclerView adapter's change notifications to a Listener while holding both the
 * listener and the adapter only weakly, so registering it keeps neither alive. Each callback reads
 * both references and forwards its arguments unchanged only when neither has been collected;
 * otherwise the event is dropped silently. The two range-changed overloads map to separate
 * listener methods, the payload variant to onPayloadChanged.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Weak so that the adapter, which keeps its registered observers, does not keep the listener
     * alive through this observer.
     */
    public final WeakReference<Listener> listenerRef;
    /**
     * Checked on each event although the listener never receives it; once the adapter is collected
     * every event is dropped.
     */
    public final WeakReference<RecyclerView.Adapter> adapterRef;
    public final Object extra;

    public interface Listener {
        void onChanged2();

        void onRangeChanged(int positionStart, int itemCount);

        void onPayloadChanged(int positionStart, int itemCount, @Nullable Object payload);

        void onRangeInserted(int positionStart, int itemCount);

        void onRangeRemoved(int positionStart, int itemCount);

        void onRangeMoved(int fromPosition, int toPosition, int itemCount);
    }

    public AdapterObserver(@NonNull Listener listener, @NonNull RecyclerView.Adapter adapter) {
        listenerRef = new WeakReference<>(listener);
        adapterRef = new WeakReference<>(adapter);
        extra = null;
    }

    @Override
    public final void onChanged() {
        // Both references are read into locals first so neither can be collected between the null
        // check and the call.
        Listener listener = listenerRef.get();
        RecyclerView.Adapter adapter = adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onChanged2();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        Listener listener = listenerRef.get();
        RecyclerView.Adapter adapter = adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        Listener listener = listenerRef.get();
        RecyclerView.Adapter adapter = adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        Listener listener = listenerRef.get();
        RecyclerView.Adapter adapter = adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        Listener listener = listenerRef.get();
        RecyclerView.Adapter adapter = adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onRangeMoved(fromPosition, toPosition, itemCount);
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        Listener listener = listenerRef.get();
        RecyclerView.Adapter adapter = adapterRef.get();
        if (listener != null && adapter != null) {
            listener.onPayloadChanged(positionStart, itemCount, payload);
        }
    }
}
