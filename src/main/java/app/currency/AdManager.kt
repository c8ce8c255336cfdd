/*
 * Holds the app-wide push message and one change signal for ad settings, which whoever stores
 * those settings writes and observers read through adSettings. beginUpdate and endUpdate batch the
 * user settings signal; the native settings signal is never batched.
 */
package app.currency

import app.state.DataChangeType
import app.state.StateHolder
import com.ixsalor.z7.helper.model.PushData

/**
 * Process-wide state around ads and pushes: the last push message (filled by the messaging
 * service, read by MainActivity when it comes to the front) and the signal that the server's ad
 * and user settings were stored again.
 */
object AdManager {
    /** The last push; its landing (lendingUrl, lendingTypeEnum) is opened by MainActivity. */
    @JvmField
    var pushData = PushData()

    /** Set to Changed once the server's native ad settings or the user's ad settings are stored. */
    @JvmField
    val adSettings = StateHolder(DataChangeType.None)

    /**
     * A plain flag, not a count: after two beginUpdate calls, the first endUpdate already ends the
     * batch.
     */
    private var updating = false

    /**
     * Starts over with empty push data. A new object is put in place, so whoever holds the
     * previous one (a notification still being built) keeps its own message.
     */
    @JvmStatic
    fun reset() {
        pushData = PushData()
    }

    /** The push's landing is being opened: forget it, so it is opened once only. */
    @JvmStatic
    fun prepareAd() {
        reset()
    }

    /** Settings written between beginUpdate and endUpdate are announced once, at endUpdate. */
    @JvmStatic
    fun beginUpdate() {
        updating = true
    }

    @JvmStatic
    fun endUpdate() {
        updating = false
        // The batch always ends with one announcement, even if nothing was stored in between.
        onUserSettingsUpdated()
    }

    /** Every native ad style and on/off flag from the server is stored. */
    @JvmStatic
    fun onNativeAdSettingsUpdated() {
        // Sent even during a batch, since only onUserSettingsUpdated checks updating.
        adSettings.value = DataChangeType.Changed
    }

    /** The user's age, country and pool are stored; ads chosen by them can be chosen again. */
    @JvmStatic
    fun onUserSettingsUpdated() {
        // Inside a batch the call is dropped, and endUpdate announces it instead.
        if (!updating) {
            adSettings.value = DataChangeType.Changed
        }
    }
}
