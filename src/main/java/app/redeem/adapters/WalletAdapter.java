/*
 * Lists wallet balances in a RecyclerView, one row per entry of wallets, all using the same
 * layout. Binding loads a currency flag image with Glide, fills a localized label with the
 * currency code and symbol, and formats the amount with the shared NumberFormats formatter.
 * Wallets whose code is not USD also show a second line with the USD amount. Every view in a row
 * forwards clicks to the single listener given to the constructor.
 */
package app.redeem.adapters;

import com.ixsalor.z7.R;
import android.content.Context;
import android.support.v4.media.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.business.user.model.WalletData;
import com.sv.framework.multilingual.VibaTextView;

import formatting.NumberFormats;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import text.StringResolver;
import text.TextStyler;
import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used on every bind to load both the flag image and the label string; unlike the listener, it
     * is stored without a null check.
     */
    public final Context context;
    public final View.OnClickListener onClickListener;
    /**
     * Rows in display order; getItemCount follows its size.
     */
    public final ArrayList<WalletData> wallets;

    public WalletAdapter(Context context, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.context = context;
        this.onClickListener = onClickListener;
        this.wallets = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.wallets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        WalletData item = this.wallets.get(position);
        RedeemAmountHolder myAmountHolder = (RedeemAmountHolder) viewHolder;
        // Currency flag image: base URL + currency code + ".png"
        Glide.with(this.context).load(this.context.getString(R.string.SPLZ_PR_00084) + item.currencyCode + ".png").fitCenter().into(myAmountHolder.currencyIcon);

        VibaTextView vibaTextView = myAmountHolder.currencyText;
        // In the resolved SPLZ_AP_00326 template, _value1_ is replaced by the currency code and
        // _value2_ by the symbol, both case-sensitively. For example, a template of "_value1_
        // (_value2_)" with EUR and € would read "EUR (€)".
        TextStyler.INSTANCE.setStyledText(vibaTextView, StringsKt.replace(StringsKt.replace(b_2.c(this.context, R.string.SPLZ_AP_00326, "context.getString(R.string.SPLZ_AP_00326)", StringResolver.INSTANCE, this.context, R.string.SPLZ_AP_00326), "_value1_", item.currencyCode, false), "_value2_", item.currencySymbol, false));

        TextView amountText = myAmountHolder.amountText;
        double amount = item.amount;
        NumberFormat numberFormat1 = NumberFormats.numberFormat;
        // str keeps this empty default when the formatter is null, so the USD line then reads just
        // " USD($)".
        String str = "";
        String amountString;
        // With no shared formatter, the amount is shown as empty text rather than an unformatted
        // number.
        if (numberFormat1 == null) {
            amountString = "";
        } else {
            amountString = numberFormat1.format(amount);
            Intrinsics.checkNotNullExpressionValue(amountString, "numberFormat!!.format(_value)");
        }
        amountText.setText(amountString);

        // USD wallets get no converted line. Other wallets set it VISIBLE again because a recycled
        // row may have been hidden by an earlier USD wallet.
        if (Intrinsics.areEqual(item.currencyCode, "USD")) {
            myAmountHolder.amountUsdText.setVisibility(View.GONE);
        } else {
            myAmountHolder.amountUsdText.setVisibility(View.VISIBLE);
            TextView amountUsdText = myAmountHolder.amountUsdText;
            double amountUSD = item.amountUSD;

            NumberFormat numberFormat2 = NumberFormats.numberFormat;
            if (numberFormat2 != null) {
                str = numberFormat2.format(amountUSD);
                Intrinsics.checkNotNullExpressionValue(str, "numberFormat!!.format(_value)");
            }
            amountUsdText.setText(str + " USD($)");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // There is a single row layout, so viewType is ignored and every row gets a
        // RedeemAmountHolder.
        int layoutId = R.layout.viewholder_redeem_amount;
        View vNoticeViewHolder = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(vNoticeViewHolder, "vNoticeViewHolder");
        return new RedeemAmountHolder(vNoticeViewHolder);
    }

    /**
     * Caches the icon and three text views of one wallet row.
     */
    public final class RedeemAmountHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView currencyIcon;
        public final VibaTextView currencyText;
        public final VibaTextView amountText;
        public final VibaTextView amountUsdText;

        public RedeemAmountHolder(View view) {
            super(view);
            View rootView = view.findViewById(R.id.viewholder_redeem_amount_root);
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView.findViewById(R.…older_redeem_amount_root)");
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;
            View currencyIcon = view.findViewById(R.id.viewholder_redeem_amount_iv_currency);
            Intrinsics.checkNotNullExpressionValue(currencyIcon, "itemView.findViewById(R.…edeem_amount_iv_currency)");
            this.currencyIcon = (AppCompatImageView) currencyIcon;
            View currencyText = view.findViewById(R.id.viewholder_redeem_amount_tv_currency);
            Intrinsics.checkNotNullExpressionValue(currencyText, "itemView.findViewById(R.…edeem_amount_tv_currency)");
            this.currencyText = (VibaTextView) currencyText;
            View amountText = view.findViewById(R.id.viewholder_redeem_amount_tv_amount);
            Intrinsics.checkNotNullExpressionValue(amountText, "itemView.findViewById(R.…_redeem_amount_tv_amount)");
            this.amountText = (VibaTextView) amountText;
            View amountUsdText = view.findViewById(R.id.viewholder_redeem_amount_tv_amount_usd);
            Intrinsics.checkNotNullExpressionValue(amountUsdText, "itemView.findViewById(R.…eem_amount_tv_amount_usd)");
            this.amountUsdText = (VibaTextView) amountUsdText;
            // The same listener is set on the row, its root and every child view, so a tap
            // anywhere in the row reaches it. The listener receives only the tapped View; this
            // code passes no position.
            view.setOnClickListener(onClickListener);
            rootLayout.setOnClickListener(onClickListener);
            currencyIcon.setOnClickListener(onClickListener);
            currencyText.setOnClickListener(onClickListener);
            amountText.setOnClickListener(onClickListener);
            amountUsdText.setOnClickListener(onClickListener);
        }
    }
}
