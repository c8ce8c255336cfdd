/*
 * Rebuilds the shared currency registry from a currency-list reply, then hands the raw JSON body
 * to a waiting RxJava Single. When the body's is_success flag is true, both the ordered
 * CurrencyRegistry list and its code lookup map are rebuilt, and the currency of the user's
 * country is moved to the front. Every other path still ends the emitter: onSuccess for any 2xx
 * reply with a body, and onError for a non-2xx status, an empty body or a transport failure.
 */
package app.network.callbacks;

import com.sv.framework.currency.model.CurrencyData;

import currency.registry.CurrencyRegistry;
import geo.country.Country;
import app.settings2.AppSettings;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CurrencyListCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    /**
     * Ends once per call, with the response body or with an error, from whichever Retrofit
     * callback fires.
     */
    public final io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback;

    public CurrencyListCallback(io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<com.google.gson.JsonObject> call, @NotNull retrofit2.Response<com.google.gson.JsonObject> response) {
        Unit result;
        io.reactivex.rxjava3.core.SingleEmitter<com.google.gson.JsonObject> emitter = this.callback;
        if (response.isSuccessful()) {
            com.google.gson.JsonObject item = response.body();
            if (item != null) {
                // The body must hold is_success. When it is false, the registry keeps its earlier
                // contents, yet the body still reaches onSuccess below.
                if (item.get("is_success").getAsBoolean()) {
                    com.google.gson.JsonArray asJsonArray = item.get("items").getAsJsonArray();
                    // Both collections are emptied first, so they describe only this response. If
                    // a currency_code appears twice, the list keeps both entries but the map keeps
                    // only the later one.
                    CurrencyRegistry.currencyList.clear();
                    CurrencyRegistry.currencyByCode.clear();

                    Country country = Country.Companion.findByCode(AppSettings.instance.getCountryCodeReal());
                    int index = 0;
                    for (com.google.gson.JsonElement jsonElement : asJsonArray) {
                        com.google.gson.JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        com.google.gson.JsonElement currencyCode = asJsonObject.get("currency_code");
                        // Missing fields fall back to defaults: the code becomes USD, the value
                        // and fluctuation become 0.0, and the symbol becomes $.
                        String code = currencyCode != null ? currencyCode.getAsString() : null;
                        if (code == null) {
                            code = "USD";
                        }

                        com.google.gson.JsonElement currencyName = asJsonObject.get("currency_value");
                        double value = currencyName != null ? currencyName.getAsDouble() : 0.0;

                        com.google.gson.JsonElement currencyExRate = asJsonObject.get("exchange_fluctuation");
                        double exRate = currencyExRate != null ? currencyExRate.getAsDouble() : 0.0;

                        com.google.gson.JsonElement currencySymbol = asJsonObject.get("currency_symbol");
                        String symbol = currencySymbol != null ? currencySymbol.getAsString() : null;
                        if (symbol == null) {
                            symbol = "$";
                        }

                        // The priority starts at 100 and grows by one per item
                        CurrencyData currencyData = new CurrencyData(code, value, exRate, symbol, index + 100);
                        // 如果当前国家货币不是usd，同时当前货币code为当前国家货币，则排第一
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(country.getCurrencyCode(), "USD") && kotlin.jvm.internal.Intrinsics.areEqual(currencyData.currencyCode, country.getCurrencyCode())) {
                            // Example: with country currency EUR and items USD, EUR, GBP, the list
                            // becomes EUR(101), USD(100), GBP(102). If several items match, each
                            // later one is inserted ahead of the earlier ones.
                            CurrencyRegistry.currencyList.add(0, currencyData);
                        } else {
                            CurrencyRegistry.currencyList.add(currencyData);
                        }
                        CurrencyRegistry.currencyByCode.put(currencyData.currencyCode, currencyData);
                        // index counts every item, so each priority follows the server order, even
                        // for the entry moved to the front.
                        index++;
                    }
                }
                ((io.reactivex.rxjava3.core.SingleEmitter) emitter).onSuccess(item);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // result is null only when a 2xx reply has no body, and that case is reported as an
            // error with an empty message.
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
