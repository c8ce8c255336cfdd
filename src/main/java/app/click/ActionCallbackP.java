/*
 * Handles clicks for two pages, chosen by kind and cast from target. On the calculator's currency
 * list, it finds the tapped row's currency, stores its code in RedeemRateCache and switches the
 * host back to the calculator page. On the random box page, it starts PermissionActivity.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.permission.ui.PermissionActivity;
import com.sv.framework.currency.model.CurrencyData;

import app.currency.ui.EndingPopupFragment;
import app.currency.ui.XCashCalcFragment;
import app.network.callbacks.RedeemRateCache;
import app.redeem.adapters.CurrencyFlagAdapter;
import app.views.DisposableUtils;

/**
 * Merged click listener (R8 group); the kind picks the page and its body. Kind 8
 * (XCashCalcFragment): the tapped currency becomes the calculator's currency, and the calculator
 * is shown again. Kind 5 (EndingPopupFragment): the random box's permission hint opens the
 * permission screen.
 */
public final class ActionCallbackP implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionCallbackP(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8: {
                XCashCalcFragment fragment = (XCashCalcFragment) target;
                // The tapped row's holder and the list are both looked up; it stops for a detached
                // page, a view outside a row, or a row with no adapter position.
                RecyclerView.ViewHolder holder = DisposableUtils.findViewHolder(view);
                RecyclerView list = fragment.getView() != null ? fragment.getView().findViewById(R.id.fragment_x_cash_to_currency_calc_list_rv_list) : null;
                if (holder == null || list == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position indexes the adapter's own items, so the list's adapter must be a
                // CurrencyFlagAdapter holding CurrencyData.
                CurrencyData currency = (CurrencyData) ((CurrencyFlagAdapter) list.getAdapter()).items.get(holder.getAdapterPosition());
                // The currency is stored by its code before the page switch.
                RedeemRateCache.selectCalculatorCurrency(currency.currencyCode);
                fragment.baseActivity().currentPage.setValue(R.layout.fragment_currency_calculator);
                return;
            }
            case 5: {
                EndingPopupFragment fragment = (EndingPopupFragment) target;
                // getBaseActivity() reads the Kotlin baseActivity property; the permission screen
                // opens on top of the host.
                fragment.getBaseActivity().startActivity(new Intent(fragment.getBaseActivity(), PermissionActivity.class));
                return;
            }
            // Any other kind does nothing.
            default:
        }
    }
}
