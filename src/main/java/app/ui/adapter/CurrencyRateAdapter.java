/*
 * Shows a list of currency rate entries in a RecyclerView, one row per CurrencyToXCashRateData in
 * items. Each entry's view type number picks a layout in onCreateViewHolder. Currency entries get
 * a CurrencyViewHolder, whose two text views onBindViewHolder fills with a localized currency
 * label and a formatted rate; every other type gets an empty DummyViewHolder. Callers fill items
 * directly. Nothing here tells RecyclerView about changes, so whoever edits the list must call the
 * adapter's notify methods.
 */
package app.ui.adapter;

import com.ixsalor.z7.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.media.f;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewtype.CurrencyToXCashViewTypeEnum;

import com.ixsalor.z7.business.main.model.CurrencyToXCashRateData;
import com.sv.framework.multilingual.VibaTextView;

import formatting.NumberFormats;

import logging.Logger2;

import app.lotto.LottoCodeEnum;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.ArrayList;

import text.StringResolver;
import text.TextStyler;

import kotlin.text.StringsKt;

/**
 * Adapter for the list of currency to X-Cash rates
 */
public final class CurrencyRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list that every callback reads by position; it starts empty, and each entry needs a
     * unique id and a non-null viewType, since getItemViewType calls getNo on it.
     */
    public final ArrayList<CurrencyToXCashRateData> items;
    /**
     * Passed to the string lookups and used for drawable and theme resources while binding.
     */
    public final Context context;

    public CurrencyRateAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;

        Logger2.log("d");
        // With stable ids RecyclerView keys rows by getItemId, so ids in items must not repeat and
        // must stay with the same entry when the list is reordered.
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int _position) {
        return this.items.get(_position).id;
    }

    @Override
    public int getItemViewType(int _position) {
        // This number comes back as _viewType in onCreateViewHolder, which turns it into an enum
        // through sparseArray; getNo and that lookup must agree or a Currency row gets the dummy
        // layout.
        return this.items.get(_position).viewType.getNo();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int _position) {
        Intrinsics.checkNotNullParameter(_holder, "viewHolder");

        // Every Currency bind sets the label, drawable, text color and value text, so a recycled
        // holder keeps nothing from its earlier row.
        final CurrencyToXCashRateData item = this.items.get(_position);
        final CurrencyToXCashViewTypeEnum type = item.viewType;

        // Rows of any other type use DummyViewHolder and need no binding.
        switch (type) {
            case Currency:
                // The cast holds because onCreateViewHolder builds a CurrencyViewHolder for the
                // Currency type; changing one side without the other throws ClassCastException
                // here.
                final CurrencyViewHolder finalHolder = (CurrencyViewHolder) _holder;
                // Intrinsics.areEqual compares with equals and accepts null on either side.
                if (
                    Intrinsics.areEqual(
                        item.currencyCode,
                        LottoCodeEnum.Lotto.getCodeId()
                    )
                ) {
                    // The Lotto entry shows a fixed localized label with no placeholders filled.
                    finalHolder.currencyView.setText(
                        android.support.v4.media.b_2.c(
                            this.context,
                            R.string.SPLZ_PR_00244,
                            "context.getString(R.string.SPLZ_PR_00244)",
                            StringResolver.INSTANCE,
                            this.context,
                            R.string.SPLZ_PR_00244
                        )
                    );
                } else {
                    // Other currencies fill the template's placeholders, replacing every
                    // case-sensitive match: for code "USD" and symbol "$", _value1_ becomes "USD"
                    // and _value2_ becomes "$ 1".
                    TextStyler.INSTANCE.setStyledText(
                        finalHolder.currencyView,
                        StringsKt.replace(
                            StringsKt.replace(
                                android.support.v4.media.b_2.c(
                                    this.context,
                                    R.string.SPLZ_AP_00326,
                                    "context.getString(R.string.SPLZ_AP_00326)",
                                    StringResolver.INSTANCE,
                                    this.context,
                                    R.string.SPLZ_AP_00326
                                ),
                                "_value1_",
                                item.currencyCode
                            , false),
                            "_value2_",
                            item.currencySymbol + " 1"
                        , false)
                    );
                }
                // The rate's change enum supplies both the drawable resource and the color string,
                // so each change state keeps its icon and text color together.
                Drawable drawable = ResourcesCompat.getDrawable(
                    this.context.getResources(),
                    item
                        .currencyToXCashChangeEnum
                        .getResDrawable(),
                    this.context.getTheme()
                );
                // Puts the drawable in the right slot after the text; a null drawable leaves that
                // slot empty.
                finalHolder
                    .valueView
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    );
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse.
                finalHolder
                    .valueView
                    .setTextColor(
                        Color
                            .parseColor(
                                item
                                    .currencyToXCashChangeEnum
                                    .getColorString()
                            )
                    );

                // without a number format the value stays empty
                final NumberFormat numberFormat = NumberFormats.numberFormat;
                // The rate text is a template whose _value_ placeholder gets item.value formatted
                // by the shared NumberFormats.numberFormat, read again on each bind.
                TextStyler.INSTANCE.setStyledText(
                    finalHolder.valueView,
                    StringsKt.replace(
                        android.support.v4.media.b_2.c(
                            this.context,
                            R.string.SPLZ_PR_00089,
                            "context.getString(R.string.SPLZ_PR_00089)",
                            StringResolver.INSTANCE,
                            this.context,
                            R.string.SPLZ_PR_00089
                        ),
                        "_value_",
                        numberFormat == null ? "" : numberFormat.format(item.value)
                    , false)
                );
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
        Intrinsics.checkNotNullParameter(_parent, "viewGroup");

        // Reverses getItemViewType through sparseArray; a number with no matching entry is not
        // Currency and ends in the dummy branch.
        final CurrencyToXCashViewTypeEnum type =
            CurrencyToXCashViewTypeEnum
                .sparseArray.get(_viewType);
        RecyclerView.ViewHolder vh = null;

        if (type == CurrencyToXCashViewTypeEnum.Currency) {
            View view =
                f.b(_parent, R.layout.viewholder_x_cash_to_currency, _parent, false,
                    "from(viewGroup.context).\u2026rrency, viewGroup, false)");
            vh = new CurrencyViewHolder(view);
        } else {
            // Every type except Currency, including unknown numbers, gets the dummy layout, which
            // onBindViewHolder leaves untouched.
            View view =
                f.b(_parent, R.layout.viewholder_x_cash_to_currency_dummy, _parent, false,
                    "from(viewGroup.context).\u2026_dummy, viewGroup, false)");
            vh = new DummyViewHolder(view);
        }
        return vh;
    }

    /**
     * View holder for a dummy item
     */
    public final class DummyViewHolder extends RecyclerView.ViewHolder {
        public DummyViewHolder(@NonNull View _itemView) {
            super(_itemView);
        }
    }

    /**
     * View holder for a currency and rate entry
     */
    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final VibaTextView currencyView;
        public final VibaTextView valueView;

        /**
         * Looks up the two text views once, so binding does no searches; each lookup fails at once
         * if the layout lacks the id, and each cast throws ClassCastException if the view is not a
         * VibaTextView.
         */
        public CurrencyViewHolder(View _itemView) {
            super(_itemView);

            View mainView = _itemView.findViewById(R.id.viewholder_x_cash_to_currency_root);
            Intrinsics.checkNotNullExpressionValue(
                mainView,
                "itemView.findViewById(R.\u2026_x_cash_to_currency_root)"
            );
            // the root is only checked to be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) mainView;

            View currencyRaw = _itemView.findViewById(R.id.viewholder_x_cash_to_currency_tv_currency);
            Intrinsics.checkNotNullExpressionValue(
                currencyRaw,
                "itemView.findViewById(R.\u2026_to_currency_tv_currency)"
            );
            this.currencyView = (VibaTextView) currencyRaw;

            View valueRaw = _itemView.findViewById(R.id.viewholder_x_cash_to_currency_tv_value);
            Intrinsics.checkNotNullExpressionValue(
                valueRaw,
                "itemView.findViewById(R.\u2026ash_to_currency_tv_value)"
            );
            this.valueView = (VibaTextView) valueRaw;
        }
    }
}
