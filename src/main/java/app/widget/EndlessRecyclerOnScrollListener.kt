package app.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list: once the list's last item shows (and the last page asked for has arrived, that is
 * the list grew), the next page is asked for through [onLoadMore]. A screen starts the first page
 * itself with onLoadMore(1) and calls [reset] when it starts over.
 */
abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    private var currentPage = 1
    private var previousTotal = 0
    private var loading = false

    /** Asks for [page] (1 = the first). Screens override this or [onLoadPage]. */
    open fun onLoadMore(page: Int) {
        onLoadPage(page)
    }

    /** The same request under the name some screens override. */
    open fun onLoadPage(page: Int) {}

    /** Starts paging over from the first page. */
    fun reset() {
        currentPage = 1
        previousTotal = 0
        loading = false
    }

    fun resetState() = reset()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val total = manager.itemCount
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && total > 0 && manager.findLastVisibleItemPosition() >= total - 1) {
            loading = true
            previousTotal = total
            currentPage++
            onLoadMore(currentPage)
        }
    }
}
