package app.currency

import app.state.DataChangeType
import app.state.StateHolder
import com.ixsalor.z7.helper.model.PushData

/**
 * Holds the latest push message's landing (pushData) and tells observers when the server's ad
 * settings (native ad styles and switches) or the user's ad-relevant settings (age, country, pool)
 * have been rewritten. Writes between beginUpdate and endUpdate are told once, at endUpdate.
 */
object AdManager {
    @JvmStatic
    var pushData = PushData()
        private set

    /** Changed after every rewrite of the native ad settings in AppPreferences. */
    @JvmField
    val nativeAdSettings = StateHolder<DataChangeType>(DataChangeType.None)

    /** Changed after every rewrite of the user's age, country or pool. */
    @JvmField
    val userSettings = StateHolder<DataChangeType>(DataChangeType.None)

    private var updates = 0

    /** Forgets the last push message, before a new one is read into pushData. */
    @JvmStatic
    fun reset() {
        pushData = PushData()
    }

    /** The push landing is being opened: it is consumed, so it opens once. */
    @JvmStatic
    fun prepareAd() {
        reset()
    }

    @JvmStatic
    fun onNativeAdSettingsUpdated() {
        nativeAdSettings.value = DataChangeType.Changed
    }

    @JvmStatic
    fun onUserSettingsUpdated() {
        if (updates == 0) {
            userSettings.value = DataChangeType.Changed
        }
    }

    @JvmStatic
    fun beginUpdate() {
        updates++
    }

    @JvmStatic
    fun endUpdate() {
        if (updates > 0 && --updates == 0) {
            onUserSettingsUpdated()
        }
    }
}
