package app.tutorial

import app.base.BaseActivity
import app.base.BaseFragment
import io.reactivex.rxjava3.disposables.Disposable

/*
 * The tutorial pages call the shared classes' members by the names below; each is the same member
 * under its one name.
 */

/** [BaseFragment.baseActivity]. */
fun BaseFragment.requireBaseActivity(): BaseActivity = baseActivity()

/** [BaseFragment.dispose]. */
fun BaseFragment.disposeRequest(disposable: Disposable?) = dispose(disposable)

/** The page the screen is asked to show: [PageMessages.showMessage] posts it to [BaseActivity.currentPage]. */
val BaseActivity.messageHelper: PageMessages get() = PageMessages(this)

class PageMessages(private val activity: BaseActivity) {
    fun showMessage(page: Int) = activity.currentPage.setValue(page)
}

/** The tutorial pages have no ad slot: their ad helper is a handle with no ad (its calls do nothing). */
fun BaseFragment.adHelper(): adunits.AdLoadHandle = adunits.AdLoadHandle()
