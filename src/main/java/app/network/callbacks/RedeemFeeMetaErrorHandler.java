/*
 * Error callback for the redeem fee metadata request: it clears
 * RedeemRateCache.redeemFeeMetaDisposable and ignores the error itself.
 */
package app.network.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedeemFeeMetaErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    @Override
    public final Unit invoke(Throwable e) {
        RedeemRateCache.redeemFeeMetaDisposable = null;
        return Unit.INSTANCE;
    }

    public static final RedeemFeeMetaErrorHandler INSTANCE = new RedeemFeeMetaErrorHandler();

    public RedeemFeeMetaErrorHandler() {
        // Arity one for the Kotlin Lambda base, matching the single Throwable argument.
        super(1);
    }
}
