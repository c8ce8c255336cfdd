package com.ixsalor.z7.helper.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import app.config.EndingConfig
import app.ui.ads.AdFragment
import app.usage.monitor.AppUsageMonitor
import com.ixsalor.z7.R
import com.ixsalor.z7.business.ending.ui.EndingMoreHigherVersionActivity
import com.ixsalor.z7.business.ending.ui.EndingMoreLowerVersionActivity
import logging.Logger2
import lotto.callbacks.LottoServiceInitializer

/**
 * Runs while the random box is on: it follows the apps in front (AppUsageMonitor) and, when the
 * user leaves a followed app and the box is due, opens the ending screen with the popup ad.
 */
class LottoService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!EndingConfig.instance.isEndingAvailable) {
            stopSelf()
            return START_NOT_STICKY
        }
        AppUsageMonitor.watch(this, LottoServiceInitializer(this))
        running = this
        return START_STICKY
    }

    override fun onDestroy() {
        running = null
        AppUsageMonitor.stop()
        super.onDestroy()
    }

    /** The trigger fired (main thread): the ending screen opens, unless the box was turned off. */
    fun handlePrompt() {
        if (!EndingConfig.instance.isEndingAvailable) {
            stopSelf()
            return
        }
        val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) EndingMoreHigherVersionActivity::class.java
        else EndingMoreLowerVersionActivity::class.java
        // The screen shows the popup ad (its page id under the screen's name), in stop mode.
        startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(screen.simpleName, R.layout.fragment_ad)
            .putExtra(Bundle::class.java.simpleName, Bundle().apply { putBoolean(AdFragment.ARG_STOP_MODE, true) }))
    }

    /** The ending screen has loaded and is in front: leaving it is not leaving a followed app. */
    fun handleEndingMoreLoaded() {
        Logger2.log("LottoService handleEndingMoreLoaded")
        AppUsageMonitor.resetForeground()
    }

    companion object {
        /** The service while it runs: the ending screen tells it when the popup's ad has loaded. */
        @JvmStatic
        var running: LottoService? = null

        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, LottoService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, LottoService::class.java))
        }
    }
}
