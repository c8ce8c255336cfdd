/*
 * Lists wallet currency rates in a RecyclerView, with two row kinds chosen by each
 * WalletRateData's viewType: a Wallet row showing currency, rate and value, and an add row. The
 * enum's number is the view type, and onCreateViewHolder turns it back into the enum through its
 * sparseArray. It then inflates the enum's own layout for the matching holder. onBindViewHolder
 * fills text only for Wallet rows, building the currency and rate lines from localized templates
 * by replacing placeholders. Clicks from either row kind go to the one listener passed in.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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

public final class WalletRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only in onBindViewHolder to get the localized templates. Unlike the listener, the
     * constructor does not null-check it.
     */
    public final Context context;
    /**
     * Rows in display order. The methods here only read it, so rows appear once the list is filled
     * and the adapter is notified.
     */
    public final ArrayList<WalletRateData> items;
    public final View.OnClickListener onClickListener;

    /**
     * Holder for any non-Wallet row. It keeps no fields because binding writes nothing to it, and
     * its item view, root and add text all forward clicks.
     */
    public final class AddRateViewHolder extends RecyclerView.ViewHolder {

        public AddRateViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.viewholder_wallet_rate_add_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…der_wallet_rate_add_root)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.viewholder_wallet_rate_add_tv_add);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…r_wallet_rate_add_tv_add)");
            VibaTextView vibaTextView = (VibaTextView) findViewById2;
            view.setOnClickListener(WalletRateAdapter.this.onClickListener);
            constraintLayout.setOnClickListener(WalletRateAdapter.this.onClickListener);
            vibaTextView.setOnClickListener(WalletRateAdapter.this.onClickListener);
        }
    }

    /**
     * Holder for Wallet rows. Only the item view and root get the listener; the three text views
     * are kept for binding and get no listener of their own.
     */
    public final class WalletRateViewHolder extends RecyclerView.ViewHolder {
        public final VibaTextView tvCurrency;
        public final VibaTextView tvRate;
        public final VibaTextView tvValue;

        public WalletRateViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.viewholder_wallet_rate_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…wholder_wallet_rate_root)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.viewholder_wallet_rate_tv_currency);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…_wallet_rate_tv_currency)");
            this.tvCurrency = (VibaTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.viewholder_wallet_rate_tv_rate);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…lder_wallet_rate_tv_rate)");
            this.tvRate = (VibaTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.viewholder_wallet_rate_tv_value);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…der_wallet_rate_tv_value)");
            this.tvValue = (VibaTextView) findViewById4;
            view.setOnClickListener(WalletRateAdapter.this.onClickListener);
            constraintLayout.setOnClickListener(WalletRateAdapter.this.onClickListener);
        }
    }

    public WalletRateAdapter(Context context, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.context = context;
        this.onClickListener = onClickListener;
        this.items = new ArrayList<>();
        Logger2.log("b");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i2) {
        // The number read here is mapped back in onCreateViewHolder, which keeps each row's holder
        // class in line with its type. The cast in onBindViewHolder depends on this.
        return this.items.get(i2).viewType.getNo();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        WalletRateData walletRateData = this.items.get(i2);
        WalletRateData walletRateData2 = walletRateData;
        // Non-Wallet rows carry no data to show, so only Wallet rows are bound.
        if (walletRateData2.viewType == WalletRateViewTypeEnum.Wallet) {
            WalletRateViewHolder walletRateViewHolder = (WalletRateViewHolder) viewHolder;
            TextStyler textStyler = TextStyler.INSTANCE;
            VibaTextView vibaTextView = walletRateViewHolder.tvCurrency;
            StringResolver stringResolver = StringResolver.INSTANCE;
            // Both placeholders in the SPLZ_AP_00326 text are replaced case-sensitively: _value1_
            // by currencyCode, then _value2_ by currencySymbol. For example, if the text were
            // "_value1_ (_value2_)", code "EUR" and symbol "€" would give "EUR (€)". A placeholder
            // absent from the text is simply skipped.
            textStyler.setStyledText(vibaTextView, StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(this.context, R.string.SPLZ_AP_00326,
                    "context.getString(R.string.SPLZ_AP_00326)", stringResolver, this.context, R.string.SPLZ_AP_00326), "_value1_", walletRateData2.currencyCode, false),
                    "_value2_", walletRateData2.currencySymbol, false));
            VibaTextView vibaTextView2 = walletRateViewHolder.tvRate;
            // The rate line works the same way: _value_ in the SPLZ_PR_00181 text is replaced by
            // the rate as returned from NumberFormats.format with argument 2, the same call used
            // for the value below.
            textStyler.setStyledText(vibaTextView2, StringsKt.replace(android.support.v4.media.b_2.c(this.context, R.string.SPLZ_PR_00181,
                    "context.getString(R.string.SPLZ_PR_00181)", stringResolver, this.context, R.string.SPLZ_PR_00181), "_value_",
                    NumberFormats.format(walletRateData2.rate, 2), false));
            // The value goes straight to setText, with no template or styling, unlike the two
            // lines above.
            walletRateViewHolder.tvValue.setText(NumberFormats.format(walletRateData2.value, 2));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        WalletRateViewTypeEnum walletRateViewTypeEnum = WalletRateViewTypeEnum.sparseArray.get(i2);
        // Only Wallet gets the three-field holder. Every other type inflates its own getResLayout
        // and uses the add holder, whose constructor expects the add root and text ids in that
        // layout.
        if (walletRateViewTypeEnum == WalletRateViewTypeEnum.Wallet) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(walletRateViewTypeEnum.getResLayout(), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(viewGroup.context).…Layout, viewGroup, false)");
            return new WalletRateViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(walletRateViewTypeEnum.getResLayout(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "from(viewGroup.context).…Layout, viewGroup, false)");
        return new AddRateViewHolder(inflate2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
