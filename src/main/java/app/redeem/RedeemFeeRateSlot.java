/*
 * Wraps one second's fee list; the ArrayList is kept as passed, so the caller and the slot share
 * it.
 */
package app.redeem;

import com.ixsalor.z7.business.menu.model.RedeemFeeRateData;

import java.util.ArrayList;

/**
 * The fee of every redeem tier at one second of the minute.
 */
public final class RedeemFeeRateSlot {
    public final ArrayList<RedeemFeeRateData> rates;

    public RedeemFeeRateSlot(ArrayList<RedeemFeeRateData> rates) {
        this.rates = rates;
    }
}
