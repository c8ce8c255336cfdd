/*
 * Extends the usage-access permission screen with a button that opens the overlay setting, and
 * closes the screen once granted reports both permissions. The check runs on every resume, so
 * coming back from either settings screen with both granted ends the activity.
 */
package com.ixsalor.z7.business.permission.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Button
import com.sv.framework.utils.permission.UsagePermissionActivity

/**
 * Asks for what the random box needs: usage access (to see which app the user leaves) and, from
 * API 23, drawing over other apps (to show the box). Closes itself once both are granted.
 */
class PermissionActivity : UsagePermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).addView(Button(this).apply {
            text = getString(android.R.string.ok) + " (overlay)"
            setOnClickListener {
                // The package: URI opens the overlay setting for this app alone. This settings
                // action exists only from API 23.
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            }
        }, 1)
    }

    override fun onResume() {
        super.onResume()
        if (granted(this)) finish()
    }

    companion object {
        /** True when usage access and (from API 23) drawing over other apps are both allowed. */
        @JvmStatic
        fun granted(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val usage = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
                AppOpsManager.MODE_ALLOWED
            // Below API 23 the overlay check is skipped, so usage access alone decides. A usage
            // mode other than MODE_ALLOWED, including the default mode, counts as not granted.
            return usage && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))
        }
    }
}
