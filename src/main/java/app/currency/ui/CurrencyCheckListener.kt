/*
 * Keeps the filter's marks consistent after a row's check changes, then redraws the list that
 * holds the clicked view.
 */
package app.currency.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lotto.LottoCodeEnum
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import geo.country.BooleanEnum

/**
 * The row listener of the redeem-history filter (CurrencyListFragment3): "All" and the single
 * currencies exclude each other, so marking All clears the others and marking a currency clears
 * All; with nothing marked, All is marked again.
 */
class CurrencyCheckListener(private val fragment: CurrencyListFragment3) : View.OnClickListener {
    override fun onClick(view: View) {
        // Rows without a CurrencySymbolData tag are ignored.
        val marked = view.tag as? CurrencySymbolData ?: return
        val items = fragment.currencyList
        if (items.isEmpty()) return
        // The first item is taken to be All.
        val all = items[0]
        if (marked.currencyCode == LottoCodeEnum.All.codeId) {
            // Unmarking All clears nothing here; the check below marks All again if nothing else
            // is marked.
            if (marked.isCheck == BooleanEnum.True) items.drop(1).forEach { it.isCheck = BooleanEnum.False }
        } else if (marked.isCheck == BooleanEnum.True) {
            all.isCheck = BooleanEnum.False
        }
        // For example, with only EUR marked, unmarking EUR leaves nothing marked, so All is marked
        // again.
        if (items.none { it.isCheck == BooleanEnum.True }) all.isCheck = BooleanEnum.True
        // The list's adapter shows copies of the same currencies.
        (view.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
    }
}
