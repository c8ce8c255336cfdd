package kotlinx.android.synthetic.main.fragment_currency_calculator

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixsalor.z7.R

// The views of R.layout.fragment_currency_calculator by id, as the retired kotlin-android-extensions
// plugin gave them to a fragment showing that layout.

val Fragment.AutoLinkTextView: TextView get() = requireView().findViewById(R.id.AutoLinkTextView)
val Fragment.fragment_x_cash_to_currency_calc_ll_ad_area: LinearLayoutCompat get() = requireView().findViewById(R.id.fragment_x_cash_to_currency_calc_ll_ad_area)
val Fragment.rvCurrencies: RecyclerView get() = requireView().findViewById(R.id.rvCurrencies)
val Fragment.ivCalculated: AppCompatEditText get() = requireView().findViewById(R.id.ivCalculated)
val Fragment.ivAmount: TextView get() = requireView().findViewById(R.id.ivAmount)
val Fragment.clXcash: View get() = requireView().findViewById(R.id.clXcash)
val Fragment.tvXcash: TextView get() = requireView().findViewById(R.id.tvXcash)
val Fragment.flagImageView: AppCompatImageView get() = requireView().findViewById(R.id.flagImageView)
val Fragment.symbolString: TextView get() = requireView().findViewById(R.id.symbolString)
val Fragment.currencyName: TextView get() = requireView().findViewById(R.id.currencyName)
val Fragment.rateCurrencyName: TextView get() = requireView().findViewById(R.id.rateCurrencyName)
