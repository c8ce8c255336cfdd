/*
 * Handles clicks on the favourite-currency delete page (kind 10) by the clicked view's id. The add
 * button records the delete page as the way back and switches to the currency list. The delete
 * button prunes the shared favourites list, saves it and posts the delete page again. Any other id
 * or kind does nothing.
 */
package click;

import android.view.View;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.model.CurrencySymbolData;

import java.util.Iterator;

import app.currency.ui.CurrencyCheckFragment;
import app.network.callbacks.RedeemRateCache;
import geo.country.BooleanEnum;

/**
 * Merged click listener (R8 group); the kind picks the page and its body. Kind 10
 * (CurrencyCheckFragment, the favourites' delete list): "add" opens the currency list to add
 * favourites from, coming back here; "delete" drops the marked favourites, keeps the rest in
 * their order and shows the list again.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                CurrencyCheckFragment fragment = (CurrencyCheckFragment) target;
                int id = view.getId();
                if (id == R.id.fragment_my_favorite_currency_delete_tv_add) {
                    // The delete page is recorded as returnPage, the page to come back to,
                    // alongside the move to the currency list.
                    fragment.baseActivity().returnPage.setValue(R.layout.fragment_my_favorite_currency_delete);
                    fragment.baseActivity().currentPage.setValue(R.layout.fragment_edit_currency);
                } else if (id == R.id.fragment_my_favorite_currency_delete_tv_delete) {
                    // Removing through the iterator deletes marked entries in place without a
                    // ConcurrentModificationException, and the unmarked ones keep their order. If
                    // none are marked, the list is unchanged but still saved.
                    Iterator<CurrencySymbolData> it = RedeemRateCache.currencySymbolList.iterator();
                    while (it.hasNext()) {
                        if (it.next().isCheck == BooleanEnum.True) {
                            it.remove();
                        }
                    }
                    RedeemRateCache.saveFavoriteSymbols();
                    // Posting the delete page's own id again makes MenuActivity build a fresh
                    // delete page from the pruned list without stacking it in its history.
                    fragment.baseActivity().currentPage.setValue(R.layout.fragment_my_favorite_currency_delete);
                }
                return;
            }
            default:
        }
    }
}
