/*
 * Holds a StateHolder seeded with the stored announce check timestamp; loading the class also logs
 * its simple name.
 */
package app.request;

import app.settings.AppPreferences;

import app.state.StateHolder;

import logging.Logger2;

import java.util.HashMap;

public final class RequestCache {
    public static final RequestCache empty = null;

    /** The name the news list reads the class by. */
    public static final RequestCache INSTANCE = null;

    /**
     * The preference is read once, at class initialization, so later changes to it don't alter
     * this seed.
     */
    public static final StateHolder cache = new StateHolder(
            Long.valueOf(
                    AppPreferences.INSTANCE.getAnnounceCheckTimestamp()));

    static {
        Logger2.log(RequestCache.class.getSimpleName());
        new HashMap();
    }

}
