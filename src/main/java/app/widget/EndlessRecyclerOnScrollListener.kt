/*
 * Tracks the list's item count across scroll callbacks. loading stays true from a request until
 * the count grows; while it is false, a downward scroll near the end increments currentPage and
 * calls onLoadMore.
 */
package app.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list as the user scrolls: when a downward scroll brings the last rows into view, the
 * next page is asked for with [onLoadMore]. A page is
 * asked for once; the next one only after the list has grown. [reset] starts again from page 1.
 */
abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {
    private var currentPage = 1
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val totalItemCount = layoutManager.itemCount
        // A count larger than the last one seen means the page arrived. If a page adds no rows,
        // loading stays true until reset.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // Upward scrolls and layout passes with dy 0 never ask for a page.
        if (dy <= 0 || loading) return
        // With 20 rows, a last visible position of 17 gives 19 >= 19, so page 2 is asked for; at
        // 16 it gives 18, which is not enough yet.
        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    /** Asks for the page [page] (1 is the first). */
    open fun onLoadMore(page: Int) {
    }

    /** Starts paging again from the first page. */
    fun reset() {
        currentPage = 1
        previousTotal = 0
        loading = true
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 2
    }
}
