/*
 * Dispatches a dialog button tap on kind: kind 11 casts the target to XCashToExchangeFragment and
 * calls exchange, and every other kind returns without doing anything.
 */
package callbacks;

import android.view.View;

import app.currency.ui.XCashToExchangeFragment;

/**
 * Merged dialog-button listener (R8 group); the kind picks the page and its body. Kind 11
 * (XCashToExchangeFragment): the exchange into lotto tickets is confirmed and sent.
 */
public final class ButtonCallback implements View.OnClickListener {
    /**
     * The target is kept as Object because the kind decides its type.
     */
    public final Object target;
    public final int kind;

    public ButtonCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11:
                ((XCashToExchangeFragment) target).exchange();
                return;
            default:
        }
    }
}
