package app.currency.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsalor.z7.R

/** The redeem page's notice: why the typed amount cannot be redeemed, with an OK button. */
class RedeemDialog(context: Context, message: String) : Dialog(context) {
    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        content.addView(TextView(context).apply {
            id = R.id.redeem_dialog_tv_message
            text = message
        })
        content.addView(Button(context).apply {
            text = context.getString(R.string.SPLZ_AP_00167)
            gravity = Gravity.CENTER
            setOnClickListener { dismiss() }
        })
        setContentView(content)
    }
}
