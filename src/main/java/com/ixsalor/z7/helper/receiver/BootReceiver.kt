package com.ixsalor.z7.helper.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ads.AdCache

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs at boot and on every unlock, so AdCache.refresh is called repeatedly.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_USER_PRESENT) {
            AdCache.refresh()
        }
    }
}
