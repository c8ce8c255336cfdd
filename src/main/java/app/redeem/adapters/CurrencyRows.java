/*
 * One shared binder used by both currency adapters. All and Lotto are checked first and get their
 * own strings, every other code fills a template, and a flag image is loaded by code whenever a
 * flag view is given.
 */
package app.redeem.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsalor.z7.R;

import app.lotto.LottoCodeEnum;
import kotlin.text.StringsKt;
import text.StringResolver;

/** Fills a currency row's label and flag: "Code(symbol)", or the localized names of All and Lotto. */
public final class CurrencyRows {
    private CurrencyRows() {
    }

    public static void bindCurrencyRow(Context context, String code, String symbol, TextView label, ImageView flag) {
        if (code.equals(LottoCodeEnum.All.getCodeId())) {
            label.setText(StringResolver.resolve(context, R.string.SPLZ_PR_00101, context.getString(R.string.SPLZ_PR_00101)));
        } else if (code.equals(LottoCodeEnum.Lotto.getCodeId())) {
            label.setText(StringResolver.resolve(context, R.string.SPLZ_PR_00244, context.getString(R.string.SPLZ_PR_00244)));
        } else {
            // Case-sensitive replacement of _value1_ with the code and _value2_ with the symbol,
            // e.g. "EUR" and "€".
            label.setText(StringsKt.replace(StringsKt.replace(StringResolver.resolve(context, R.string.SPLZ_AP_00326, context.getString(R.string.SPLZ_AP_00326)),
                    "_value1_", code, false), "_value2_", symbol, false));
        }
        if (flag != null) {
            // The URL is the configured prefix plus the code and ".png", so All and Lotto also
            // request ALL.png and LOTTO.png.
            Glide.with(context).load(context.getString(R.string.path_country_flag_url) + code + ".png").fitCenter().into(flag);
        }
    }
}
