package app.network.callbacks;

import app.session.SessionController;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * On success (the currency list is in CurrencyRegistry), clears the xc request handle and asks for
 * the user info again, so the wallets' USD values and symbols are read against the list.
 */
public final class XcRateMetaHandler extends Lambda<Unit> implements Function1<JsonObject, Unit> {
    @Override
    public final Unit invoke(JsonObject response) {
        RedeemRateCache cache = RedeemRateCache.INSTANCE;
        RedeemRateCache.xcRateMetaDisposable = null;
        SessionController.startSession();
        return Unit.INSTANCE;
    }

    public static final XcRateMetaHandler INSTANCE = new XcRateMetaHandler();

    public XcRateMetaHandler() {
        super(1);
    }
}
