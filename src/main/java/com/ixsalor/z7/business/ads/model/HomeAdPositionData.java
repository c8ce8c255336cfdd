/*
 * Holds one home-ad position, starting at Dummy and 3, which getPositionType and
 * getRollingInterval return unchanged.
 */
package com.ixsalor.z7.business.ads.model;

import ad.model.AdPositionType;

/**
 * One row of the home-ad position list: which home row (type) shows house ads, and every how many
 * seconds (repeatTime, replace_sec) it turns to the next one.
 */
public final class HomeAdPositionData {
    public AdPositionType type = AdPositionType.Dummy;
    /**
     * The default of 3 stays unless something assigns repeatTime after construction.
     */
    public int repeatTime = 3;

    // HomeFragment reads the two fields under these names.

    public AdPositionType getPositionType() {
        return type;
    }

    public int getRollingInterval() {
        return repeatTime;
    }
}
