/*
 * Displays currency-to-cash rate rows in a RecyclerView, where each row is a title, an ad slot or
 * a currency rate. Callers hand over a whole list through updateItems, which replaces the stored
 * rows and redraws everything. getItemViewType turns each row's viewType into its number, and
 * onCreateViewHolder maps that number back to choose a layout and holder. onBindViewHolder then
 * switches on the same row's viewType to fill the holder, so the two choices must agree for the
 * holder casts to succeed. Rate rows show a currency label, a unit label and the value, which is
 * coloured and marked by its change direction.
 */
package app.redeem.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewtype.CurrencyToXCashViewTypeEnum;
import com.ixsalor.z7.R;
import com.ixsalor.z7.business.main.model.CurrencyToXCashRateData;
import com.sv.framework.multilingual.VibaTextView;
import app.lotto.LottoCodeEnum;
import logging.Logger2;
import formatting.NumberFormats;
import text.StringResolver;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class CurrencyCalcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, each a CurrencyToXCashRateData. updateItems replaces them all at
     * once, and every adapter callback reads them by position.
     */
    public final ArrayList items;
    public final Context mContext;

    public CurrencyCalcAdapter(Context context) {
        this.mContext = context;
        this.items = new ArrayList();
        Logger2.log("n");
        // Stable ids come from getItemId, which returns each row's id, so RecyclerView expects
        // those ids to be unique across the list.
        setHasStableIds(true);
    }

    /**
     * Title rows are only inflated; onBindViewHolder sets nothing on them because it falls through
     * its default case.
     */
    public final class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View view) {
            super(view);
        }
    }

    /**
     * Every findViewById result is null-checked, so inflating a layout that lacks these ids throws
     * when the holder is created.
     */
    public final class AdsHolder extends RecyclerView.ViewHolder {
        public final LinearLayoutCompat adContainer;

        public AdsHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.vc_lucky_currency_calc_ads_root);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…o_currency_calc_ads_root)");
            ConstraintLayout root = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.vc_currency_calc_ads_ll_ad_area);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…ency_calc_ads_ll_ad_area)");
            this.adContainer = (LinearLayoutCompat) findViewById2;
        }
    }

    /**
     * Caches the three text views of a Currency row: the currency label, the unit label and the
     * amount.
     */
    public final class CalcContentHolder extends RecyclerView.ViewHolder {
        public final VibaTextView currencyAmountText;
        public final VibaTextView currencyText;
        public final VibaTextView symbolText;

        public CalcContentHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.vc_lucky_currency_calc_content_root);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…rrency_calc_content_root)");
            ConstraintLayout root = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.vc_lucky_currency_calc_content_tv_currency);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…calc_content_tv_currency)");
            this.currencyText = (VibaTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.vc_lucky_currency_calc_content_tv_symbol);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…y_calc_content_tv_symbol)");
            this.symbolText = (VibaTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.vc_lucky_currency_calc_content_tv_amount);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…y_calc_content_tv_amount)");
            this.currencyAmountText = (VibaTextView) findViewById4;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Decodes the number produced by getItemViewType. Ads and Currency get their own layouts;
        // anything else gets the title layout, including a number absent from sparseArray.
        CurrencyToXCashViewTypeEnum viewType = CurrencyToXCashViewTypeEnum.sparseArray.get(i);
        if (viewType == CurrencyToXCashViewTypeEnum.Ads) {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.vc_lucky_currency_calc_ads, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…lc_ads, viewGroup, false)");
            return new AdsHolder(view);
        } else if (viewType == CurrencyToXCashViewTypeEnum.Currency) {
            View view2 = LayoutInflater.from(this.mContext).inflate(R.layout.vc_lucky_currency_calc_content, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "from(context).inflate(R.…ontent, viewGroup, false)");
            return new CalcContentHolder(view2);
        } else {
            View view3 = LayoutInflater.from(this.mContext).inflate(R.layout.vc_lucky_currency_calc_title, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "from(context).inflate(R.…_title, viewGroup, false)");
            return new TitleHolder(view3);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Binding switches on the row's own viewType rather than on the holder class, and relies
        // on getItemViewType having routed this position to the matching holder.
        CurrencyToXCashRateData currencyToXCashRateData = (CurrencyToXCashRateData) this.items.get(i);
        switch (currencyToXCashRateData.viewType) {
            case Ads:
                ((AdsHolder) viewHolder).adContainer.setVisibility(View.GONE);
                break;
            case Currency: {
                CalcContentHolder calcContentHolder = (CalcContentHolder) viewHolder;
                // The lotto code gets two localized strings in place of the code and symbol. Other
                // codes show the raw code, plus the symbol followed by " 1"; for example, symbol
                // "$" gives "$ 1".
                if (kotlin.jvm.internal.Intrinsics.areEqual(currencyToXCashRateData.currencyCode, LottoCodeEnum.Lotto.getCodeId())) {
                    StringResolver stringResolver = StringResolver.INSTANCE;
                    calcContentHolder.currencyText.setText(android.support.v4.media.b_2.c(this.mContext, R.string.SPLZ_PR_00244,
                            "context.getString(R.string.SPLZ_PR_00244)", stringResolver, this.mContext, R.string.SPLZ_PR_00244));
                    calcContentHolder.symbolText.setText(android.support.v4.media.b_2.c(this.mContext, R.string.SPLZ_PR_00245,
                            "context.getString(R.string.SPLZ_PR_00245)", stringResolver, this.mContext, R.string.SPLZ_PR_00245));
                } else {
                    calcContentHolder.currencyText.setText(currencyToXCashRateData.currencyCode);
                    VibaTextView vibaTextView = calcContentHolder.symbolText;
                    vibaTextView.setText(currencyToXCashRateData.currencySymbol + " 1");
                }
                VibaTextView vibaTextView2 = calcContentHolder.currencyAmountText;
                // The change enum supplies a colour string. Color.parseColor throws
                // IllegalArgumentException if that string is not a valid colour.
                vibaTextView2.setTextColor(Color.parseColor(currencyToXCashRateData.currencyToXCashChangeEnum.getColorString()));
                // Starts empty, so no number is formatted when the shared NumberFormat is null.
                String format = "";
                // Same shows the plain formatted value, while Minus and Plus pass it, with a down
                // or up triangle, to b_2.g. Any other constant throws
                // NoWhenBranchMatchedException.
                switch (currencyToXCashRateData.currencyToXCashChangeEnum) {
                    case Same: {
                        long j3 = currencyToXCashRateData.value;
                        NumberFormat numberFormat3 = NumberFormats.numberFormat;
                        if (numberFormat3 != null) {
                            format = numberFormat3.format(j3);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "numberFormat!!.format(_value)");
                        }
                        break;
                    }
                    case Minus: {
                        long j2 = currencyToXCashRateData.value;
                        NumberFormat numberFormat2 = NumberFormats.numberFormat;
                        if (numberFormat2 != null) {
                            format = numberFormat2.format(j2);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "numberFormat!!.format(_value)");
                        }
                        format = android.support.v4.media.b_2.g("▼", format);
                        break;
                    }
                    case Plus: {
                        long j = currencyToXCashRateData.value;
                        NumberFormat numberFormat = NumberFormats.numberFormat;
                        if (numberFormat != null) {
                            format = numberFormat.format(j);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "numberFormat!!.format(_value)");
                        }
                        format = android.support.v4.media.b_2.g("▲", format);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                vibaTextView2.setText(format);
                break;
            }
            default:
                break;
        }
    }

    /**
     * A null list fails the parameter check. Otherwise the rows are copied into items by
     * reference, so later changes to the caller's list do not reach the adapter until updateItems
     * runs again. notifyDataSetChanged then rebinds every visible row.
     */
    public final void updateItems(List<CurrencyToXCashRateData> _mutableList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_mutableList, "_mutableList");
        this.items.clear();
        this.items.addAll(_mutableList);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        CurrencyToXCashRateData currencyToXCashRateData = (CurrencyToXCashRateData) this.items.get(i);
        // Returns the enum's number, which onCreateViewHolder decodes through sparseArray.
        return currencyToXCashRateData.viewType.getNo();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Row id reported to RecyclerView because stable ids are switched on in the constructor.
        return ((CurrencyToXCashRateData) this.items.get(i)).id;
    }
}
