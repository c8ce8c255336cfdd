package app.network.callbacks;

import com.sv.framework.currency.model.CurrencyData;

import currency.registry.CurrencyRegistry;
import geo.country.Country;
import app.settings2.AppSettings;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the currency list response, rebuilds the shared currency registry from its items and
 * then hands the whole body on to the emitter.
 */
public final class CurrencyListCallback implements bl.d_2<r6.i_2> {
    public final nf.r_2<r6.i_2> callback;

    public CurrencyListCallback(nf.r_2<r6.i_2> callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull bl.b_2<r6.i_2> call, @NotNull bl.x_2<r6.i_2> response) {
        Unit result;
        nf.r_2<r6.i_2> emitter = this.callback;
        if (response.a()) {
            r6.i_2 item = response.b;
            if (item != null) {
                // The registry is only rebuilt when is_success is true; otherwise the body is
                // still passed to the emitter and the old currency data stays as it was.
                if (item.w("is_success").f()) {
                    r6.e_2 asJsonArray = item.w("items").k();
                    CurrencyRegistry currencyRegistry = CurrencyRegistry.INSTANCE;
                    // Both collections are cleared before filling so that codes from an earlier
                    // response do not linger alongside the new ones.
                    CurrencyRegistry.currencyList.clear();
                    CurrencyRegistry.currencyByCode.clear();

                    // Looked up once, before the loop, so every item is compared against the same
                    // country currency.
                    Country country = Country.Companion.fromCode(AppSettings.instance.getCountryCode2());
                    int index = 0;
                    for (r6.g_2 jsonElement : asJsonArray) {
                        r6.i_2 asJsonObject = jsonElement.l();
                        r6.g_2 currencyCode = asJsonObject.w("currency_code");
                        String code = currencyCode != null ? currencyCode.p() : null;
                        if (code == null) {
                            // A missing currency_code falls back to USD, so several such items
                            // share one code and the map keeps only the last of them.
                            code = "USD";
                        }

                        r6.g_2 currencyName = asJsonObject.w("currency_value");
                        // A missing currency_value or exchange_fluctuation becomes 0.0 rather than
                        // failing the whole list.
                        double value = currencyName != null ? currencyName.h() : 0.0;

                        r6.g_2 currencyExRate = asJsonObject.w("exchange_fluctuation");
                        double exRate = currencyExRate != null ? currencyExRate.h() : 0.0;

                        r6.g_2 currencySymbol = asJsonObject.w("currency_symbol");
                        String symbol = currencySymbol != null ? currencySymbol.p() : null;
                        if (symbol == null) {
                            symbol = "$";
                        }

                        // The priority starts at 100 and grows by one per item
                        CurrencyData currencyData = new CurrencyData(code, value, exRate, symbol, index + 100);
                        // 如果当前国家货币不是usd，同时当前货币code为当前国家货币，则排第一
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(country.getCurrencyCode(), "USD") && kotlin.jvm.internal.Intrinsics.areEqual(currencyData.code, country.getCurrencyCode())) {
                            // Inserting at index 0 moves the local currency to the front while the
                            // others keep response order; with two matching items the later one
                            // ends up first.
                            CurrencyRegistry.currencyList.add(0, currencyData);
                        } else {
                            CurrencyRegistry.currencyList.add(currencyData);
                        }
                        // A duplicate code replaces the earlier map entry, while the list still
                        // holds both items.
                        CurrencyRegistry.currencyByCode.put(currencyData.code, currencyData);
                        // The index counts every item, including moved ones, so the third item
                        // gets priority 102 wherever it sits in the list.
                        index++;
                    }
                }
                ((zf.a_2.a_3) emitter).b(item);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // A successful response with no body is reported to the emitter as a failure.
            if (result == null) {
                ((zf.a_2.a_3) emitter).a(new Throwable(""));
            }
        } else {
            ((zf.a_2.a_3) emitter).a(new Throwable(""));
        }
    }

    @Override
    public final void c(@NotNull bl.b_2<r6.i_2> call, @NotNull Throwable throwable) {
        // Failures are not passed on to the emitter
    }
}
