/*
 * Adds its spinner on the first start and afterwards only toggles its visibility, so repeated
 * starts never add a second spinner.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A list container that shows a spinner over its content while the list is being (re)loaded. */
class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val spinner = ProgressBar(context).apply { visibility = View.GONE }

    fun startRefreshing() {
        // parent is null only before the first add. The spinner is pinned top-centre, and since
        // FrameLayout draws later children on top, it appears over the list.
        if (spinner.parent == null) addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
        spinner.visibility = View.VISIBLE
    }

    fun stopRefreshing() {
        // Only hides the spinner, which stays attached for the next start. A stop before any start
        // just hides a view that was never added.
        spinner.visibility = View.GONE
    }
}
