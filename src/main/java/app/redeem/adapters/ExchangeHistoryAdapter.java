/*
 * Shows cash exchange history as a RecyclerView list that mixes day header rows with exchange
 * rows. Each XCashToExchangeHistoryData row carries a BooleanEnum viewType: True means an exchange
 * row, and anything else means a day header showing its ymd text. getItemViewType turns that enum
 * into its number and onCreateViewHolder maps it back to pick the layout. onBindViewHolder,
 * however, switches on the row's own enum, so both must agree for the holder casts to work.
 * Exchange rows look up their currency in CurrencyRegistry to choose the flag, label and amount
 * text, and getLastItem lets callers inspect the last row.
 */
package app.redeem.adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.model.XCashToExchangeHistoryData;
import com.sv.framework.currency.model.CurrencyData;
import com.sv.framework.multilingual.VibaTextView;

import java.text.NumberFormat;
import java.util.ArrayList;

import geo.country.BooleanEnum;
import logging.Logger2;
import formatting.NumberFormats;
import currency.registry.CurrencyRegistry;
import text.StringResolver;
import text.TextStyler;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ExchangeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context mContext;
    /**
     * Rows in display order. Nothing in this class adds to the list, so callers fill it and notify
     * the adapter themselves.
     */
    public final ArrayList items = new ArrayList();

    public ExchangeHistoryAdapter(Context context) {
        this.mContext = context;
        Logger2.log("p");
        hasStableIds();
    }

    /**
     * Header row whose single text view shows the row's ymd string.
     */
    public final class DayHolder extends RecyclerView.ViewHolder {
        public final VibaTextView dayText;

        public DayHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.vc_exchange_history_day_root);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…xchange_history_day_root)");
            ConstraintLayout root = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.vc_exchange_history_day_tv_x_cash);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…ge_history_day_tv_x_cash)");
            this.dayText = (VibaTextView) findViewById2;
        }
    }

    /**
     * Exchange row showing a flag, a currency label, the received resultAmount and the spent
     * xCashAmount.
     */
    public final class HistoryHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView flagImage;
        public final VibaTextView amountText;
        public final VibaTextView amountUsdText;
        public final VibaTextView currencyText;

        public HistoryHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.vc_lucky_exchange_history_root);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…to_exchange_history_root)");
            RelativeLayout root = (RelativeLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.vc_exchange_history_iv_currency);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…ange_history_iv_currency)");
            this.flagImage = (AppCompatImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.vc_exchange_history_tv_currency);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…ange_history_tv_currency)");
            this.currencyText = (VibaTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.vc_exchange_history_tv_amount);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…change_history_tv_amount)");
            this.amountText = (VibaTextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.vc_exchange_history_tv_amount_usd);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.…ge_history_tv_amount_usd)");
            this.amountUsdText = (VibaTextView) findViewById5;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // True gets the exchange layout; False, or a number missing from sparseArray, gets the day
        // layout.
        BooleanEnum viewType = BooleanEnum.sparseArray.get(i);
        if (viewType == BooleanEnum.True) {
            View view = android.support.v4.media.f.b(viewGroup, R.layout.vc_lucky_exchange_history, viewGroup, false,
                    "from(viewGroup.context).…istory, viewGroup, false)");
            return new HistoryHolder(view);
        } else {
            View view2 = android.support.v4.media.f.b(viewGroup, R.layout.vc_lucky_exchange_history_day, viewGroup, false,
                    "from(viewGroup.context).…ry_day, viewGroup, false)");
            return new DayHolder(view2);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        XCashToExchangeHistoryData xCashToExchangeHistoryData = (XCashToExchangeHistoryData) this.items.get(i);
        switch (xCashToExchangeHistoryData.viewType) {
            case True: {
                HistoryHolder historyHolder = (HistoryHolder) viewHolder;
                // Type codes with no entry in CurrencyRegistry fall back to a bundled placeholder
                // flag and generic localized texts.
                CurrencyData currencyData = CurrencyRegistry.currencyByCode.get(xCashToExchangeHistoryData.xCashTypeCode);
                String format = "";
                if (currencyData == null) {
                    Glide.with(this.mContext).load(R.drawable.ic_flag_na).fitCenter().into(historyHolder.flagImage);
                    StringResolver stringResolver = StringResolver.INSTANCE;
                    historyHolder.currencyText.setText(android.support.v4.media.b_2.c(this.mContext, R.string.SPLZ_PR_00014,
                            "context.getString(R.string.SPLZ_PR_00014)", stringResolver, this.mContext, R.string.SPLZ_PR_00014));
                    VibaTextView vibaTextView = historyHolder.amountText;
                    // The received amount fills the "_value_" slot of the SPLZ_PR_00090 template
                    // and gets a "+" prefix. If the shared NumberFormat is null, an empty string
                    // goes into the slot.
                    String c = android.support.v4.media.b_2.c(this.mContext, R.string.SPLZ_PR_00090,
                            "context.getString(R.string.SPLZ_PR_00090)", stringResolver, this.mContext, R.string.SPLZ_PR_00090);
                    double d = xCashToExchangeHistoryData.resultAmount;
                    NumberFormat numberFormat = NumberFormats.numberFormat;
                    String resultText;
                    if (numberFormat != null) {
                        resultText = numberFormat.format(d);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultText, "numberFormat!!.format(_value)");
                    } else {
                        resultText = "";
                    }
                    vibaTextView.setText("+" + StringsKt.replace(c, "_value_", resultText, false));
                } else {
                    // Known currencies load their flag from a resource prefix plus the code plus
                    // ".png". This is the same scheme as CurrencyFlagAdapter but with a different
                    // prefix resource.
                    Glide.with(this.mContext).load(this.mContext.getString(R.string.Basic_Currency_CashGeneral_Image) + currencyData.currencyCode + ".png").fitCenter().into(historyHolder.flagImage);
                    TextStyler textStyler = TextStyler.INSTANCE;
                    StringResolver stringResolver = StringResolver.INSTANCE;
                    // The label uses the same "_value1_"/"_value2_" template filling as
                    // CurrencyFlagAdapter, with the registry's code and symbol.
                    textStyler.setStyledText(historyHolder.currencyText, StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(this.mContext, R.string.SPLZ_AP_00326,
                            "context.getString(R.string.SPLZ_AP_00326)", stringResolver, this.mContext, R.string.SPLZ_AP_00326),
                            "_value1_", currencyData.currencyCode, false), "_value2_", currencyData.symbol, false));
                    VibaTextView vibaTextView2 = historyHolder.amountText;
                    double d2 = xCashToExchangeHistoryData.resultAmount;
                    NumberFormat numberFormat2 = NumberFormats.numberFormat;
                    String resultText2;
                    if (numberFormat2 != null) {
                        resultText2 = numberFormat2.format(d2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultText2, "numberFormat!!.format(_value)");
                    } else {
                        resultText2 = "";
                    }
                    // For example, symbol "$" with resultAmount 1234.5 gives "+$" followed by
                    // whatever the shared format makes of 1234.5, such as "1,234.5" for a grouping
                    // format.
                    vibaTextView2.setText("+" + currencyData.symbol + resultText2);
                }
                // Both branches end here. The spent xCashAmount is shown with a "-" prefix, or as
                // just "-" when the shared NumberFormat is null.
                long xCashAmount = xCashToExchangeHistoryData.xCashAmount;
                NumberFormat numberFormat3 = NumberFormats.numberFormat;
                if (numberFormat3 != null) {
                    format = numberFormat3.format(xCashAmount);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "numberFormat!!.format(_value)");
                }
                historyHolder.amountUsdText.setText("-" + format);
                break;
            }
            default:
                ((DayHolder) viewHolder).dayText.setText(xCashToExchangeHistoryData.ymd);
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Row id reported as the RecyclerView item id.
        return ((XCashToExchangeHistoryData) this.items.get(i)).id;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        XCashToExchangeHistoryData xCashToExchangeHistoryData = (XCashToExchangeHistoryData) this.items.get(i);
        // Returns the enum's number, which onCreateViewHolder decodes through
        // BooleanEnum.sparseArray.
        return xCashToExchangeHistoryData.viewType.getNo();
    }

    /**
     * Returns the last row, or null when the list is empty, so callers must handle null.
     */
    public final XCashToExchangeHistoryData getLastItem() {
        if (this.items.size() > 0) {
            ArrayList arrayList = this.items;
            return (XCashToExchangeHistoryData) arrayList.get(CollectionsKt.getLastIndex(arrayList));
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
