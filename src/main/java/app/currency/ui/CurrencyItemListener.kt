/*
 * Moves the single mark of a currency radio list to the chosen index and redraws only the two rows
 * that changed.
 */
package app.currency.ui

import geo.country.BooleanEnum
import selection.CurrencySelectListener

/**
 * The row listener of a currency radio list (R8 group; kind 1: CurrencyListFragment2): the chosen
 * row takes the mark from the row that had it.
 */
class CurrencyItemListener(private val target: Any, private val kind: Int) : CurrencySelectListener {
    override fun onSelect(index: Int) {
        val fragment = target as CurrencyListFragment2
        val items = fragment.currencyRadioAdapter.items
        // Choosing the row that is already marked, or an index outside the list, changes nothing.
        if (index == fragment.selectedIndex || index !in items.indices) return
        // selectedIndex may point at no row yet, so the old mark is cleared only when it is in
        // range.
        if (fragment.selectedIndex in items.indices) {
            items[fragment.selectedIndex].isCheck = BooleanEnum.False
            fragment.currencyRadioAdapter.notifyItemChanged(fragment.selectedIndex)
        }
        items[index].isCheck = BooleanEnum.True
        fragment.currencyRadioAdapter.notifyItemChanged(index)
        // Recorded last, so the next choice knows which row to unmark.
        fragment.selectedIndex = index
    }
}
