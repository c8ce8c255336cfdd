package app.redeem.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.state.StateHolder
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import geo.country.BooleanEnum
import java.util.Collections

/**
 * The favourite currencies in the user's order. Rows are dragged to a new place ([move]); a tap
 * marks a row as selected and [selectionHolder] then gets True. The page's click listener serves
 * the page's buttons.
 */
class FavoriteCurrencyAdapter(private val context: Context, val clickListener: View.OnClickListener) :
    RecyclerView.Adapter<FavoriteCurrencyAdapter.FavoriteHolder>() {

    @JvmField
    val items = ArrayList<CurrencySymbolData>()

    /** True after a row has been selected. */
    @JvmField
    val selectionHolder = StateHolder(BooleanEnum.False)

    /** Shows these currencies (the list is copied; its currencies are shared). */
    fun setItems(items: List<CurrencySymbolData>) {
        val copy = ArrayList(items)
        this.items.clear()
        this.items.addAll(copy)
        notifyDataSetChanged()
    }

    /** Moves the row at [from] to [to]. */
    fun move(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) Collections.swap(items, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(items, i, i - 1)
        }
        notifyItemMoved(from, to)
    }

    inner class FavoriteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: AppCompatImageView = view.findViewById(R.id.holder_favorite_currency_iv_flag)
        val label: TextView = view.findViewById(R.id.holder_favorite_currency_tv_currency)
        val mark: AppCompatImageView = view.findViewById(R.id.holder_favorite_currency_iv_check)

        init {
            view.setOnClickListener {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[position]
                item.selected = if (item.selected == BooleanEnum.True) BooleanEnum.False else BooleanEnum.True
                notifyItemChanged(position)
                if (item.selected == BooleanEnum.True) selectionHolder.setValue(BooleanEnum.True)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FavoriteHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_favorite_currency, parent, false))

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) {
        val item = items[position]
        bindCurrencyRow(context, item.code, item.symbol, holder.label, holder.flag)
        holder.mark.setImageResource(if (item.selected == BooleanEnum.True) R.drawable.ic_check_on else R.drawable.ic_check_off)
    }

    override fun getItemCount() = items.size
}
