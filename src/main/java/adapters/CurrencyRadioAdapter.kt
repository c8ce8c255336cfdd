/*
 * Draws currencies as radio rows: setItems replaces the list, and each row's flag and label come
 * from CurrencyRows while its mark follows the item's isCheck. The adapter never changes isCheck
 * itself; a tap only reports a position. For the mark to move, the listener has to update the
 * items and pass them back through setItems or notify the change.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.redeem.adapters.CurrencyRows
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import geo.country.BooleanEnum
import selection.CurrencySelectListener

/**
 * A list of currencies of which one is chosen (its mark is on). A tap on a row tells the listener
 * the row's position; the listener moves the choice.
 */
class CurrencyRadioAdapter(private val context: Context, private val listener: CurrencySelectListener) :
    RecyclerView.Adapter<CurrencyRadioAdapter.RadioHolder>() {

    val items = ArrayList<CurrencySymbolData>()

    /** Shows these currencies (the list is copied; its currencies are shared). */
    fun setItems(items: List<CurrencySymbolData>) {
        // Copying first keeps the contents even when the caller passes this adapter's own items
        // list, which clear() would otherwise empty before addAll.
        val copy = ArrayList(items)
        this.items.clear()
        this.items.addAll(copy)
        notifyDataSetChanged()
    }

    inner class RadioHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: AppCompatImageView = view.findViewById(R.id.holder_currency_radio_iv_flag)
        val label: TextView = view.findViewById(R.id.holder_currency_radio_tv_currency)
        val mark: AppCompatImageView = view.findViewById(R.id.holder_currency_radio_iv_radio)

        init {
            view.setOnClickListener {
                // Taps are dropped while the row has no settled adapter position, for example just
                // after notifyDataSetChanged.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onSelect(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RadioHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_currency_radio, parent, false))

    override fun onBindViewHolder(holder: RadioHolder, position: Int) {
        val item = items[position]
        CurrencyRows.bindCurrencyRow(context, item.currencyCode, item.currencySymbol, holder.label, holder.flag)
        // The selected state and the on/off drawable both follow isCheck; any value other than
        // BooleanEnum.True shows the row as off.
        holder.mark.isSelected = item.isCheck == BooleanEnum.True
        holder.mark.setImageResource(if (item.isCheck == BooleanEnum.True) R.drawable.ic_radio_on else R.drawable.ic_radio_off)
    }

    override fun getItemCount() = items.size
}
