// Stand-in for androidx.fragment:fragment's FragmentManager (an AAR, not served as a jar).
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the fragments of one activity, runs their transactions and moves each one to its host's
 * state: created with the activity, its view made and put into its container when the activity
 * starts, resumed and paused with it, and torn down on removal or when the activity ends.
 */
public class FragmentManager {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    /** Fragments out of the screen while their back-stack entry waits to be popped. */
    private final ArrayList<Fragment> kept = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = this::executePendingTransactions;
    int state = INITIALIZING;
    private boolean executing;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    @NonNull
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        // A re-entrant call only returns false here; the library throws IllegalStateException
        // instead.
        if (executing) return false;
        boolean didSomething = false;
        while (!pending.isEmpty()) {
            FragmentTransaction transaction = pending.remove(0);
            execute(transaction, false);
            didSomething = true;
        }
        return didSomething;
    }

    @Nullable
    public Fragment findFragmentById(@IdRes int id) {
        // Searches only added fragments; the library then also looks through fragments still held
        // for its back stack, and so does its tag search below.
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (fragment.mContainerId == id) return fragment;
        }
        return null;
    }

    @Nullable
    public Fragment findFragmentByTag(@Nullable String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag.equals(fragment.mTag)) return fragment;
        }
        return null;
    }

    @NonNull
    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Undoes the last transaction put on the back stack; false when the stack is empty. */
    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) return false;
        execute(backStack.remove(backStack.size() - 1), true);
        return true;
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        handler.removeCallbacks(execPending);
        handler.post(execPending);
    }

    void execute(FragmentTransaction transaction, boolean pop) {
        executing = true;
        try {
            ArrayList<FragmentTransaction.Op> ops = new ArrayList<>(transaction.ops);
            if (pop) Collections.reverse(ops);
            // Fragments taken out by a transaction on the back stack keep their state (less their
            // views) until the stack is popped.
            boolean keep = !pop && transaction.addToBackStack;
            for (FragmentTransaction.Op op : ops) {
                Fragment fragment = op.fragment;
                switch (op.cmd) {
                    case FragmentTransaction.OP_ADD:
                        if (pop) removeFragment(fragment, false); else addFragment(fragment);
                        break;
                    case FragmentTransaction.OP_REMOVE:
                        if (pop) addFragment(fragment); else removeFragment(fragment, keep);
                        break;
                    case FragmentTransaction.OP_REPLACE:
                        if (pop) {
                            removeFragment(fragment, false);
                            for (Fragment old : op.removed) addFragment(old);
                        } else {
                            op.removed.clear();
                            for (Fragment old : new ArrayList<>(added)) {
                                if (old != fragment && old.mContainerId == fragment.mContainerId) {
                                    op.removed.add(old);
                                    removeFragment(old, keep);
                                }
                            }
                            addFragment(fragment);
                        }
                        break;
                    case FragmentTransaction.OP_HIDE:
                        setHidden(fragment, !pop);
                        break;
                    case FragmentTransaction.OP_SHOW:
                        setHidden(fragment, pop);
                        break;
                    default:
                        break;
                }
            }
            if (!pop && transaction.addToBackStack) backStack.add(transaction);
        } finally {
            executing = false;
        }
    }

    private void addFragment(Fragment fragment) {
        if (added.contains(fragment)) throw new IllegalStateException("Fragment already added: " + fragment);
        fragment.mFragmentManager = this;
        fragment.mHost = host;
        fragment.mRemoving = false;
        kept.remove(fragment);
        added.add(fragment);
        moveToState(fragment, state);
        if (fragment.mHasMenu) host.invalidateOptionsMenu();
    }

    private void removeFragment(Fragment fragment, boolean keepCreated) {
        if (!added.remove(fragment)) return;
        fragment.mRemoving = !keepCreated;
        if (keepCreated) kept.add(fragment);
        moveToState(fragment, keepCreated ? Math.min(state, CREATED) : INITIALIZING);
        if (fragment.mHasMenu) host.invalidateOptionsMenu();
    }

    private void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.mHidden == hidden) return;
        fragment.mHidden = hidden;
        if (fragment.mView != null) fragment.mView.setVisibility(hidden ? android.view.View.GONE : android.view.View.VISIBLE);
        fragment.onHiddenChanged(hidden);
    }

    void moveToState(Fragment fragment, int target) {
        while (fragment.mState < target) {
            switch (fragment.mState) {
                case INITIALIZING:
                    fragment.performCreate();
                    break;
                case CREATED:
                    fragment.performCreateView();
                    break;
                case VIEW_CREATED:
                    fragment.performStart();
                    break;
                default:
                    fragment.performResume();
                    break;
            }
        }
        while (fragment.mState > target) {
            switch (fragment.mState) {
                case RESUMED:
                    fragment.performPause();
                    break;
                case STARTED:
                    fragment.performStop();
                    break;
                case VIEW_CREATED:
                    fragment.performDestroyView();
                    break;
                default:
                    fragment.performDestroy();
                    break;
            }
        }
    }

    void dispatchState(int newState) {
        state = newState;
        if (newState < CREATED) {
            for (Fragment fragment : kept) moveToState(fragment, newState);
            kept.clear();
        }
        for (Fragment fragment : new ArrayList<>(added)) {
            if (added.contains(fragment)) moveToState(fragment, newState);
        }
    }

    void dispatchSaveInstanceState(Bundle outState) {
        for (Fragment fragment : added) {
            Bundle fragmentState = new Bundle();
            fragment.onSaveInstanceState(fragmentState);
            // Only the fragments' own bundles are saved, and nothing reads them back; the library
            // saves the whole manager state and restores the fragments from it.
            outState.putBundle("android:fragment:" + added.indexOf(fragment), fragmentState);
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.hasMenuShown()) {
                fragment.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.hasMenuShown()) {
                fragment.onPrepareOptionsMenu(menu);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.hasMenuShown() && fragment.onOptionsItemSelected(item)) return true;
        }
        return false;
    }
}
