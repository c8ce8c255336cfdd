/*
 * Shows wallet history entries as rows, each with a plus or minus icon, a title, a signed amount
 * with a currency label, an optional XCash line and a locale-formatted date. Callers fill items.
 * Each WalletDetailData supplies a stable id from its id field, and getLatestItem returns the last
 * entry in the list.
 */
package app.redeem.adapters;

import app.util.StringUtils;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.model.WalletDetailData;
import com.sv.framework.multilingual.VibaTextView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import logging.Logger2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import formatting.NumberFormats;
import text.StringResolver;
import com.bumptech.glide.Glide;
import geo.country.BooleanEnum;
import app.date.DateUtils;

public final class WalletDetailAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final String TAG = CurrencyCheckAdapter.class.getSimpleName();
        public final Context context;
        /**
         * Raw list that every method casts to WalletDetailData; nothing here notifies RecyclerView
         * after it changes, so callers must.
         */
        public final ArrayList items;

        @Override
        public long getItemId(int i) {
            // Stable ids come straight from WalletDetailData.id, so ids must be unique across
            // items for RecyclerView to track rows correctly.
            return ((WalletDetailData) WalletDetailAdapter.this.items.get(i)).id;
        }

        public WalletDetailAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList();
            Logger2.log(TAG);
            // RecyclerView refuses a change to stable ids once observers are registered, so this
            // must happen before the adapter is attached, which the constructor guarantees.
            setHasStableIds(true);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            WalletDetailData data = ((WalletDetailData) this.items.get(i));
            WalletDetailAdapter.WalletDetailViewHolder holder = (WalletDetailAdapter.WalletDetailViewHolder) viewHolder;

            StringResolver stringResolver = StringResolver.INSTANCE;
            // Builds the currency label by filling "_value1_" with the currency code and
            // "_value2_" with the symbol in the resource template; the false arguments make both
            // replacements case-sensitive.
            String currencySymbols = StringsKt.replace(StringsKt.replace(stringResolver.resolve(this.context, R.string.SPLZ_AP_00326, this.context.getString(R.string.SPLZ_AP_00326)), "_value1_",
                    data.currencyCode, false), "_value2_", data.currencySymbol, false);
            // Only BooleanEnum.True counts as a credit; any other value, including null, takes the
            // minus branch.
            if (data.isPlus == BooleanEnum.True) {
                Glide.with(this.context).load(R.drawable.icon_letters_plus).fitCenter().into(holder.ivIcon);
                holder.tvTitle.setText(stringResolver.resolve(this.context, R.string.SPLZ_PR_00190, this.context.getString(R.string.SPLZ_PR_00190)));
                NumberFormat amountFormat = NumberFormats.numberFormat;
                String formattedAmount = amountFormat == null ? "" : amountFormat.format(data.resultAmount);
                // Example: if the format renders resultAmount as 1,500, the text becomes "+ 1,500
                // " followed by the currency label; an unset NumberFormat leaves only the sign,
                // the spaces and the label.
                holder.tvAmount.setText("+ " + formattedAmount + " " + currencySymbols);
                String xCashTemplate = stringResolver.resolve(holder.tvXCash.getContext(), R.string.SPLZ_PR_00089, holder.tvXCash.getContext().getString(R.string.SPLZ_PR_00089));
                NumberFormat xCashFormat = NumberFormats.numberFormat;
                String formattedXCash = xCashFormat == null ? "" : xCashFormat.format(data.xCashAmount);
                // The XCash line is prefixed with "- " and shows xCashAmount in the template's
                // "_value_" slot, formatted the same way as the main amount.
                holder.tvXCash.setText("- " + StringUtils.replace(xCashTemplate, "_value_", formattedXCash));
                holder.tvXCash.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this.context).load(R.drawable.icon_letters_minus).fitCenter().into(holder.ivIcon);
                holder.tvTitle.setText(stringResolver.resolve(this.context, R.string.SPLZ_PR_00191, this.context.getString(R.string.SPLZ_PR_00191)));
                NumberFormat amountFormat = NumberFormats.numberFormat;
                String formattedAmount = amountFormat == null ? "" : amountFormat.format(data.resultAmount);
                holder.tvAmount.setText("- " + formattedAmount + " " + currencySymbols);
                // The XCash line is cleared as well as hidden because a recycled holder may still
                // carry text from an earlier credit row.
                holder.tvXCash.setText("");
                holder.tvXCash.setVisibility(View.GONE);
            }
            // The timestamp is stored in seconds.
            holder.tvDate.setText(new SimpleDateFormat(DateFormat.getBestDateTimePattern(DateUtils.locale, DateUtils.DatePattern.YMDE_6.getVALUE()),
                    DateUtils.locale).format(data.timestamp * 1000L));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new WalletDetailViewHolder(android.support.v4.media.f.b(viewGroup, R.layout.viewholder_wallet_detail, viewGroup, false, "from(viewGroup.context).…detail, viewGroup, false)"));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Returns the last element of items, or null when the list is empty; it is the latest
         * entry only if callers append entries in time order.
         */
        public final WalletDetailData getLatestItem() {
            WalletDetailData result = null;
            if (this.items.size() > 0) {
                ArrayList list = this.items;
                result = (WalletDetailData) list.get(CollectionsKt.getLastIndex(list));
            }
            return result;
        }

        /**
         * Finds the icon, title, date, amount and XCash views of the wallet detail layout once, so
         * binding needs no lookups; each cast assumes the view with that id has that type.
         */
        public final class WalletDetailViewHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView ivIcon;
            public final VibaTextView tvTitle;
            public final VibaTextView tvDate;
            public final VibaTextView tvAmount;
            public final VibaTextView tvXCash;

            public WalletDetailViewHolder(View itemView) {
                super(itemView);
                View itemView1 = this.itemView.findViewById(R.id.viewholder_wallet_detail_root);
                LinearLayoutCompat rootLayout = ((LinearLayoutCompat) itemView1);
                View itemView2 = this.itemView.findViewById(R.id.viewholder_wallet_detail_iv);
                this.ivIcon = ((AppCompatImageView) itemView2);
                View itemView3 = this.itemView.findViewById(R.id.viewholder_wallet_detail_tv_title);
                this.tvTitle = ((VibaTextView) itemView3);
                View itemView4 = this.itemView.findViewById(R.id.viewholder_wallet_detail_tv_date);
                this.tvDate = ((VibaTextView) itemView4);
                View itemView5 = this.itemView.findViewById(R.id.viewholder_wallet_detail_tv_amount);
                this.tvAmount = ((VibaTextView) itemView5);
                View itemView6 = this.itemView.findViewById(R.id.viewholder_wallet_detail_tv_x_cash);
                this.tvXCash = ((VibaTextView) itemView6);
            }
        }
    }
