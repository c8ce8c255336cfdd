package app.callback

import android.view.View
import app.home.HomeFragment
import app.util.IntentUtils
import app.views.DisposableUtils

/**
 * A click on a row of the home tab's fourth ad list (kind 5): the row's ad landing opens. A row
 * no longer bound to the list (position -1) is ignored.
 */
class AdItemAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = target as HomeFragment
        val position = DisposableUtils.findViewHolder(v)?.adapterPosition ?: return
        if (position == -1) return
        IntentUtils.openUrl(fragment.baseActivity(), fragment.homeAdAdapterFourth.getAd(position).lendingUrl)
    }
}
