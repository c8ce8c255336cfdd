package com.ixsalor.z7.business.settings.ui

import android.os.Bundle
import app.base.BaseActivity
import com.ixsalor.z7.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import settings.fragment.MenuFragment
import settings.fragment.MobileFragment
import settings.fragment.PasswordFragment

/**
 * The account settings screen: opened on a page id (under this class's simple name, see
 * replaceActivity), it shows the account page, the password page or the mobile-number page as
 * [currentPage] asks; any other page id closes it. Back leaves a page opened from the account page
 * for that page.
 */
class SettingsActivity : BaseActivity() {
    /** The page the screen was opened on. */
    private var firstPage = R.layout.fragment_menu

    /** The page navigator's subscription, while the screen is in front. */
    private val pageDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.layout_base)
        firstPage = intent.getIntExtra(SettingsActivity::class.java.simpleName, R.layout.fragment_menu)
        currentPage.value = firstPage
    }

    override fun onResume() {
        super.onResume()
        currentPage.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { page ->
                if (page != pageStateHolder.value) {
                    pageStateHolder.value = page
                    when (page) {
                        R.layout.fragment_menu -> moveTo(MenuFragment().also { it.arguments = args })
                        R.layout.fragment_password -> moveTo(PasswordFragment().also { it.arguments = args })
                        R.layout.fragment_mobile -> moveTo(MobileFragment().also { it.arguments = args })
                        else -> finish()
                    }
                }
            }
            .addTo(pageDisposables)
    }

    override fun onPause() {
        super.onPause()
        pageDisposables.clear()
    }

    override fun onBackPressed() {
        hideKeyboard(currentFocus)
        if (supportFragmentManager.backStackEntryCount == 0 && pageStateHolder.value != firstPage) {
            currentPage.value = firstPage
        } else {
            super.onBackPressed()
        }
    }
}
