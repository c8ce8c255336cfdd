/*
 * Shows a list of redeem fee bands in a RecyclerView, one row per RedeemFeeData in the public
 * items list, which callers fill and keep in step with the adapter. onCreateViewHolder builds
 * every row from the same layout. onBindViewHolder fills three texts for each row: the amount
 * range with the currency label, the fee as a percentage, and the change since the previous fee.
 * Rows whose redeemCodeId contains "INFINITE" get a different background, template and highlight
 * colour from ordinary rows. The binding code reads and reconfigures the static formatters in
 * NumberFormats, so it shares their state with any other code that uses them.
 */
package app.redeem.adapters;

import com.ixsalor.z7.R;
import app.util.StringUtils;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.business.menu.model.RedeemFeeData;
import com.sv.framework.multilingual.VibaTextView;

import java.text.NumberFormat;
import java.util.ArrayList;

import formatting.NumberFormats;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import text.StringResolver;
import text.TextStyler;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class RedeemFeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used at bind time to resolve string templates, drawables and the theme.
     */
    public final Context context;
    /**
     * Starts empty and is filled from outside; nothing in this class notifies the RecyclerView, so
     * whoever changes the list must call one of the notify methods.
     */
    public final ArrayList<RedeemFeeData> items;

    /**
     * Caches the four child views once per inflated row so binding does no view lookups.
     */
    public final class RedeemFeeViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout rootLayout;
        public final VibaTextView currencyText;
        public final VibaTextView percentageText;
        public final VibaTextView changeText;

        public RedeemFeeViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.viewholder_redeem_fee_root);
            // Throws NullPointerException if the layout lacks this id; the cast below throws
            // ClassCastException if the view has another type.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…ewholder_redeem_fee_root)");
            this.rootLayout = (RelativeLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.viewholder_redeem_fee_tv_currency);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…r_redeem_fee_tv_currency)");
            this.currencyText = (VibaTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.viewholder_redeem_fee_tv_percentage);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…redeem_fee_tv_percentage)");
            this.percentageText = (VibaTextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.viewholder_redeem_fee_tv_change);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…der_redeem_fee_tv_change)");
            this.changeText = (VibaTextView) findViewById4;
        }
    }

    public RedeemFeeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        Logger2.log("j");
        hasStableIds();
    }

    @Override
    public long getItemId(int position) {
        // Each item's id field serves as the row id.
        return this.items.get(position).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // There is only one view type, so every holder is a RedeemFeeViewHolder, which keeps the
        // cast in onBindViewHolder valid.
        return new RedeemFeeViewHolder(android.support.v4.media.f.b(viewGroup, R.layout.viewholder_redeem_fee, viewGroup, false, "from(viewGroup.context).…em_fee, viewGroup, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RedeemFeeData _data = this.items.get(position);
        RedeemFeeViewHolder holder = (RedeemFeeViewHolder) viewHolder;
        StringResolver stringResolver = StringResolver.INSTANCE;
        // Builds the currency label by putting the currency code in place of _value1_ and the
        // symbol in place of _value2_ in the SPLZ_AP_00326 template; the label is reused twice in
        // the range text below.
        String currencyLangs = StringUtils.replace(StringUtils.replace(android.support.v4.media.b_2.c(context, R.string.SPLZ_AP_00326, "context.getString(R.string.SPLZ_AP_00326)", stringResolver, context, R.string.SPLZ_AP_00326), "_value1_", _data.currencyCode), "_value2_", _data.currencySymbol);
        // The match is case-sensitive (ignoreCase is false), so only the exact substring
        // "INFINITE" selects the highlighted style.
        if (StringsKt.contains(_data.redeemCodeId, "INFINITE", false)) {
            holder.rootLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.redeem_fee_row_bg_base, context.getTheme()));
            holder.currencyText.setTextColor(Color.parseColor("#ffe200"));
            // Fills the four placeholders in order: minimum amount, currency label, maximum
            // amount, currency label.
            TextStyler.INSTANCE.setStyledText(holder.currencyText, StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(context, R.string.SPLZ_PR_00105, "context.getString(R.string.SPLZ_PR_00105)", stringResolver, context, R.string.SPLZ_PR_00105), "_value1_", NumberFormats.format(_data.amountMin), false), "_value2_", currencyLangs, false), "_value3_", NumberFormats.format(_data.amountMax), false), "_value4_", currencyLangs, false));
            holder.percentageText.setTextColor(Color.parseColor("#ffe200"));
            // value is stored as a fraction and multiplied by 100 before formatting, so 0.0125 is
            // shown as 1.25 followed by "%".
            holder.percentageText.setText(NumberFormats.format(_data.value * 100.0d, 2) + "%");
        } else {
            // Ordinary rows use the plain background, white text and the SPLZ_PR_00106 template,
            // filled the same way as above.
            holder.rootLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.redeem_fee_row_bg, context.getTheme()));
            holder.currencyText.setTextColor(Color.parseColor("#ffffff"));
            TextStyler.INSTANCE.setStyledText(holder.currencyText, StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(context, R.string.SPLZ_PR_00106, "context.getString(R.string.SPLZ_PR_00106)", stringResolver, context, R.string.SPLZ_PR_00106), "_value1_", NumberFormats.format(_data.amountMin), false), "_value2_", currencyLangs, false), "_value3_", NumberFormats.format(_data.amountMax), false), "_value4_", currencyLangs, false));
            holder.percentageText.setTextColor(Color.parseColor("#ffffff"));
            holder.percentageText.setText(NumberFormats.format(_data.value * 100.0d, 2) + "%");
        }
        // Stays empty if numberFormatPoint is null, so the change text is then only the sign
        // prefix or nothing.
        String str = "";
        // The change column shows value minus valueBefore in percent points, scaled by 100
        // like the percent column. For example, 0.015 - 0.0125 shows "0.25".
        switch (_data.redeemFeeChangeEnum) {
            case Plus:
                holder.changeText.setTextColor(Color.parseColor("#4dff4d"));
                double _value = (_data.value - _data.valueBefore) * 100.0d;
                // Sets the shared static formatter to exactly two decimals with grouping on every
                // bind; for example, 1234.5 comes out as 1,234.50 in a comma-grouping locale. Any
                // other code that uses this formatter sees these settings.
                NumberFormats.numberFormatPoint.setMaximumFractionDigits(2);
                NumberFormats.numberFormatPoint.setMinimumFractionDigits(2);
                NumberFormats.numberFormatPoint.setGroupingUsed(true);
                NumberFormat decimalFormat = NumberFormats.numberFormatPoint;
                if (decimalFormat != null) {
                    String format = decimalFormat.format(_value);
                    Intrinsics.checkNotNullExpressionValue(format, "numberFormatPoint!!.format(_value)");
                    str = format;
                }
                // Plus rows add an explicit "+"; a rise from 0.0125 to 0.015 shows "+0.25".
                holder.changeText.setText("+" + str);
                break;
            case Minus:
                holder.changeText.setTextColor(Color.parseColor("#ff5d12"));
                double _value2 = (_data.value - _data.valueBefore) * 100.0d;
                NumberFormats.numberFormatPoint.setMaximumFractionDigits(2);
                NumberFormats.numberFormatPoint.setMinimumFractionDigits(2);
                NumberFormats.numberFormatPoint.setGroupingUsed(true);
                NumberFormat decimalFormat2 = NumberFormats.numberFormatPoint;
                if (decimalFormat2 != null) {
                    String format2 = decimalFormat2.format(_value2);
                    Intrinsics.checkNotNullExpressionValue(format2, "numberFormatPoint!!.format(_value)");
                    str = format2;
                }
                // No prefix is added here because a negative difference already carries its minus
                // sign; a fall from 0.0125 to 0.01 shows "-0.25".
                holder.changeText.setText(str);
                break;
            default:
                holder.changeText.setTextColor(Color.parseColor("#ffffff"));
                // Other change kinds use white text and format the raw difference without the ×100
                // scaling, still prefixed with "+".
                double _value3 = _data.value - _data.valueBefore;
                NumberFormats.numberFormatPoint.setMaximumFractionDigits(2);
                NumberFormats.numberFormatPoint.setMinimumFractionDigits(2);
                NumberFormats.numberFormatPoint.setGroupingUsed(true);
                NumberFormat decimalFormat3 = NumberFormats.numberFormatPoint;
                if (decimalFormat3 != null) {
                    String format3 = decimalFormat3.format(_value3);
                    Intrinsics.checkNotNullExpressionValue(format3, "numberFormatPoint!!.format(_value)");
                    str = format3;
                }
                holder.changeText.setText("+" + str);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of items.
        return this.items.size();
    }
}
