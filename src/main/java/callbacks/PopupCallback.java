/*
 * Handles a popup button's click by kind. Kind 9 writes one log line built from the exchange
 * page's tag and the game code held in RedeemRateCache. Any other kind returns without effect.
 */
package callbacks;

import android.view.View;

import app.currency.ui.XCashToExchangeFragment;
import app.network.callbacks.RedeemRateCache;
import logging.Logger2;

/**
 * Merged dialog-button listener (R8 group); the kind picks the page and its body. Kind 9
 * (XCashToExchangeFragment): the exchange into a currency is called off; the typed amount stays.
 */
public final class PopupCallback implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PopupCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9:
                Logger2.log(XCashToExchangeFragment.TAG + " exchange called off [" + RedeemRateCache.gameCode + "]");
                return;
            default:
        }
    }
}
