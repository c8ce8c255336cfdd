/*
 * Shows CurrencyData rows in a RecyclerView, each with a flag image and a styled currency label.
 * Every row uses one layout and one holder. The click listener given to the constructor is
 * attached to several views of each row. Rows are read by position from the public items list, and
 * getItemId returns each row's id to support stable ids.
 */
package app.redeem.adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.sv.framework.currency.model.CurrencyData;
import com.sv.framework.multilingual.VibaTextView;

import java.util.ArrayList;

import app.lotto.LottoCodeEnum;
import logging.Logger2;
import text.StringResolver;
import text.TextStyler;
import kotlin.text.StringsKt;

public final class CurrencyFlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final View.OnClickListener clickListener;
    /**
     * Holds the CurrencyData rows. Nothing in this class fills the list, so callers add rows and
     * notify the adapter themselves.
     */
    public final ArrayList items;
    public final Context mContext;

    public CurrencyFlagAdapter(Context context, View.OnClickListener onClickListener) {
        // The listener must not be null; checkNotNullParameter throws before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.mContext = context;
        this.clickListener = onClickListener;
        this.items = new ArrayList();
        Logger2.log("o");
        setHasStableIds(true);
    }

    public final class FlagHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView flagImage;
        public final VibaTextView currencyText;

        public FlagHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.vc_lucky_drawer_currency_flag_root);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…older_currency_flag_root)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.vc_lucky_drawer_currency_flag_iv_currency);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…urrency_flag_iv_currency)");
            this.flagImage = (AppCompatImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.vc_lucky_drawer_currency_flag_tv_currency);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…urrency_flag_tv_currency)");
            VibaTextView vibaTextView = (VibaTextView) findViewById3;
            this.currencyText = vibaTextView;
            // The same listener goes on the item view, its root, the image and the text, so a tap
            // on any of them reaches it. The listener receives whichever view was tapped, and the
            // holder stores no position with it.
            view.setOnClickListener(CurrencyFlagAdapter.this.clickListener);
            constraintLayout.setOnClickListener(CurrencyFlagAdapter.this.clickListener);
            this.flagImage.setOnClickListener(CurrencyFlagAdapter.this.clickListener);
            vibaTextView.setOnClickListener(CurrencyFlagAdapter.this.clickListener);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = android.support.v4.media.f.b(viewGroup, R.layout.vc_lucky_drawer_currency_flag, viewGroup, false,
                "from(viewGroup.context).…y_flag, viewGroup, false)");
        return new FlagHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        CurrencyData currencyData = (CurrencyData) this.items.get(i);
        FlagHolder flagHolder = (FlagHolder) viewHolder;
        // The lotto code shows a single localized string. Every other code fills the SPLZ_AP_00326
        // template, replacing "_value1_" with the code and "_value2_" with the symbol, matched
        // case-sensitively. For a template "_value1_ (_value2_)" with code "EUR" and symbol "€",
        // the result is "EUR (€)".
        if (kotlin.jvm.internal.Intrinsics.areEqual(currencyData.currencyCode, LottoCodeEnum.Lotto.getCodeId())) {
            TextStyler textStyler = TextStyler.INSTANCE;
            StringResolver stringResolver = StringResolver.INSTANCE;
            textStyler.setStyledText(flagHolder.currencyText, android.support.v4.media.b_2.c(this.mContext, R.string.SPLZ_PR_00244,
                    "context.getString(R.string.SPLZ_PR_00244)", stringResolver, this.mContext, R.string.SPLZ_PR_00244));
        } else {
            TextStyler textStyler = TextStyler.INSTANCE;
            StringResolver stringResolver = StringResolver.INSTANCE;
            textStyler.setStyledText(flagHolder.currencyText, StringsKt.replace(StringsKt.replace(android.support.v4.media.b_2.c(this.mContext, R.string.SPLZ_AP_00326,
                    "context.getString(R.string.SPLZ_AP_00326)", stringResolver, this.mContext, R.string.SPLZ_AP_00326),
                    "_value1_", currencyData.currencyCode, false), "_value2_", currencyData.symbol, false));
        }
        // The flag URL is a string resource prefix followed by the code and ".png"; for example,
        // prefix P with code "JPY" loads P + "JPY.png". This also runs for the lotto code.
        // fitCenter scales the image to fit inside the view.
        Glide.with(this.mContext).load(this.mContext.getString(R.string.Basic_Currency_Lotto_CashSpecific_Image) + currencyData.currencyCode + ".png").fitCenter().into(flagHolder.flagImage);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Stable id for the row, requested by setHasStableIds(true) in the constructor, so ids
        // should be unique.
        return ((CurrencyData) this.items.get(i)).id;
    }
}
