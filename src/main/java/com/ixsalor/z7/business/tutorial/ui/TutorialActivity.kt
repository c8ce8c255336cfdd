/*
 * Hosts the tutorial as one screen whose current page is a layout id. The launching intent
 * supplies the starting page and the fragment arguments. A subscription on currentPage swaps in
 * the matching fragment and toggles navigation, and it is live only between onResume and onPause.
 * Reaching the home or shimmer layout ends the activity, as does starting with NO_PAGE, and
 * opening the screen marks the tutorial as seen in AppPreferences.
 */
package com.ixsalor.z7.business.tutorial.ui

import android.os.Bundle
import android.view.View
import app.tutorial.BonusFragment
import app.tutorial.DoubleBonusFragment
import app.tutorial.TutorialFragment
import com.ixsalor.z7.R
import app.base.BaseActivity
import app.settings.AppPreferences
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo

class TutorialActivity : BaseActivity() {

    companion object {
        const val NO_PAGE: Int = 0
    }

    /**
     * Only the double bonus and bonus entries ever reach the navigation check in onResume, because
     * the home layout finishes the activity first.
     */
    private val pageIds: Array<Int>  = arrayOf(
        R.layout.fragment_double_bonus,
        R.layout.fragment_bonus,
        R.layout.fragment_home_main
    )

    override fun onBackPressed() {
        // Back does nothing while the double bonus page is shown; any other page, null included,
        // takes the default behaviour.
        if(currentPage.value != R.layout.fragment_double_bonus) super.onBackPressed()
    }

    override fun openWebView(url: String) {}

    override fun replaceActivity(index: Int, cls: Class<*>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments sit under the simple name of Bundle and the starting page under this
        // class's simple name; a missing page key yields NO_PAGE.
        intent?.extras?.let { bundle ->
            args = bundle.getBundle(Bundle::class.java.simpleName) ?: Bundle()
            currentPage.setValue(
                bundle.getInt(TutorialActivity::class.java.simpleName, NO_PAGE)
            )
        }

        enableNavigation()
        setContentLayout(R.layout.activity_tutorial)

        //튜토리얼 설정값 바꾸기
        AppPreferences.INSTANCE.isNeverSeeTutorial = true

        //튜토리얼을 보는게 아니면 나간다
        if(currentPage.value == NO_PAGE) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Clearing before subscribing means only one page subscription is ever active.
        disposables.clear()

        currentPage.subject
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it == R.layout.layout_native_ad_dummy_shimmer || it == R.layout.fragment_home_main) {
                    finish()
                } else {
                    // pageStateHolder remembers the page already shown, so a repeated id does not
                    // recreate the fragment; every fragment gets the same args bundle.
                    if (it != pageStateHolder.value) {
                        pageStateHolder.setValue(it)
                        moveTo(when (it) {
                            R.layout.fragment_double_bonus -> DoubleBonusFragment().apply { arguments = args }
                            R.layout.fragment_bonus -> BonusFragment().apply { arguments = args }
                            else -> TutorialFragment().apply { arguments = args }
                        })
                    }

                    if (it in pageIds) {
                        enableNavigation()
                    } else {
                        disableNavigation()
                    }
                }
            }
            .addTo(disposables)
    }

    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * A hit is returned from the map; a miss falls back to findViewById, and only non-null results
     * are stored, so an absent id is looked up again on every call.
     */
    override fun findCachedView(resId: Int): View? =
        viewCache[resId] ?: findViewById<View>(resId)?.apply { viewCache[resId] = this }

    override fun onDestroy() {
        super.onDestroy()
    }
}
