/*
 * Holds one minute's timestamp and tier list; the list is stored as given, not copied, so changes
 * by its owner show here.
 */
package app.redeem;

import com.ixsalor.z7.business.menu.model.RedeemFeeRateMetaDataSub;

import java.util.List;

/**
 * One minute of redeem fees: the minute's epoch second and, per tier, its start fee and steps.
 */
public final class RedeemFeeRateMeta {
    public final long timestamp;
    public final List<RedeemFeeRateMetaDataSub> subs;

    public RedeemFeeRateMeta(long timestamp, List<RedeemFeeRateMetaDataSub> subs) {
        this.timestamp = timestamp;
        this.subs = subs;
    }
}
