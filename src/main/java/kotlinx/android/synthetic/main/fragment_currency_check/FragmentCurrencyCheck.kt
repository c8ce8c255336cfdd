package kotlinx.android.synthetic.main.fragment_currency_check

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixsalor.z7.R

// The views of R.layout.fragment_currency_check by id, as the retired kotlin-android-extensions
// plugin gave them to a fragment showing that layout (null while the fragment has no view).

val Fragment.linearLayoutNativeAd: LinearLayoutCompat? get() = view?.findViewById(R.id.linearLayoutNativeAd)
val Fragment.tvSelectAll: TextView get() = requireView().findViewById(R.id.tvSelectAll)
val Fragment.rvCurrencies: RecyclerView get() = requireView().findViewById(R.id.rvCurrencies)
