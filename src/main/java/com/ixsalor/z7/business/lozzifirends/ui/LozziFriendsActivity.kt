/*
 * Shows tutorial and bonus pages in one activity by swapping fragments driven by currentPage. The
 * first page id comes from the intent extra "TutorialActivity", and the shared args come from
 * "Bundle". While resumed, the navigator shows TutorialFragment for page_container_tutorial and
 * BonusFragment for any other id, and finishes on page_container_replace. Each resume also queries
 * the device contacts that have a phone number and logs the phone and email counts for each one.
 */
package com.ixsalor.z7.business.lozzifirends.ui

import android.os.Bundle
import app.tutorial.BonusFragment
import app.tutorial.TutorialFragment
import com.ixsalor.z7.R
import contacts.core.Contacts
import contacts.core.Fields
import contacts.core.isNotNullOrEmpty
import contacts.core.util.emailList
import contacts.core.util.phoneList
import app.base.BaseActivity
import logging.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LozziFriendsActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    val stopPages = arrayOf(
        R.id.page_container_replace
    )

    override fun onCreate(arg: Bundle?) {
        super.onCreate(arg)
        // With no extras, neither args nor the page is set. A missing page key gives 0, which is
        // never a resource id, so BonusFragment is shown.
        intent?.extras?.let {
            args = it.getBundle(Bundle::class.java.simpleName) ?: Bundle()
            currentPage.setValue(it.getInt("TutorialActivity", 0))
        }
        setContentLayout(R.layout.layout_base)
    }

    override fun onResume() {
        super.onResume()
        disposables.clear()
        disposables.add(currentPage.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { screenId ->
                if (screenId != R.id.page_container_replace) {
                    val nowScreenId = pageStateHolder.value
                    if (nowScreenId != screenId) {
                        // The id is recorded before moveTo, so a repeat of the same id skips the
                        // fragment swap.
                        pageStateHolder.setValue(screenId)
                        //執行替換頁面
                        moveTo(
                            when (screenId) {
                                R.id.page_container_tutorial -> TutorialFragment().apply { arguments = args }
                                else -> BonusFragment().apply { arguments = args }
                            }
                        )
                    }
                    if (stopPages.contains(screenId)) {
                        showNextPage()
                    } else {
                        showPreviousPage()
                    }
                } else {
                    finish()
                }
            })//頁面導航器
        // The query runs again on every resume, and only counts are logged, not the numbers or
        // addresses.
        val contacts = Contacts(this).query()
            .where(Fields.Phone.Number.isNotNullOrEmpty())
            .find()
        for (contact in contacts) {
            Logger2.log("contact [${contact.phoneList().size}]")
        }
        for (contact in contacts) {
            Logger2.log("emailList [${contact.emailList().size}]")
        }
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()//取消所有訂閱
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Web pages and activity swaps are ignored here.
     */
    override fun openWebView(url: String) { }

    override fun replaceActivity(id: Int, target: Class<*>) { }
}
