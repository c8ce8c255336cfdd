/*
 * Holds one home house ad as mutable public fields. The constructor takes a bit mask choosing
 * defaults per field, and the setters change the row and style afterwards.
 */
package com.ixsalor.z7.business.ads.model;

import ad.model.AdPositionType;
import ads.HomeAdStyle;

/**
 * One house ad of a home row: its image, the link a tap opens (lendingUrl), its row and its style.
 */
public final class HomeAdData {
    public String imageUrl;
    public String lendingUrl;
    public AdPositionType positionType;
    public HomeAdStyle style;

    /**
     * Each set bit of defaults gives that field its default instead of the argument: 1 imageUrl
     * (""), 2 lendingUrl (""), 4 positionType (Dummy), 8 style (RoundedRectPadding); the last
     * argument is unused.
     */
    public HomeAdData(String imageUrl, String lendingUrl, AdPositionType positionType, HomeAdStyle style, int defaults, Object unused) {
        // Example: defaults 5 (1 + 4) gives imageUrl "" and positionType Dummy, while lendingUrl
        // and style come from the arguments. Defaults 0 keeps all four arguments as passed,
        // including nulls.
        this.imageUrl = (defaults & 1) != 0 ? "" : imageUrl;
        this.lendingUrl = (defaults & 2) != 0 ? "" : lendingUrl;
        this.positionType = (defaults & 4) != 0 ? AdPositionType.Dummy : positionType;
        this.style = (defaults & 8) != 0 ? HomeAdStyle.RoundedRectPadding : style;
    }

    public void setPositionType(AdPositionType positionType) {
        this.positionType = positionType;
    }

    public void setAdStyle(HomeAdStyle style) {
        this.style = style;
    }
}
