/*
 * Shows the news screen with two tabs in one activity. Each tab button calls showTab, which marks
 * exactly that button selected and replaces the content with a new fragment. A notice's landing
 * opens in WebViewActivity, with the URL and the activity's args attached as extras.
 */
package com.ixsalor.z7.business.announce.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.feed.AnnounceFragment
import app.feed.FeedFragment
import com.ixsalor.z7.R
import com.ixsalor.z7.webview.ui.WebViewActivity

/**
 * The news screen (the main screen's news menu) under a toolbar with a back button: two tabs, the
 * notices (first) and the feed.
 */
class AnnounceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_announce)
        titleSubject.setValue(R.string.SPLZ_PR_00024)
        enableNavigation()
        findViewById<View>(R.id.announce_tv_notice).setOnClickListener { showTab(it.id) }
        findViewById<View>(R.id.announce_tv_feed).setOnClickListener { showTab(it.id) }
        // Only a fresh start shows the notice tab. After recreation, the content is left to the
        // fragment state the system restores.
        if (savedInstanceState == null) showTab(R.id.announce_tv_notice)
    }

    private fun showTab(tabId: Int) {
        findViewById<View>(R.id.announce_tv_notice).isSelected = tabId == R.id.announce_tv_notice
        findViewById<View>(R.id.announce_tv_feed).isSelected = tabId == R.id.announce_tv_feed
        // Any id other than the feed button's opens the notice tab, with a new fragment each time.
        moveTo(if (tabId == R.id.announce_tv_feed) FeedFragment() else AnnounceFragment())
    }

    /** A notice's landing opens in the app's web view, as on the main screen. */
    override fun openWebView(url: String) {
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra(WebViewActivity::class.java.simpleName, url)
            .putExtra(Bundle::class.java.simpleName, args))
    }
}
