/*
 * Lists every wallet currency rate in a RecyclerView using one row layout, whatever each item's
 * viewType is. It reads WalletRateData as WalletRateAdapter does: the currency and rate lines are
 * localized templates with placeholders replaced, and the value is formatted text. Unlike that
 * adapter, onCreateViewHolder ignores the view type and always builds the all-rates holder, so
 * there is no add row.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.f;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.main.model.WalletRateData;
import com.sv.framework.multilingual.VibaTextView;

import formatting.NumberFormats;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import logging.Logger2;

import text.StringResolver;
import text.TextStyler;

import kotlin.text.StringsKt;

import wallet.WalletRateViewTypeEnum;

public final class WalletRateAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of the localized templates during binding. The constructor does not null-check it.
     */
    public final Context context;
    /**
     * Rows in display order, only read here. Each row still supplies its own view type, so
     * RecyclerView keeps a separate recycling pool per type even though every type uses the same
     * holder.
     */
    public final ArrayList<WalletRateData> items;
    public final View.OnClickListener onClickListener;

    /**
     * The only holder this adapter creates. Only the item view and root receive the click
     * listener.
     */
    public final class AllRateViewHolder extends RecyclerView.ViewHolder {
        public final VibaTextView tvCurrency;
        public final VibaTextView tvRate;
        public final VibaTextView tvValue;

        public AllRateViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.viewholder_wallet_rate_all_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…der_wallet_rate_all_root)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.viewholder_wallet_rate_all_tv_currency);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…let_rate_all_tv_currency)");
            this.tvCurrency = (VibaTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.viewholder_wallet_rate_all_tv_rate);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…_wallet_rate_all_tv_rate)");
            this.tvRate = (VibaTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.viewholder_wallet_rate_all_tv_value);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…wallet_rate_all_tv_value)");
            this.tvValue = (VibaTextView) findViewById4;
            view.setOnClickListener(WalletRateAllAdapter.this.onClickListener);
            constraintLayout.setOnClickListener(WalletRateAllAdapter.this.onClickListener);
        }
    }

    public WalletRateAllAdapter(Context context, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.context = context;
        this.onClickListener = onClickListener;
        this.items = new ArrayList<>();
        Logger2.log("c");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i2) {
        return this.items.get(i2).viewType.getNo();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        WalletRateData walletRateData = this.items.get(i2);
        WalletRateData walletRateData2 = walletRateData;
        // Only Wallet rows receive text; rows of other types still get this holder but no binding.
        if (walletRateData2.viewType == WalletRateViewTypeEnum.Wallet) {
            // This cast always holds, since onCreateViewHolder builds nothing but
            // AllRateViewHolder.
            AllRateViewHolder allRateViewHolder = (AllRateViewHolder) viewHolder;
            TextStyler textStyler = TextStyler.INSTANCE;
            VibaTextView vibaTextView = allRateViewHolder.tvCurrency;
            StringResolver stringResolver = StringResolver.INSTANCE;
            // Same template filling as WalletRateAdapter: in the SPLZ_AP_00326 text, _value1_
            // becomes currencyCode and _value2_ becomes currencySymbol, both matched
            // case-sensitively.
            textStyler.setStyledText(vibaTextView, StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(this.context, R.string.SPLZ_AP_00326,
                    "context.getString(R.string.SPLZ_AP_00326)", stringResolver, this.context, R.string.SPLZ_AP_00326), "_value1_", walletRateData2.currencyCode, false),
                    "_value2_", walletRateData2.currencySymbol, false));
            VibaTextView vibaTextView2 = allRateViewHolder.tvRate;
            // _value_ in the SPLZ_PR_00181 text becomes the rate passed through
            // NumberFormats.format with argument 2.
            textStyler.setStyledText(vibaTextView2, StringsKt.replace(android.support.v4.media.b_2.c(this.context, R.string.SPLZ_PR_00181,
                    "context.getString(R.string.SPLZ_PR_00181)", stringResolver, this.context, R.string.SPLZ_PR_00181), "_value_",
                    NumberFormats.format(walletRateData2.rate, 2), false));
            // The value is set as plain text through the same format call, with no template.
            allRateViewHolder.tvValue.setText(NumberFormats.format(walletRateData2.value, 2));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The view type i2 is not consulted, so every row, Wallet or not, uses the
        // viewholder_wallet_rate_all layout.
        return new AllRateViewHolder(f.b(viewGroup, R.layout.viewholder_wallet_rate_all, viewGroup, false, "from(viewGroup.context).…te_all, viewGroup, false)"));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
