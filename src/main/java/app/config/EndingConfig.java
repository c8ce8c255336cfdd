/*
 * Holds three persisted settings in one shared instance: whether an ending is available, when it
 * was last shown, and the cycle length. Each value lives in a ConfigProperty delegate built by
 * BaseSettings.createProperty from its type and a default. Each getter and setter passes this
 * instance and the matching KProperty to its delegate.
 */
package app.config;

import android.support.v4.media.g_2;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import prefs.BaseSettings;

import com.google.gson.reflect.TypeToken;

import prefdelegate.ConfigProperty;

public final class EndingConfig extends BaseSettings {

    /**
     * Indexes 0, 1 and 2 must match the delegate each accessor uses, and the getters cast the
     * delegate's result to Boolean or Long to fit.
     */
    public static final KProperty[] properties = {
            g_2.i(EndingConfig.class, "isEndingAvailable", "isEndingAvailable()Z"),
            g_2.i(EndingConfig.class, "endingShowTimestamp", "getEndingShowTimestamp()J"),
            g_2.i(EndingConfig.class, "endingCycleSec", "getEndingCycleSec()J")
    };
    /**
     * Must stay above the delegates: static fields are set in source order, so moving it below
     * them would pass null to createProperty.
     */
    public static final EndingConfig instance = new EndingConfig();

    public static final ConfigProperty isEndingAvailableDelegate =
            BaseSettings.createProperty(instance, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {
            }.getType(), Boolean.FALSE,null);


    public static final ConfigProperty endingShowTimestampDelegate =
            BaseSettings.createProperty(instance, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {
            }.getType(), 0L,null);

    /**
     * Defaults to 62 seconds when nothing is stored.
     */
    public static final ConfigProperty endingCycleSecDelegate =
            BaseSettings.createProperty(instance, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {
            }.getType(), 62L,null);

    public final boolean isEndingAvailable() {
        return (Boolean) isEndingAvailableDelegate.getValue(this, properties[0]);
    }

    public final void setEndingAvailable(boolean value) {
        isEndingAvailableDelegate.setValue(this, properties[0], value);
    }

    public final void setEndingShowTimestamp(long value) {
        endingShowTimestampDelegate.setValue(this, properties[1], value);
    }

    /** When the random box was last shown (epoch seconds; 0: never). */
    public final long getEndingShowTimestamp() {
        return (Long) endingShowTimestampDelegate.getValue(this, properties[1]);
    }

    /** The shortest time between two random boxes, in seconds. */
    public final long getEndingCycleSec() {
        return (Long) endingCycleSecDelegate.getValue(this, properties[2]);
    }
}
