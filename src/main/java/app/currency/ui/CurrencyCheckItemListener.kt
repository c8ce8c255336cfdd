/*
 * Handles a click in the favourites' delete list by scanning every row, not just the clicked one,
 * so the delete button follows all the marks.
 */
package app.currency.ui

import android.view.View
import com.ixsalor.z7.R
import geo.country.BooleanEnum

/**
 * The row listener of the favourites' delete list (R8 group; kind 0: CurrencyCheckFragment): the
 * delete button shows while at least one favourite is marked.
 */
class CurrencyCheckItemListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as CurrencyCheckFragment
        val anyMarked = fragment.currencyCheckAdapter.items.any { it.isCheck == BooleanEnum.True }
        // INVISIBLE keeps the button's space, so the layout does not shift when it hides.
        fragment.view?.findViewById<View>(R.id.fragment_my_favorite_currency_delete_tv_delete)?.visibility =
            if (anyMarked) View.VISIBLE else View.INVISIBLE
    }
}
