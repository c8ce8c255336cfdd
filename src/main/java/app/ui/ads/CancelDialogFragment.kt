/*
 * Builds the stop-confirmation page. It copies the cached currency list into currencySymbols and
 * shows each entry as a check box row in a RecyclerView, with all changes going to one
 * CheckedChangeHandler. It sets the stop button's first visibility from the checked flags, then
 * wires the stop and cancel buttons.
 */
package app.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import app.currency.ui.CheckedChangeHandler
import app.network.callbacks.RedeemRateCache
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import geo.country.BooleanEnum

/**
 * The "stop here?" popup page: the currencies to keep, each with a check box (CheckedChangeHandler
 * shows the stop button once one is checked), the stop button (ClickListener kind 2: closes the
 * screen's popup and the screen) and the cancel button (ClickDispatcher kind 6).
 */
class CancelDialogFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_cancel_dialog
    override val hostActivity: BaseActivity get() = baseActivity()

    @JvmField
    val currencySymbols = ArrayList<CurrencySymbolData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is cleared first so that a recreated view does not append the cache's entries a
        // second time.
        currencySymbols.clear()
        currencySymbols.addAll(RedeemRateCache.currencySymbolList)
        val onChecked = CheckedChangeHandler(this, 1)
        view.findViewById<RecyclerView>(R.id.fragment_cancel_dialog_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount(): Int = currencySymbols.size
                // Every row uses the same holder_cancel_currency layout; the holder keeps no
                // fields, and each row looks up its CheckBox at bind time.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_cancel_currency, parent, false)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val box = holder.itemView.findViewById<CheckBox>(R.id.holder_cancel_currency_cb)
                    // The listener is removed before isChecked is set, so binding a recycled row
                    // does not report a change to the handler.
                    box.setOnCheckedChangeListener(null)
                    box.text = currencySymbols[position].currencyCode
                    box.isChecked = currencySymbols[position].isCheck == BooleanEnum.True
                    box.setOnCheckedChangeListener(onChecked)
                }
            }
        }
        view.findViewById<View>(R.id.fragment_cancel_dialog_tv_ok).apply {
            // INVISIBLE keeps the button's space in the layout; with no currency checked, for
            // example none of three, the button starts hidden.
            visibility = if (currencySymbols.any { it.isCheck == BooleanEnum.True }) View.VISIBLE else View.INVISIBLE
            // Inside apply, this is the View, so the fragment is named through
            // this@CancelDialogFragment.
            setOnClickListener(ClickListener(this@CancelDialogFragment, 2))
        }
        view.findViewById<View>(R.id.fragment_cancel_dialog_tv_cancel).setOnClickListener(ClickDispatcher(this, 6))
    }
}
