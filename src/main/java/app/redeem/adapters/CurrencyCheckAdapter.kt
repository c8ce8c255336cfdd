package app.redeem.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import geo.country.BooleanEnum

/**
 * A list of currencies, each with a check mark. A tap on a row turns its mark over and then tells
 * the listener, with the row's view tagged with its currency.
 */
class CurrencyCheckAdapter(private val context: Context, private val listener: View.OnClickListener) :
    RecyclerView.Adapter<CurrencyCheckAdapter.CheckHolder>() {

    @JvmField
    val items = ArrayList<CurrencySymbolData>()

    /** Shows these currencies (the list is copied). */
    fun setItems(items: List<CurrencySymbolData>) {
        val copy = ArrayList(items)
        this.items.clear()
        this.items.addAll(copy)
        notifyDataSetChanged()
    }

    inner class CheckHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: AppCompatImageView = view.findViewById(R.id.holder_currency_check_iv_flag)
        val label: TextView = view.findViewById(R.id.holder_currency_check_tv_currency)
        val mark: AppCompatImageView = view.findViewById(R.id.holder_currency_check_iv_check)

        init {
            view.setOnClickListener { row ->
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[position]
                item.checked = if (item.checked == BooleanEnum.True) BooleanEnum.False else BooleanEnum.True
                notifyItemChanged(position)
                row.tag = item
                listener.onClick(row)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_currency_check, parent, false))

    override fun onBindViewHolder(holder: CheckHolder, position: Int) {
        val item = items[position]
        holder.itemView.tag = item
        bindCurrencyRow(context, item.code, item.symbol, holder.label, holder.flag)
        holder.mark.isSelected = item.checked == BooleanEnum.True
        holder.mark.setImageResource(if (item.checked == BooleanEnum.True) R.drawable.ic_check_on else R.drawable.ic_check_off)
    }

    override fun getItemCount() = items.size
}
