/*
 * Error callback for the currency-rate metadata request: it clears
 * RedeemRateCache.currencyRateMetaDisposable and ignores the error itself.
 */
package app.network.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrencyRateMetaErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    @Override
    public final Unit invoke(Throwable e) {
        RedeemRateCache.currencyRateMetaDisposable = null;
        return Unit.INSTANCE;
    }

    public static final CurrencyRateMetaErrorHandler INSTANCE = new CurrencyRateMetaErrorHandler();

    public CurrencyRateMetaErrorHandler() {
        // Arity one for the Kotlin Lambda base, matching the single Throwable argument.
        super(1);
    }
}
