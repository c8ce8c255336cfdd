/*
 * A RecyclerView adapter that binds each currency through CurrencyRows and shows its check state.
 * A tap flips isCheck on the shared item and redraws that row, then calls the page's listener,
 * which finds the item in the row's tag.
 */
package app.redeem.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.model.CurrencySymbolData;

import java.util.ArrayList;
import java.util.List;

import geo.country.BooleanEnum;

/**
 * A list of currencies, each with a check mark. A tap on a row turns its mark over and then tells
 * the listener, with the row's view tagged with its currency.
 */
public final class CurrencyCheckAdapter extends RecyclerView.Adapter<CurrencyCheckAdapter.CheckHolder> {
    private final Context context;
    private final View.OnClickListener listener;
    public final ArrayList<CurrencySymbolData> items = new ArrayList<>();

    public CurrencyCheckAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows these currencies (the list is copied). */
    public void setItems(List<CurrencySymbolData> items) {
        // The copy is taken before clear, so passing this adapter's own items list refills it
        // instead of emptying it.
        ArrayList<CurrencySymbolData> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder reaches the adapter's items, listener and notify calls.
     */
    public final class CheckHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView flag;
        public final TextView label;
        public final AppCompatImageView mark;

        public CheckHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.holder_currency_check_iv_flag);
            label = view.findViewById(R.id.holder_currency_check_tv_currency);
            mark = view.findViewById(R.id.holder_currency_check_iv_check);
            view.setOnClickListener(row -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row has no current item, for example just after a removal,
                // so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CurrencySymbolData item = items.get(position);
                // Flips True to False, and any other value, False included, to True.
                item.isCheck = item.isCheck == BooleanEnum.True ? BooleanEnum.False : BooleanEnum.True;
                notifyItemChanged(position);
                // Tagged before the listener runs, so the listener reads the item already flipped:
                // e.g. False before the tap, True in the tag.
                row.setTag(item);
                listener.onClick(row);
            });
        }
    }

    @Override
    public CheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_currency_check, parent, false));
    }

    @Override
    public void onBindViewHolder(CheckHolder holder, int position) {
        CurrencySymbolData item = items.get(position);
        holder.itemView.setTag(item);
        CurrencyRows.bindCurrencyRow(context, item.currencyCode, item.currencySymbol, holder.label, holder.flag);
        // Sets the selected state as well as the image, so anything keyed on selection matches the
        // check.
        holder.mark.setSelected(item.isCheck == BooleanEnum.True);
        holder.mark.setImageResource(item.isCheck == BooleanEnum.True ? R.drawable.ic_check_on : R.drawable.ic_check_off);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
