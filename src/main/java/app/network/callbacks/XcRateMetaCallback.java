/*
 * A Retrofit callback that parses the per-minute XC rate reply into XcRateMeta objects, swaps them
 * into the shared metaList, runs rebuildSlots and only then emits the body. Subscribers therefore
 * act only after the new minutes are in place.
 */
package app.network.callbacks;

import app.redeem.XcRateMeta;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixsalor.z7.business.menu.model.XcToCurrencyRateMetaDataSub;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the XC rate reply (it[]{st, ml[]{cd, vs, vl}}: per minute, each currency's XCash per unit
 * at second 0 and its steps): refills the meta list (RedeemRateCache.xcRateMetaList), has the rate
 * slots rebuilt and passes the body on, as XcRateCallback does for the fees.
 */
public final class XcRateMetaCallback implements Callback<JsonObject> {
    public final SingleEmitter<JsonObject> emitter;
    public final List<XcRateMeta> metaList;
    public final Runnable rebuildSlots;

    public XcRateMetaCallback(SingleEmitter<JsonObject> emitter, List<XcRateMeta> metaList, Runnable rebuildSlots) {
        this.emitter = emitter;
        this.metaList = metaList;
        this.rebuildSlots = rebuildSlots;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        // An HTTP error or empty body fails with an empty message, which HttpErrorMapper.handle
        // logs but does not toast.
        if (!response.isSuccessful() || body == null) {
            emitter.onError(new Throwable(""));
            return;
        }
        // Like the other rate callbacks, an is_success false reply is passed on and the old meta
        // stays.
        if (body.get("is_success").getAsBoolean()) {
            ArrayList<XcRateMeta> metas = new ArrayList<>();
            // Each element becomes one XcRateMeta; e.g. {"st":60,"ml":[{"cd":"USD","vs":12}]}
            // gives timestamp 60 with one sub ("USD", 12, "x59").
            for (JsonElement minute : body.get("it").getAsJsonArray()) {
                JsonObject item = minute.getAsJsonObject();
                ArrayList<XcToCurrencyRateMetaDataSub> subs = new ArrayList<>();
                JsonElement ml = item.get("ml");
                // A minute without ml still gets an entry, with no currencies.
                if (ml != null) {
                    for (JsonElement each : ml.getAsJsonArray()) {
                        JsonObject sub = each.getAsJsonObject();
                        JsonElement code = sub.get("cd");
                        JsonElement start = sub.get("vs");
                        JsonElement steps = sub.get("vl");
                        // Missing fields get defaults: cd becomes "", vs becomes 0, and vl becomes
                        // the fixed string "x59".
                        subs.add(new XcToCurrencyRateMetaDataSub(
                                code != null ? code.getAsString() : "",
                                start != null ? start.getAsLong() : 0L,
                                steps != null ? steps.getAsString() : "x59"));
                    }
                }
                JsonElement st = item.get("st");
                // A missing st gives timestamp 0.
                metas.add(new XcRateMeta(st != null ? st.getAsLong() : 0L, subs));
            }
            // The list is replaced only after the whole array has been read, so an exception while
            // reading leaves the previous minutes untouched; clear and addAll keep the same list
            // object for everyone who shares it.
            metaList.clear();
            metaList.addAll(metas);
            // Runs only after a successful refill, never on an is_success false reply.
            rebuildSlots.run();
        }
        emitter.onSuccess(body);
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable throwable) {
        emitter.onError(throwable);
    }
}
