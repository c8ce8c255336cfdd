package app.redeem.adapters

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.lotto.LottoCodeEnum
import com.bumptech.glide.Glide
import com.ixsalor.z7.R
import text.StringResolver

/** Fills a currency row's label and flag: "Code(symbol)", or the localized names of All and Lotto. */
internal fun bindCurrencyRow(context: Context, code: String, symbol: String, label: TextView, flag: ImageView?) {
    when (code) {
        LottoCodeEnum.All.codeId -> label.text = StringResolver.resolve(context, R.string.SPLZ_PR_00101, context.getString(R.string.SPLZ_PR_00101))
        LottoCodeEnum.Lotto.codeId -> label.text = StringResolver.resolve(context, R.string.SPLZ_PR_00244, context.getString(R.string.SPLZ_PR_00244))
        else -> label.text = StringResolver.resolve(context, R.string.SPLZ_AP_00326, context.getString(R.string.SPLZ_AP_00326))
            .replace("_value1_", code).replace("_value2_", symbol)
    }
    if (flag != null) {
        Glide.with(context).load(context.getString(R.string.path_country_flag_url) + code + ".png").fitCenter().into(flag)
    }
}
