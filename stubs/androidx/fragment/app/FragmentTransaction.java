// Stand-in for androidx.fragment:fragment's FragmentTransaction (an AAR, not served as a jar).
package androidx.fragment.app;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * A list of fragment operations that the manager runs together: at once for commitNow, on the
 * next main-loop turn (or when the activity starts) for commit.
 */
public class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        /** Fragments that a replace took out, so popping the back stack can put them back. */
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    @NonNull
    public FragmentTransaction add(@IdRes int containerViewId, @NonNull Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    @NonNull
    public FragmentTransaction add(@IdRes int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        return op(OP_ADD, containerViewId, fragment, tag);
    }

    @NonNull
    public FragmentTransaction replace(@IdRes int containerViewId, @NonNull Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    @NonNull
    public FragmentTransaction replace(@IdRes int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        return op(OP_REPLACE, containerViewId, fragment, tag);
    }

    @NonNull
    public FragmentTransaction remove(@NonNull Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    public int commitAllowingStateLoss() {
        return schedule();
    }

    public void commitNow() {
        checkOnce();
        manager.execute(this, false);
    }

    private FragmentTransaction op(int cmd, int containerViewId, Fragment fragment, String tag) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != manager) {
            throw new IllegalStateException("Fragment " + fragment + " is already attached to another FragmentManager");
        }
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mContainerId != 0 && fragment.mContainerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.mContainerId = containerViewId;
        }
        ops.add(new Op(cmd, fragment));
        return this;
    }

    private int schedule() {
        checkOnce();
        manager.enqueue(this);
        return addToBackStack ? manager.backStack.size() : -1;
    }

    private void checkOnce() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
    }
}
