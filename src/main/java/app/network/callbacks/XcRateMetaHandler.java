/*
 * Success callback for the exchange-rate metadata request: it clears
 * RedeemRateCache.xcRateMetaDisposable and does nothing else with the JsonObject.
 */
package app.network.callbacks;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class XcRateMetaHandler extends Lambda<Unit> implements Function1<JsonObject, Unit> {
    @Override
    public final Unit invoke(JsonObject response) {
        RedeemRateCache.xcRateMetaDisposable = null;
        return Unit.INSTANCE;
    }

    public static final XcRateMetaHandler INSTANCE = new XcRateMetaHandler();

    public XcRateMetaHandler() {
        // Arity one for the Kotlin Lambda base.
        super(1);
    }
}
