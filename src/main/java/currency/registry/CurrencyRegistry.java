/*
 * Holds shared static currency data: a map from currency code to CurrencyData, which
 * CurrencyConverters reads for exchange rates, and a list, both created empty when the class
 * loads.
 */
package currency.registry;

import java.util.ArrayList;
import java.util.HashMap;

import com.sv.framework.currency.model.CurrencyData;

import logging.Logger2;

public final class CurrencyRegistry {
    public static final CurrencyRegistry INSTANCE;
    public static final HashMap<String, CurrencyData> currencyByCode;
    public static ArrayList<CurrencyData> currencyList;

    static {
        CurrencyRegistry registry = new CurrencyRegistry();
        String tag = CurrencyRegistry.class.getSimpleName();
        INSTANCE = registry;
        new HashMap();
        currencyByCode = new HashMap<>();
        currencyList = new ArrayList<>();
        Logger2.log(tag);
    }
}
