/*
 * Holds one notice as public mutable fields, filled by a constructor that takes every value plus a
 * default mask. The two longs take their default only through the mask. The eight object fields
 * also take theirs when passed null, so none is left null.
 */
package com.ixsalor.z7.business.announce.model;

import app.announce.AnnounceLendingTp;
import geo.country.BooleanEnum;

/** One notice of the news list (the server's notice/list items). */
public final class AnnounceData {
    public long noticeNo;
    public long regDt;
    public String iconUrl;
    public String title;
    public String contents;
    public AnnounceLendingTp lendingTp;
    public String lendingUrl;
    public BooleanEnum hasImg;
    public String imgUrl;
    public String thumbUrl;

    /**
     * The ten values in field order, then a mask: a set bit i (or a null value) gives field i its
     * default (0, "", Dummy, False), as NoticeListSuccessHandler builds an empty notice to fill.
     */
    public AnnounceData(long noticeNo, long regDt, String iconUrl, String title, String contents, AnnounceLendingTp lendingTp,
                        String lendingUrl, BooleanEnum hasImg, String imgUrl, String thumbUrl, int defaults, Object unused) {
        // Example: defaults 513 (bits 0 and 9) zeroes noticeNo and sets thumbUrl to "". With
        // defaults 0, a null title still becomes "", while regDt keeps whatever value was passed.
        this.noticeNo = (defaults & 1) != 0 ? 0L : noticeNo;
        this.regDt = (defaults & 2) != 0 ? 0L : regDt;
        this.iconUrl = (defaults & 4) != 0 || iconUrl == null ? "" : iconUrl;
        this.title = (defaults & 8) != 0 || title == null ? "" : title;
        this.contents = (defaults & 16) != 0 || contents == null ? "" : contents;
        this.lendingTp = (defaults & 32) != 0 || lendingTp == null ? AnnounceLendingTp.Dummy : lendingTp;
        this.lendingUrl = (defaults & 64) != 0 || lendingUrl == null ? "" : lendingUrl;
        this.hasImg = (defaults & 128) != 0 || hasImg == null ? BooleanEnum.False : hasImg;
        this.imgUrl = (defaults & 256) != 0 || imgUrl == null ? "" : imgUrl;
        this.thumbUrl = (defaults & 512) != 0 || thumbUrl == null ? "" : thumbUrl;
    }
}
