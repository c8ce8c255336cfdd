// Stand-in for IAB Open Measurement's media Position (Yahoo partner build).
package com.iab.omid.library.yahooinc2.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
