/*
 * Error callback for the exchange-rate metadata request: it clears
 * RedeemRateCache.xcRateMetaDisposable and ignores the error itself.
 */
package app.network.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class XcRateMetaErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    @Override
    public final Unit invoke(Throwable e) {
        RedeemRateCache.xcRateMetaDisposable = null;
        return Unit.INSTANCE;
    }

    public static final XcRateMetaErrorHandler INSTANCE = new XcRateMetaErrorHandler();

    public XcRateMetaErrorHandler() {
        // Arity one for the Kotlin Lambda base, matching the single Throwable argument.
        super(1);
    }
}
