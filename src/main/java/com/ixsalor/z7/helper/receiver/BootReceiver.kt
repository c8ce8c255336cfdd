package com.ixsalor.z7.helper.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ad.house.NativeAdCache

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs at boot and on every unlock, so NativeAdCache.refresh is called repeatedly.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_USER_PRESENT) {
            NativeAdCache.refresh()
        }
    }
}
