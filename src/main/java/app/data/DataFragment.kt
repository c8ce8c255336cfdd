/*
 * Shows the calling-code list in a RecyclerView whose adapter reads TelDataStore.items directly
 * for both the count and each bound row. No copy of the list is held here. Every row hands its
 * clicks to one ClickDispatcher of kind 19, which is created once in onViewCreated.
 */
package app.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import app.mobile.TelDataStore
import com.ixsalor.z7.R

/**
 * The country-code list (TelDataStore.items). A row click (ClickDispatcher kind 19) takes the
 * row's calling code; opened from the mobile page (argument "data") it goes back there, otherwise
 * to the profile page.
 */
class DataFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_data
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = findCachedView(R.id.data_rv_list) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        // The adapter gets a single listener for all rows. Whatever handles kind 19 therefore has
        // to work out the tapped row from the clicked view, since nothing is captured per row.
        list.adapter = TelDataAdapter(ClickDispatcher(this, 19))
    }

    /** One row per country: name, calling code, all three answering the row click. */
    class TelDataAdapter(private val clickListener: View.OnClickListener) : RecyclerView.Adapter<TelDataAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.holder_tel_data_tv_name)
            val tel: TextView = view.findViewById(R.id.holder_tel_data_tv_tel)
            val flag: View = view.findViewById(R.id.holder_tel_data_iv_flag)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.holder_tel_data, parent, false))
            // Listeners are attached once per created holder, not on each bind, so a recycled
            // holder keeps them. The flag view is wired for clicks here, but binding sets nothing
            // on it.
            holder.name.setOnClickListener(clickListener)
            holder.tel.setOnClickListener(clickListener)
            holder.flag.setOnClickListener(clickListener)
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Indexes the same list that getItemCount measures. With three countries, positions 0
            // to 2 map to items 0 to 2.
            val item = TelDataStore.items[position]
            holder.name.text = item.name
            // The plus sign is added at display time, so a countryCode of 82 shows as +82.
            holder.tel.text = "+" + item.countryCode
        }

        override fun getItemCount(): Int = TelDataStore.items.size
    }
}
