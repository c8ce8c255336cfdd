/*
 * Success callback for the redeem fee metadata request: it clears
 * RedeemRateCache.redeemFeeMetaDisposable and does nothing else with the JsonObject.
 */
package app.network.callbacks;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedeemFeeMetaHandler extends Lambda<Unit> implements Function1<JsonObject, Unit> {
    @Override
    public final Unit invoke(JsonObject response) {
        RedeemRateCache.redeemFeeMetaDisposable = null;
        return Unit.INSTANCE;
    }

    public static final RedeemFeeMetaHandler INSTANCE = new RedeemFeeMetaHandler();

    public RedeemFeeMetaHandler() {
        // Arity one for the Kotlin Lambda base.
        super(1);
    }
}
