/*
 * Shows a redeem history list that mixes day header rows with entry rows, both taken from the
 * public items list of RedeemHistoryData. getItemViewType passes each item's viewType number to
 * RecyclerView. onCreateViewHolder maps that number back through BooleanEnum.sparseArray to choose
 * a layout, and onBindViewHolder switches on the item's viewType again to decide which holder cast
 * and fill to apply. These two decisions must stay in agreement: True means an entry row, and any
 * other value means a day row. Entry rows show the status, account, name, amount with its currency
 * label, an optional second amount, and a status-specific date line.
 */
package app.redeem.adapters;

import com.ixsalor.z7.R;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.business.menu.model.RedeemHistoryData;
import com.sv.framework.currency.model.CurrencyData;
import com.sv.framework.multilingual.VibaTextView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import formatting.NumberFormats;
import logging.Logger2;
import currency.registry.CurrencyRegistry;
import kotlin.jvm.internal.Intrinsics;
import geo.country.BooleanEnum;
import app.date.DateUtils;
import text.StringResolver;
import text.TextStyler;
import kotlin.text.StringsKt;

public final class RedeemHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Filled from outside; callers must notify the RecyclerView after changing it, because this
     * class never does.
     */
    public final ArrayList<RedeemHistoryData> items;

    /**
     * Holds the single text of a day header row.
     */
    public final class RedeemDayViewHolder extends RecyclerView.ViewHolder {

        public final VibaTextView timestampText;

        public RedeemDayViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.viewholder_redeem_history_day_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…_redeem_history_day_root)");
            ConstraintLayout rootLayout = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.viewholder_redeem_history_day_timestamp);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…em_history_day_timestamp)");
            this.timestampText = (VibaTextView) findViewById2;
        }
    }

    /**
     * Caches the eight text views of an entry row so binding does no lookups.
     */
    public final class RedeemHistoryViewHolder extends RecyclerView.ViewHolder {

        public final VibaTextView applicationWithdrawText;
        public final VibaTextView bankText;
        public final VibaTextView nameText;
        public final VibaTextView amountText;
        public final VibaTextView amountUnitText;
        public final VibaTextView amountUsdText;
        public final VibaTextView amountUsdUnitText;
        public final VibaTextView exchangeTimestampText;

        public RedeemHistoryViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.viewholder_redeem_history_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…lder_redeem_history_root)");
            ConstraintLayout rootLayout = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.viewholder_redeem_history_complete_application_withdraw);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…ete_application_withdraw)");
            this.applicationWithdrawText = (VibaTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.viewholder_redeem_history_bank);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…lder_redeem_history_bank)");
            this.bankText = (VibaTextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.viewholder_redeem_history_name);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…lder_redeem_history_name)");
            this.nameText = (VibaTextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.viewholder_redeem_history_amount);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.…er_redeem_history_amount)");
            this.amountText = (VibaTextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.viewholder_redeem_history_amount_unit);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.…deem_history_amount_unit)");
            this.amountUnitText = (VibaTextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.viewholder_redeem_history_amount_usd);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.…edeem_history_amount_usd)");
            this.amountUsdText = (VibaTextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.viewholder_redeem_history_amount_usd_unit);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.…_history_amount_usd_unit)");
            this.amountUsdUnitText = (VibaTextView) findViewById8;
            View findViewById9 = itemView.findViewById(R.id.viewholder_redeem_history_exchange_timestamp);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.…story_exchange_timestamp)");
            this.exchangeTimestampText = (VibaTextView) findViewById9;
        }
    }

    public RedeemHistoryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        Logger2.log("k");
        hasStableIds();
    }

    @Override
    public long getItemId(int position) {
        // Each item's id field serves as the row id.
        return this.items.get(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum's number becomes the view type that onCreateViewHolder receives.
        return this.items.get(position).viewType.getNo();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Objects.requireNonNull(BooleanEnum.Companion);
        // Only a number that maps to BooleanEnum.True inflates the entry layout. Any other number,
        // including one missing from the SparseArray (whose get returns null), inflates the day
        // layout.
        return BooleanEnum.sparseArray.get(viewType) == BooleanEnum.True
                ? new RedeemHistoryViewHolder(android.support.v4.media.f.b(viewGroup, R.layout.viewholder_redeem_history, viewGroup, false, "from(viewGroup.context).…istory, viewGroup, false)"))
                : new RedeemDayViewHolder(android.support.v4.media.f.b(viewGroup, R.layout.viewholder_redeem_history_day, viewGroup, false, "from(viewGroup.context).…ry_day, viewGroup, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RedeemHistoryData _data = this.items.get(position);
        // This must match the layout choice in onBindViewHolder's counterpart above; otherwise one
        // of the casts below throws ClassCastException.
        switch (_data.viewType) {
            case True: {
                RedeemHistoryViewHolder holder = (RedeemHistoryViewHolder) viewHolder;
                holder.nameText.setText(_data.name);
                TextStyler styler = TextStyler.INSTANCE;
                VibaTextView vibaTextView = holder.applicationWithdrawText;
                StringResolver stringResolver = StringResolver.INSTANCE;
                // The status text comes from the string resource that exchangeStatus supplies; the
                // resolver receives both the id and its getString result.
                styler.setStyledText(vibaTextView, stringResolver.resolve(context, _data.exchangeStatus.getResStringMent(), context.getString(_data.exchangeStatus.getResStringMent())));
                holder.bankText.setText(_data.paypal);
                NumberFormat amountFormat = NumberFormats.numberFormat;
                // The amount is left blank when the shared numberFormat is null.
                holder.amountText.setText(amountFormat == null ? "" : amountFormat.format(_data.amount));
                CurrencyData currencyData = CurrencyRegistry.currencyByCode.get(_data.currencyCode);
                // The unit label is set only when the currency code is found in CurrencyRegistry.
                if (currencyData != null) {
                    styler.setStyledText(holder.amountUnitText, StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(context, R.string.SPLZ_AP_00326, "context.getString(R.string.SPLZ_AP_00326)", stringResolver, context, R.string.SPLZ_AP_00326), "_value1_", currencyData.currencyCode, false), "_value2_", currencyData.symbol, false));
                }
                // Intrinsics.areEqual is null-safe, so two null codes also count as equal and hide
                // the second amount. Both branches set visibility explicitly because holders are
                // recycled between rows.
                if (Intrinsics.areEqual(_data.currencyCode, _data.currencyCodeSub)) {
                    holder.amountUsdText.setVisibility(View.GONE);
                    holder.amountUsdUnitText.setVisibility(View.GONE);
                } else {
                    holder.amountUsdText.setVisibility(View.VISIBLE);
                    holder.amountUsdUnitText.setVisibility(View.VISIBLE);
                    NumberFormat amountSubFormat = NumberFormats.numberFormat;
                    holder.amountUsdText.setText(amountSubFormat == null ? "" : amountSubFormat.format(_data.amountSub));
                    // The second amount's label is looked up by currencyCodeSub, separately from
                    // the main currency.
                    CurrencyData currencyDataUsd = CurrencyRegistry.currencyByCode.get(_data.currencyCodeSub);
                    if (currencyDataUsd != null) {
                        styler.setStyledText(holder.amountUsdUnitText, StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(context, R.string.SPLZ_AP_00326, "context.getString(R.string.SPLZ_AP_00326)", stringResolver, context, R.string.SPLZ_AP_00326), "_value1_", currencyDataUsd.currencyCode, false), "_value2_", currencyDataUsd.symbol, false));
                    }
                }
                // The date template depends on exchangeStatus, so each status can word the date
                // line differently.
                String dayLangs = stringResolver.resolve(context, _data.exchangeStatus.getResStringDay(), context.getString(_data.exchangeStatus.getResStringDay()));
                // exchangeTimestamp is in seconds; multiplying by 1000 gives the milliseconds that
                // the date formatter expects, so 1,000 seconds becomes 1,000,000 ms.
                long timeMillis = _data.exchangeTimestamp * 1000L;
                // Turns the YMDE_6 skeleton into the ordering and separators that DateUtils.locale
                // prefers.
                String bestDateTimePattern = DateFormat.getBestDateTimePattern(DateUtils.locale, DateUtils.DatePattern.YMDE_6.getVALUE());
                // DateFormat.format accepts a Number as epoch milliseconds; the formatter uses the
                // default time zone.
                String formattedDate = new SimpleDateFormat(bestDateTimePattern, DateUtils.locale).format(Long.valueOf(timeMillis));
                // The formatted date replaces _value_ in the status-specific template.
                styler.setStyledText(holder.exchangeTimestampText, StringsKt.replace(dayLangs, "_value_", formattedDate, false));
                break;
            }
            default:
                ((RedeemDayViewHolder) viewHolder).timestampText.setText(_data.ymd);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count covers day and entry rows together, since both live in items.
        return this.items.size();
    }
}
