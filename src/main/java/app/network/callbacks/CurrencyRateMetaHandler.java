/*
 * Success callback for the currency-rate metadata request: it clears
 * RedeemRateCache.currencyRateMetaDisposable and does nothing else with the JsonObject.
 */
package app.network.callbacks;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrencyRateMetaHandler extends Lambda<Unit> implements Function1<JsonObject, Unit> {
    @Override
    public final Unit invoke(JsonObject response) {
        RedeemRateCache.currencyRateMetaDisposable = null;
        return Unit.INSTANCE;
    }

    public static final CurrencyRateMetaHandler INSTANCE = new CurrencyRateMetaHandler();

    public CurrencyRateMetaHandler() {
        // Arity one for the Kotlin Lambda base.
        super(1);
    }
}
