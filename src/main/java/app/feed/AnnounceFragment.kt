/*
 * Loads notices a page at a time through RemoteFetch, and NoticeListSuccessHandler and
 * NoticeErrorHandler receive the reply. The mode decides whether a page replaces the adapter's
 * rows or extends them. Each request is covered by a non-cancelable progress dialog, which is
 * dropped when the view is destroyed. A subscription to AnnounceReadState raises the stored read
 * mark and never lowers it.
 */
package app.feed

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnnounceAdapter
import app.announce.AnnounceLendingTp
import app.base.BaseActivity
import app.base.BaseFragment
import app.request.RemoteFetch
import app.rx.RequestBinder
import app.settings.AppPreferences
import app.widget.EndlessRecyclerOnScrollListener
import announce.AnnounceReadState
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import io.reactivex.rxjava3.core.Single

/**
 * The news page: the server's notices, newest first, ten a page; scrolling to the end asks for the
 * next page. The highest notice number seen becomes the read mark (kept in the preferences), which
 * the main screen's news icon compares with the newest notice.
 */
class AnnounceFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_announce
    override val hostActivity: BaseActivity get() = baseActivity()

    /**
     * The one progress dialog on screen. Each new request dismisses the previous dialog before
     * showing its own, and onDestroyView clears it.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    /** The highest notice number of the first page (NoticeListSuccessHandler keeps it). */
    @JvmField
    var lastNoticeNo: Long = 0

    lateinit var announceAdapter: AnnounceAdapter

    /**
     * Set in onViewCreated. A reload touches this listener, so calling requestNotices before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    /**
     * Looked up on every access through requireView, so reading it before the view exists or after
     * it is destroyed throws IllegalStateException.
     */
    val refreshLayout: RefreshLayout get() = requireView().findViewById(R.id.announce_refresh)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives the stored read mark at creation. Each tapped notice passes its
        // landing type and url on to openLanding.
        announceAdapter = AnnounceAdapter(AppPreferences.INSTANCE.announceCheckTimestamp) { openLanding(it.lendingTp, it.lendingUrl) }
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            // Pages requested by the endless listener always append, using the page number the
            // listener supplies.
            override fun onLoadMore(page: Int) = requestNotices(page, MODE_APPEND)
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = announceAdapter
        }
        // The read mark (the holder the main screen's icon reads, AnnounceReadState.lastReadTime)
        // follows the highest notice number shown, and is kept for the next start.
        disposables.add(AnnounceReadState.lastReadTime.subject.subscribe { readNo ->
            if (readNo > AppPreferences.INSTANCE.announceCheckTimestamp) AppPreferences.INSTANCE.announceCheckTimestamp = readNo
        })
        // The first load asks for page 1 in reload mode, which resets the endless listener and
        // starts the spinner before any data arrives.
        requestNotices(1, MODE_RELOAD)
    }

    /** Asks for the notice page [page]; [mode] 1 replaces the list, any other value appends. */
    fun requestNotices(page: Int, mode: Int) {
        // Only a reload resets the endless listener and shows the spinner; an append leaves both
        // as they are.
        if (mode == MODE_RELOAD) {
            endlessRecyclerOnScrollListener.reset()
            refreshLayout.startRefreshing()
        }
        // Dismissing before replacing means overlapping requests never leave an older dialog on
        // screen with no reference left to close it.
        dismissDialog(loadingDialog)
        loadingDialog = Dialog(requireContext()).apply {
            // Back cannot dismiss it, so it stays until something dismisses loadingDialog or the
            // view is destroyed.
            setCancelable(false)
            setContentView(ProgressBar(context))
            show()
        }
        // Single.create takes RemoteFetch(page, 0) as its subscribe source. The casts let the
        // handler objects stand in for typed Kotlin lambdas. The disposable joins disposables.
        @Suppress("UNCHECKED_CAST")
        disposables.add(RequestBinder.bind(
            Single.create(RemoteFetch(page, 0)) as Single<JsonObject>,
            NoticeErrorHandler(this) as (Throwable) -> Unit,
            NoticeListSuccessHandler(this, mode) as (JsonObject) -> Unit,
        ))
    }

    fun dismissDialog(dialog: Dialog?) {
        // Accepts null, so callers can pass the field whether or not a dialog was ever shown.
        dialog?.dismiss()
    }

    /**
     * Gives the handler classes, which sit outside this class, a public path to the cached view
     * lookup.
     */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    private fun openLanding(type: AnnounceLendingTp, url: String) {
        // Internal landings open in the host's web view and external ones through ACTION_VIEW. Any
        // other type ignores the tap. ACTION_VIEW throws ActivityNotFoundException if no app can
        // handle the url.
        when (type) {
            AnnounceLendingTp.WebInternal -> baseActivity().openWebView(url)
            AnnounceLendingTp.WebExternal -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Dismissed before super, so the dialog does not outlive the view it was shown for.
        dismissDialog(loadingDialog)
        loadingDialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Only MODE_RELOAD is ever compared. Any other value, MODE_APPEND included, appends.
         */
        const val MODE_RELOAD = 1
        const val MODE_APPEND = 2
    }
}
