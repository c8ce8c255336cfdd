/*
 * Requests the feed with retries and lets ItemListParser store the reply in HomeCache.
 * FeedAdapter's list is then rebuilt from that cache, with each title and subtitle expanded by
 * ContentTemplate. One ClickDispatcher of kind 3 serves both the rows and the top button. A
 * non-cancelable progress dialog and the layout's spinner cover each request until the reply
 * arrives.
 */
package app.feed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import app.feed.adapter.FeedAdapter
import app.home2.ContentTemplate
import app.home2.HomeCache
import app.home2.ItemListParser
import app.rx.RequestBinder
import app.startup.ResultMapper
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import com.ixsalor.z7.business.announce.model.FeedData
import io.reactivex.rxjava3.core.Single
import single.ApiResult

/**
 * The news screen's feed: the server's feed items (ItemListParser keeps them in HomeCache, which
 * the XCash tab's ending list also shows), each opening its address when tapped. The top button
 * scrolls back to the first row.
 */
class FeedFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_feed
    override val hostActivity: BaseActivity get() = baseActivity()

    /**
     * Replaced on each request, and cleared on success or when the view is destroyed.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    lateinit var feedAdapter: FeedAdapter

    val refreshLayout: RefreshLayout get() = requireView().findViewById(R.id.feed_refresh)

    /**
     * Shared by every adapter row and the top button, so one kind 3 handler receives all of their
     * clicks.
     */
    private val clickListener = ClickDispatcher(this, 3)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedAdapter = FeedAdapter(clickListener)
        view.findViewById<RecyclerView>(R.id.feed_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = feedAdapter
        }
        view.findViewById<View>(R.id.feed_iv_top).setOnClickListener(clickListener)
        // Nothing is shown before the first reply, because showFeed runs only after the parser has
        // filled HomeCache.
        requestFeed()
    }

    fun requestFeed() {
        refreshLayout.startRefreshing()
        dismissDialog(loadingDialog)
        loadingDialog = Dialog(requireContext()).apply {
            setCancelable(false)
            setContentView(ProgressBar(context))
            show()
        }
        @Suppress("UNCHECKED_CAST")
        val retry = ResultMapper(FeedCounterFlowableFunction.INSTANCE, 2) as io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Flowable<Throwable>, org.reactivestreams.Publisher<*>>
        // RxJava's Single.retryWhen resubscribes each time that publisher emits. When the
        // publisher completes or fails, the Single ends, and its error goes to FeedErrorHandler.
        val request = ApiResult(androidx.constraintlayout.core.state.f.t).retryWhen(retry)
        disposables.add(RequestBinder.bind(request, FeedErrorHandler(this) as (Throwable) -> Unit) { reply: JsonObject ->
            dismissDialog(loadingDialog)
            loadingDialog = null
            refreshLayout.stopRefreshing()
            // The parser must run before showFeed, because showFeed reads only HomeCache.
            ItemListParser.instance.invoke(reply)
            showFeed()
        })
    }

    /** Shows the feed HomeCache holds, its texts filled from their values. */
    fun showFeed() {
        // The list is cleared and refilled whole, then redrawn by one notifyDataSetChanged. An
        // empty HomeCache leaves an empty list.
        feedAdapter.items.clear()
        for (item in HomeCache.items) {
            // Titles and subtitles are expanded here from their format and arguments, so the
            // adapter receives finished text, which it renders as HTML.
            feedAdapter.items.add(FeedData(
                ContentTemplate.formatTemplate(item.titleFormat, item.titleArgs),
                ContentTemplate.formatTemplate(item.subFormat, item.subArgs),
                item.imageUrl, item.highlighted, item.background, item.lendingUrl,
            ))
        }
        feedAdapter.notifyDataSetChanged()
    }

    fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        // Dismissed before super, so the dialog does not outlive the view.
        dismissDialog(loadingDialog)
        loadingDialog = null
        super.onDestroyView()
    }
}
