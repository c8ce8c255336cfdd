// Stand-in for androidx.fragment:fragment's Fragment (an AAR, not served as a jar).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A part of an activity's screen. Its FragmentManager calls the perform* steps below as it moves
 * the fragment through its states; each step calls the fragment's own callback and then moves the
 * fragment's Lifecycle.
 */
public class Fragment implements LifecycleOwner {
    int mState = FragmentManager.INITIALIZING;
    FragmentManager mFragmentManager;
    FragmentActivity mHost;
    Bundle mArguments;
    String mTag;
    int mContainerId;
    ViewGroup mContainer;
    View mView;
    boolean mHidden;
    boolean mRemoving;
    boolean mHasMenu;
    private boolean mCalled;
    @LayoutRes
    private final int mContentLayoutId;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public Fragment() {
        this(0);
    }

    public Fragment(@LayoutRes int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public void setArguments(@Nullable Bundle args) {
        mArguments = args;
    }

    @Nullable
    public final Bundle getArguments() {
        return mArguments;
    }

    @NonNull
    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    @Nullable
    public Context getContext() {
        return mHost;
    }

    @NonNull
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    @NonNull
    public final Resources getResources() {
        return requireContext().getResources();
    }

    @NonNull
    public final String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    @NonNull
    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    @Nullable
    public View getView() {
        return mView;
    }

    @NonNull
    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public final int getId() {
        return mContainerId;
    }

    public final boolean isAdded() {
        return mHost != null && mFragmentManager != null && mFragmentManager.added.contains(this);
    }

    public final boolean isResumed() {
        return mState >= FragmentManager.RESUMED;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (mHasMenu != hasMenu) {
            mHasMenu = hasMenu;
            if (isAdded() && !mHidden) mHost.invalidateOptionsMenu();
        }
    }

    boolean hasMenuShown() {
        return mHasMenu && !mHidden && mState >= FragmentManager.CREATED;
    }

    public void startActivity(@NonNull Intent intent) {
        requireActivity().startActivity(intent);
    }

    // ---- callbacks ----

    public void onAttach(@NonNull Context context) {
        mCalled = true;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        mCalled = true;
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mContentLayoutId != 0 ? inflater.inflate(mContentLayoutId, container, false) : null;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(@NonNull Menu menu) {
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return false;
    }

    // ---- state moves, called by FragmentManager ----

    private void checkCalled(String method) {
        // The library throws SuperNotCalledException here, not IllegalStateException.
        if (!mCalled) throw new IllegalStateException("Fragment " + this + " did not call through to super." + method + "()");
    }

    void performCreate() {
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        mCalled = false;
        onAttach(mHost);
        checkCalled("onAttach");
        mCalled = false;
        // Saved state is always null here, so a fragment never gets back what onSaveInstanceState
        // stored; the library passes the saved fragment state.
        onCreate(null);
        checkCalled("onCreate");
        mState = FragmentManager.CREATED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performCreateView() {
        if (mContainerId != 0) {
            mContainer = mHost.findViewById(mContainerId);
            if (mContainer == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(mContainerId)
                        + " for fragment " + this);
            }
        }
        // Saved state is null here too, as it is for onViewCreated below.
        mView = onCreateView(getLayoutInflater(), mContainer, null);
        mState = FragmentManager.VIEW_CREATED;
        if (mView != null) {
            if (mHidden) mView.setVisibility(View.GONE);
            if (mContainer != null) mContainer.addView(mView);
            onViewCreated(mView, null);
        }
    }

    void performStart() {
        mCalled = false;
        onStart();
        checkCalled("onStart");
        mState = FragmentManager.STARTED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    void performResume() {
        mCalled = false;
        onResume();
        checkCalled("onResume");
        mState = FragmentManager.RESUMED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    void performPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mCalled = false;
        onPause();
        checkCalled("onPause");
        mState = FragmentManager.STARTED;
    }

    void performStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mCalled = false;
        onStop();
        checkCalled("onStop");
        mState = FragmentManager.VIEW_CREATED;
    }

    void performDestroyView() {
        mCalled = false;
        onDestroyView();
        checkCalled("onDestroyView");
        if (mView != null && mContainer != null) mContainer.removeView(mView);
        mView = null;
        mContainer = null;
        mState = FragmentManager.CREATED;
    }

    void performDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mCalled = false;
        onDestroy();
        checkCalled("onDestroy");
        mCalled = false;
        onDetach();
        checkCalled("onDetach");
        mState = FragmentManager.INITIALIZING;
        if (mRemoving) {
            mHost = null;
            mFragmentManager = null;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (mTag != null ? " tag=" + mTag : "") + "}";
    }
}
