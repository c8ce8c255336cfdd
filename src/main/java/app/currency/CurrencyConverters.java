/*
 * Builds display rows for a monetary amount. The first row converts the amount into the currency
 * of the cached current country, using that currency's rate from CurrencyRegistry. A second row
 * shows the unconverted amount in the United States currency, unless the current country already
 * uses it. Each row's label comes from one string resource whose _value1_ and _value2_
 * placeholders are replaced with a currency code and its localized symbol. The cached country is
 * set when the class loads and again by refreshCountry.
 */
package app.currency;

import app.util.StringUtils;
import android.content.Context;

import app.settings2.AppSettings;

import com.ixsalor.z7.App;
import com.ixsalor.z7.R;
import com.ixsalor.z7.helper.model.CurrencyConverterData;
import com.sv.framework.currency.model.CurrencyData;

import currency.registry.CurrencyRegistry;

import formatting.NumberFormats;

import logging.Logger2;

import geo.country.Country;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import text.StringResolver;

import kotlin.text.StringsKt;

public final class CurrencyConverters {

    public static final CurrencyConverters INSTANCE = null;
    public static Country currentCountry;

    static {
        // Read from AppSettings once at class load; later settings changes are picked up only by
        // refreshCountry.
        Country.Lookup lookup = Country.Companion;
        currentCountry = lookup.findByCode(AppSettings.instance.getCountryCodeReal());
    }

    public static void refreshCountry() {
        Logger2.log("refreshCountry");
        Country.Lookup lookup = Country.Companion;
        currentCountry = lookup.findByCode(AppSettings.instance.getCountryCodeReal());
    }

    public static List<CurrencyConverterData> buildConverterData(double x) {
        ArrayList arrayList = new ArrayList();
        Country country = currentCountry;
        Intrinsics.checkNotNullParameter(country, "countryEnum");
        CurrencyData currencyData = CurrencyRegistry.currencyByCode.get(country.getCurrencyCode());
        // A currency missing from the registry uses rate 1.0, leaving the amount as given. With
        // rate 0.5 and x = 20, the formatter receives 10.0.
        String formattedAmount = NumberFormats.format((currencyData != null ? currencyData.rate : 1.0) * x, 3);
        StringResolver stringResolver = StringResolver.INSTANCE;
        App.Companion companion = App.Companion;
        Context context = android.support.v4.media.session.a_2.a(companion, "App.instance.applicationContext");
        String str = companion.getInstance().getApplicationContext().getString(R.string.SPLZ_AP_00326);
        Intrinsics.checkNotNullExpressionValue(str, "App.instance.application\u2026g(R.string.SPLZ_AP_00326)");

        String loc_txt = stringResolver.resolve(context, R.string.SPLZ_AP_00326, str);
        Country.Lookup lookup = Country.Companion;
        AppSettings settings = AppSettings.instance;
        // The label's country is looked up again from settings here rather than taken from
        // currentCountry.
        loc_txt = StringsKt.replace(loc_txt, "_value1_", lookup.findByCode(settings.getCountryCodeReal()).getCurrencyCode(), false);

        String str4 = StringsKt.replace(loc_txt, "_value2_", lookup.findByCode(settings.getCountryCodeReal()).getCurrencyLocalizeSymbol(), false);

        arrayList.add(new CurrencyConverterData(formattedAmount, str4, currentCountry));

        String value = currentCountry.getCurrencyCode();
        // This local shadows the static field, so from here on currentCountry means
        // Country.UnitedState, which tags the second row.
        Country currentCountry = Country.UnitedState;
        // Comparing currency codes skips the second row when the first already shows the US
        // currency, so the list then has one entry.
        if (!Intrinsics.areEqual(value, currentCountry.getCurrencyCode())) {
            // The amount is formatted unscaled here, since no rate is applied to this row.
            String formattedAmount1 = NumberFormats.format(x, 3);

            Context context2 = android.support.v4.media.session.a_2.a(companion, "App.instance.applicationContext");
            String str2 = companion.getInstance().getApplicationContext().getString(R.string.SPLZ_AP_00326);
            Intrinsics.checkNotNullExpressionValue(str2, "App.instance.application\u2026g(R.string.SPLZ_AP_00326)");

            String loc_txt2 = stringResolver.resolve(context2, R.string.SPLZ_AP_00326, str2);
            loc_txt2 = StringUtils.replace(loc_txt2, "_value1_", currentCountry.getCurrencyCode());

            String str3 = StringUtils.replace(loc_txt2, "_value2_", currentCountry.getCurrencyLocalizeSymbol());

            arrayList.add(new CurrencyConverterData(formattedAmount1, str3, currentCountry));
        }
        return arrayList;
    }

}
