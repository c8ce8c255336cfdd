/*
 * The favourite-currency list adapter: setItems fills the list, move reorders rows during a drag,
 * and a tap flips a row's isCheck and raises selectionHolder to True. Rows are drawn through
 * CurrencyRows with a check image.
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
import java.util.Collections;
import java.util.List;

import app.state.StateHolder;
import geo.country.BooleanEnum;

/**
 * The favourite currencies in the user's order. Rows are dragged to a new place (move); a tap
 * marks a row as selected and selectionHolder then gets True. The page's click listener serves
 * the page's buttons.
 */
public final class FavoriteCurrencyAdapter extends RecyclerView.Adapter<FavoriteCurrencyAdapter.FavoriteHolder> {
    private final Context context;
    public final View.OnClickListener clickListener;
    /**
     * Reordered in place by move, so it always holds the user's current order.
     */
    public final ArrayList<CurrencySymbolData> items = new ArrayList<>();

    /** True after a row has been selected. */
    public final StateHolder<BooleanEnum> selectionHolder = new StateHolder<>(BooleanEnum.False);

    public FavoriteCurrencyAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /** Shows these currencies (the list is copied; its currencies are shared). */
    public void setItems(List<CurrencySymbolData> items) {
        // Copied before clear, so passing this adapter's own items list still works.
        ArrayList<CurrencySymbolData> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    /** Moves the row at from to to. */
    public void move(int from, int to) {
        // Adjacent swaps shift the rows in between by one place: moving from 1 to 3 on [A,B,C,D]
        // gives [A,C,D,B], with one notifyItemMoved for the animation.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            // Reached when from is greater than or equal to to; when they are equal no swap runs,
            // but the move is still reported.
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Both positions must be in range, since Collections.swap throws on an index outside
        // items.
        notifyItemMoved(from, to);
    }

    public final class FavoriteHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView flag;
        public final TextView label;
        public final AppCompatImageView mark;

        public FavoriteHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.holder_favorite_currency_iv_flag);
            label = view.findViewById(R.id.holder_favorite_currency_tv_currency);
            mark = view.findViewById(R.id.holder_favorite_currency_iv_check);
            // Unlike in CurrencyCheckAdapter, a tap here neither calls clickListener nor sets the
            // row tag; the change is reported only through selectionHolder.
            view.setOnClickListener(row -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CurrencySymbolData item = items.get(position);
                item.isCheck = item.isCheck == BooleanEnum.True ? BooleanEnum.False : BooleanEnum.True;
                notifyItemChanged(position);
                // Only a change to True is reported; unchecking leaves selectionHolder as it is,
                // and nothing here sets it back to False.
                if (item.isCheck == BooleanEnum.True) {
                    selectionHolder.setValue(BooleanEnum.True);
                }
            });
        }
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_favorite_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        CurrencySymbolData item = items.get(position);
        // No tag and no selected state are set here, unlike in the check adapter; only the image
        // shows isCheck.
        CurrencyRows.bindCurrencyRow(context, item.currencyCode, item.currencySymbol, holder.label, holder.flag);
        holder.mark.setImageResource(item.isCheck == BooleanEnum.True ? R.drawable.ic_check_on : R.drawable.ic_check_off);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
