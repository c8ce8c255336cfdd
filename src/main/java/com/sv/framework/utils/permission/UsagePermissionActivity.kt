package com.sv.framework.utils.permission

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks the user for usage access (the ending feature needs it): opens the system's usage access
 * settings; the screen closes itself or through its caller (ClickDispatcher kind 25).
 */
open class UsagePermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                text = getString(android.R.string.ok)
                setOnClickListener { startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) }
            })
            addView(Button(context).apply {
                text = getString(android.R.string.cancel)
                setOnClickListener { finish() }
            })
        })
    }
}
