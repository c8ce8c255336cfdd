/*
 * Holds one minute's timestamp and per-currency list as XcRateMetaCallback builds them; the list
 * is stored as given, not copied.
 */
package app.redeem;

import com.ixsalor.z7.business.menu.model.XcToCurrencyRateMetaDataSub;

import java.util.List;

/**
 * One minute of XC rates: the minute's epoch second and, per currency, its start value and steps.
 */
public final class XcRateMeta {
    public final long timestamp;
    public final List<XcToCurrencyRateMetaDataSub> subs;

    public XcRateMeta(long timestamp, List<XcToCurrencyRateMetaDataSub> subs) {
        this.timestamp = timestamp;
        this.subs = subs;
    }
}
