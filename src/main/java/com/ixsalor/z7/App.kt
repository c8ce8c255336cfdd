package com.ixsalor.z7

import android.app.Application
import io.realm.Realm

class App : Application() {
    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Realm.init(this)
        AdSdks.start(this)
    }
}
