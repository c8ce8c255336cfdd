/*
 * An ItemTouchHelper callback that allows vertical drags only and no swipe directions; each drag
 * step hands the from and to adapter positions to FavoriteCurrencyAdapter.move.
 */
package adapters

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.redeem.adapters.FavoriteCurrencyAdapter

/** Lets the favourite rows be dragged up and down to a new place (by a long press). */
class FavoriteCurrencyTouchCallback(private val adapter: FavoriteCurrencyAdapter) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.move(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true confirms the move, so the next drag step starts from the new position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
