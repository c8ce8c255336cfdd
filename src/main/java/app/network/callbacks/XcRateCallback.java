/*
 * Parses a rate reply into RedeemRateCache, then hands the raw body to an RxJava Single. When
 * is_success is true, the "rc" array becomes per-currency max and min amounts, and the "it" array
 * becomes entries that each hold a start value from "st" and sub-entries from "ml". The cache then
 * rebuilds its slots from these. The body reaches onSuccess whether or not is_success was true. A
 * non-2xx status or an empty body ends in onError with an empty message.
 */
package app.network.callbacks;

import com.ixsalor.z7.business.menu.model.RedeemAmountData;
import com.ixsalor.z7.business.menu.model.RedeemFeeRateMetaDataSub;

import logging.Logger2;
import app.redeem.RedeemFeeRateMeta;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class XcRateCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback;

    public XcRateCallback(io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull retrofit2.Response<com.google.gson.JsonObject> response) {
        Unit result;
        io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> emitter = this.callback;
        if (response.isSuccessful()) {
            com.google.gson.JsonObject item = response.body();
            if (item != null) {
                Logger2.log("getXcToCurrencyRate " + item);
                // The body must hold is_success. When it is false, neither cache list is touched,
                // so the earlier values stay in place.
                if (item.get("is_success").getAsBoolean()) {
                    com.google.gson.JsonArray rcArray = item.get("rc").getAsJsonArray();
                    // redeemAmountSources is cleared and refilled item by item, while the fee list
                    // below is first built in a local list.
                    RedeemRateCache.redeemAmountSources.clear();

                    for (com.google.gson.JsonElement jsonElement : rcArray) {
                        com.google.gson.JsonObject rcItemObject = jsonElement.getAsJsonObject();
                        com.google.gson.JsonElement currencyCode = rcItemObject.get("cd");
                        String code = currencyCode != null ? currencyCode.getAsString() : null;
                        // Missing fields fall back to defaults: cd becomes an empty string, and
                        // max or min become 0.0.
                        if (code == null) {
                            code = "";
                        }

                        com.google.gson.JsonElement maxItem = rcItemObject.get("max");
                        double max = maxItem != null ? maxItem.getAsDouble() : 0.0;

                        com.google.gson.JsonElement minItem = rcItemObject.get("min");
                        double min = minItem != null ? minItem.getAsDouble() : 0.0;

                        RedeemAmountData redeemAmountSource = new RedeemAmountData(code, max, min);
                        RedeemRateCache.redeemAmountSources.add(redeemAmountSource);
                    }

                    com.google.gson.JsonArray itArray = item.get("it").getAsJsonArray();
                    // Filled locally and copied into the cache only after the whole "it" array has
                    // parsed. A parse exception in this loop therefore leaves redeemFeeMetaList
                    // unchanged, though redeemAmountSources has already been replaced.
                    ArrayList<RedeemFeeRateMeta> redeemFeeList = new ArrayList<>();
                    for (com.google.gson.JsonElement jsonElement : itArray) {
                        ArrayList<RedeemFeeRateMetaDataSub> redeemFeeMetaDataList = new ArrayList<>();
                        com.google.gson.JsonObject itItemObject = jsonElement.getAsJsonObject();
                        com.google.gson.JsonElement mlItem = itItemObject.get("ml");
                        // An entry without ml keeps an empty sub-list but is still added with its
                        // start value.
                        if (mlItem != null) {
                            com.google.gson.JsonArray mlArray = mlItem.getAsJsonArray();
                            for (com.google.gson.JsonElement mlJsonElement : mlArray) {
                                com.google.gson.JsonObject mlItemObject = mlJsonElement.getAsJsonObject();
                                com.google.gson.JsonElement currencyCodeItem = mlItemObject.get("cd");
                                String currencyCode = currencyCodeItem != null ? currencyCodeItem.getAsString() : null;

                                com.google.gson.JsonElement rateItem = mlItemObject.get("vl");
                                String rate = rateItem != null ? rateItem.getAsString() : null;
                                if (rate == null) {
                                    rate = "x59";
                                }

                                com.google.gson.JsonElement rateValueItem = mlItemObject.get("vs");
                                // A missing vl or vs takes the fixed fallback shown, and a missing
                                // cd becomes an empty string when the sub-entry is built.
                                double rateValue = rateValueItem != null ? rateValueItem.getAsDouble() : 0.69;

                                RedeemFeeRateMetaDataSub redeemFeeRateSourceData = new RedeemFeeRateMetaDataSub(currencyCode != null ? currencyCode : "", rate, rateValue);
                                redeemFeeMetaDataList.add(redeemFeeRateSourceData);
                            }
                        }

                        com.google.gson.JsonElement stItem = itItemObject.get("st");
                        // A missing st gives a start of 0. Example:
                        // {"st":5,"ml":[{"cd":"A","vs":1.5}]} yields an entry with start 5 and one
                        // sub-entry ("A", "x59", 1.5).
                        long start = stItem != null ? stItem.getAsLong() : 0L;

                        RedeemFeeRateMeta redeemFeeRateSource = new RedeemFeeRateMeta(start, redeemFeeMetaDataList);
                        redeemFeeList.add(redeemFeeRateSource);
                    }

                    RedeemRateCache.redeemFeeMetaList.clear();

                    RedeemRateCache.redeemFeeMetaList.addAll(redeemFeeList);

                    // Called only after both cache lists hold this response's data.
                    RedeemRateCache.INSTANCE.buildRedeemFeeRateSlots();
                }

                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onSuccess(item);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // result is null only when a 2xx reply had no body, and that case gets an
            // empty-message error.
            if (result == null) {
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onError(new Throwable(""));
            }
        } else {
            ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onError(new Throwable(""));
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull Throwable throwable) {
        // A transport failure ends the emitter too, so its retry or error handler runs.
        callback.onError(throwable);
    }
}
