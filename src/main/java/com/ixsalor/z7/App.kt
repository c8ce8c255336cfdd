/*
 * Sets up the process on start. App.instance is assigned first, since reading it before then
 * throws UninitializedPropertyAccessException. Realm and the settings context follow, then
 * first-run defaults are filled in, and the ad SDKs are started last.
 */
package com.ixsalor.z7

import android.app.Application
import app.settings.AppPreferences
import app.settings2.AppSettings
import io.realm.Realm
import prefs.BaseSettings
import java.util.Locale
import java.util.UUID

class App : Application() {
    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Native ads are put on the screen in front.
        registerActivityLifecycleCallbacks(adunits.AdLoadHandle.screens)
        Realm.init(this)
        BaseSettings.setContext(this)
        // The device id (sent as device_id) and the country are set once, on the first start (the
        // currency's country, countryCodeReal, until the server states it).
        if (AppPreferences.INSTANCE.guid == "N") AppPreferences.INSTANCE.guid = UUID.randomUUID().toString()
        // An empty locale country leaves "AA" in place, so this check runs again on the next
        // start.
        if (AppSettings.instance.countryCode == "AA" && Locale.getDefault().country.isNotEmpty()) {
            AppSettings.instance.countryCode = Locale.getDefault().country
            AppSettings.instance.countryCodeReal = Locale.getDefault().country
        }
        // The display's width, by which the home tab sizes its house-ad rows.
        AppSettings.instance.widthPixels = resources.displayMetrics.widthPixels
        AdSdks.start(this)
    }
}
