/*
 * Forwards to the app's launch intent and finishes at once. If the package has no launch intent,
 * it only finishes.
 */
package com.ixsalor.z7

import android.app.Activity
import android.os.Bundle

/**
 * What a push notification opens: it shows nothing and hands on to the app as the launcher starts
 * it (a running app comes back to the front as it was), where MainActivity opens the push's
 * landing from AdManager.pushData when it resumes.
 */
class BlankActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
