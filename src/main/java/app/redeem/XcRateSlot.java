/*
 * Wraps one second's rate list; the ArrayList is kept as passed, so the caller and the slot share
 * it.
 */
package app.redeem;

import com.ixsalor.z7.business.menu.model.XcToCurrencyRateData;

import java.util.ArrayList;

/**
 * The XC rates of every currency at one second of the minute.
 */
public final class XcRateSlot {
    public final ArrayList<XcToCurrencyRateData> rates;

    public XcRateSlot(ArrayList<XcToCurrencyRateData> rates) {
        this.rates = rates;
    }
}
