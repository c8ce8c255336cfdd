package kotlinx.android.synthetic.main.fragment_redeem

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.ixsalor.z7.R

// The views of R.layout.fragment_redeem by id, as the retired kotlin-android-extensions plugin
// gave them to a fragment showing that layout.

val Fragment.fragment_redeem_ll_ad_area: LinearLayoutCompat get() = requireView().findViewById(R.id.fragment_redeem_ll_ad_area)
val Fragment.fr_edit_amount: AppCompatEditText get() = requireView().findViewById(R.id.fr_edit_amount)
val Fragment.fr_text_amount_format: TextView get() = requireView().findViewById(R.id.fr_text_amount_format)
val Fragment.fr_text_amount_dolor: TextView get() = requireView().findViewById(R.id.fr_text_amount_dolor)
val Fragment.fr_text_fee_rate: TextView get() = requireView().findViewById(R.id.fr_text_fee_rate)
val Fragment.fr_btn_exchange_record: View get() = requireView().findViewById(R.id.fr_btn_exchange_record)
val Fragment.fr_btn_submit: TextView? get() = view?.findViewById(R.id.fr_btn_submit)
val Fragment.fr_group_exchange_method: RadioGroup get() = requireView().findViewById(R.id.fr_group_exchange_method)
val Fragment.fr_rb_exchange_method_bank: RadioButton get() = requireView().findViewById(R.id.fr_rb_exchange_method_bank)
val Fragment.fr_text_exchange_method: TextView get() = requireView().findViewById(R.id.fr_text_exchange_method)
val Fragment.fr_text_no_wallet: TextView get() = requireView().findViewById(R.id.fr_text_no_wallet)
val Fragment.fr_layout_wallet: View get() = requireView().findViewById(R.id.fr_layout_wallet)
val Fragment.fr_image_icon: AppCompatImageView get() = requireView().findViewById(R.id.fr_image_icon)
val Fragment.fr_text_balance: TextView get() = requireView().findViewById(R.id.fr_text_balance)
val Fragment.fr_text_amount: TextView get() = requireView().findViewById(R.id.fr_text_amount)
val Fragment.fr_text_amount_usd: TextView get() = requireView().findViewById(R.id.fr_text_amount_usd)
