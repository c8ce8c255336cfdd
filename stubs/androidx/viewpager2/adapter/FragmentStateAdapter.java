// Stand-in for androidx.viewpager2:viewpager2's FragmentStateAdapter (an AAR, not served as a jar).
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages that are fragments: each page is an empty container, and binding it puts the page's
 * fragment (made once per item id by createFragment, tagged "f" + id) into that container through
 * the FragmentManager, as soon as the container is part of the activity's views.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentManager fragmentManager;

    /**
     * The lifecycle argument is ignored and stable ids are never turned on here, unlike the
     * library, which watches the lifecycle to manage its fragments and calls
     * setHasStableIds(true).
     */
    public FragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public final FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        String tag = "f" + getItemId(position);
        FrameLayout container = (FrameLayout) holder.itemView;
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null && existing.getId() == container.getId()) return;
        if (existing != null) fragmentManager.beginTransaction().remove(existing).commitNow();
        Fragment fragment = createFragment(position);
        if (container.getRootView().findViewById(android.R.id.content) != null) {
            fragmentManager.beginTransaction().add(container.getId(), fragment, tag).commitNow();
        } else {
            // Not in the activity's views yet (for example inside a fragment view still being made).
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        fragmentManager.beginTransaction().add(container.getId(), fragment, tag).commitNow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final void onViewRecycled(@NonNull FragmentViewHolder holder) {
        // Fragments are removed without keeping their saved state in this stub, unlike the
        // library, which saves the state of pages still in the adapter and restores it when they
        // are bound again.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == holder.itemView.getId()) {
                fragmentManager.beginTransaction().remove(fragment).commitNow();
            }
        }
    }

    /** A page: the container its fragment's view goes into. */
    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(@NonNull FrameLayout container) {
            super(container);
        }
    }
}
