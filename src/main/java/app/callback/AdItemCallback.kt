/*
 * Opens the landing URL of a home ad row, finding the row's position from the clicked view.
 */
package app.callback

import android.view.View
import app.home.HomeFragment
import app.util.IntentUtils
import app.views.DisposableUtils

/**
 * A click on a row of one of the home tab's ad lists (kind 4 the first list, kind 5 the fourth):
 * the row's ad landing opens. A row no longer bound to the list (position -1) is ignored.
 */
class AdItemCallback(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = target as HomeFragment
        // A view outside any row ends the click silently.
        val position = DisposableUtils.findViewHolder(v)?.adapterPosition ?: return
        if (position == -1) return
        // Any kind other than 5 reads the first list's adapter.
        val adapter = if (kind == 5) fragment.homeAdAdapterFourth else fragment.homeAdAdapterFirst
        IntentUtils.openUrl(fragment.baseActivity(), adapter.getAd(position).lendingUrl)
    }
}
