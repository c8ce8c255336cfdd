// Stand-in for IAB Open Measurement's InteractionType (Yahoo partner build).
package com.iab.omid.library.yahooinc2.adsession.media;

public enum InteractionType {
    CLICK, INVITATION_ACCEPTED
}
