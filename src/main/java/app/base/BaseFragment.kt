/*
 * Gives every page a layout inflated from layoutId, a way to its BaseActivity host, a cache of
 * views and two sets of subscriptions. When the view goes, the sets are cleared rather than
 * disposed, so they take new subscriptions when the view is made again. Pages reach the host's
 * state holders through baseActivity(), as setTitle does with the title holder.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the app's pages: a fragment that shows [layoutId] inside its host screen ([hostActivity],
 * a BaseActivity) and keeps its subscriptions in [disposables] until its view is gone.
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    /** The screen hosting this page, as the page needs it. */
    abstract val hostActivity: BaseActivity

    val disposables = CompositeDisposable()

    private val viewCache = HashMap<Int, View>()

    /**
     * Throws if the page is not attached, and ClassCastException if its host is not a
     * BaseActivity.
     */
    fun baseActivity(): BaseActivity = requireActivity() as BaseActivity

    /** The same host screen, as Java callers read it (getBaseActivity()). */
    val baseActivity: BaseActivity get() = baseActivity()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onDestroyView() {
        disposables.clear()
        resumedDisposables.clear()
        viewCache.clear()
        super.onDestroyView()
    }

    /** Looks a view of the page up once and keeps it while the view lives. */
    open fun findCachedView(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    /** Drops one subscription of the page. */
    fun dispose(disposable: Disposable?) {
        // CompositeDisposable.remove disposes what it removes. One that was never added is
        // disposed directly, and null is ignored.
        disposable?.let { if (!disposables.remove(it)) it.dispose() }
    }

    /** Shows the string [titleId] as the host screen's title. */
    fun setTitle(titleId: Int) {
        // The host's title subscription skips 0, so setTitle(0) leaves the title as it is.
        baseActivity().titleSubject.value = titleId
    }

    /** Fills the ad area with its placeholder layout until the ad arrives. */
    fun showAdShimmer(container: ViewGroup, shimmerLayoutId: Int) {
        container.removeAllViews()
        // A zero id leaves the container empty.
        if (shimmerLayoutId != 0) layoutInflater.inflate(shimmerLayoutId, container, true)
    }

    /** The subscriptions a page holds while it is in front (pages clear them on pause and resume), kept apart from its requests, which a resume must not cancel. */
    fun pauseDisposables(): CompositeDisposable = resumedDisposables

    private val resumedDisposables = CompositeDisposable()
}
