package app.home

import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import app.base.BaseFragment
import app.config.EndingConfig
import app.settings2.AppSettings
import app.state.StateHolder
import geo.country.BooleanEnum
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import text.TextStyler

/*
 * The home and XCash tabs call the shared classes' members by the names below; each is the same
 * member under its one name (see the comment on each).
 */

/** The app's log (logging.Logger2). */
typealias Logger = logging.Logger2

/** The page's subscriptions: its timers, its requests and its requests queue are one container. */
fun BaseFragment.timerDisposables(): CompositeDisposable = disposables

fun BaseFragment.apiDisposables(): CompositeDisposable = disposables

fun BaseFragment.requestQueue(): CompositeDisposable = disposables

fun BaseFragment.clearDisposables() = disposables.clear()

/** [BaseFragment.dispose]. */
fun BaseFragment.disposeShadow(disposable: Disposable?) = dispose(disposable)

/** [BaseFragment.showAdShimmer]. */
fun BaseFragment.addNativeAdShimmer(container: ViewGroup, shimmerLayoutId: Int) = showAdShimmer(container, shimmerLayoutId)

fun BaseFragment.addShimmerView(container: ViewGroup, shimmerLayoutId: Int) = showAdShimmer(container, shimmerLayoutId)

/** The host's white/navy toolbar flag ([BaseActivity.isToolbarWhite]). */
val BaseActivity.menuEnableState: StateHolder<BooleanEnum> get() = isToolbarWhite

val BaseActivity.stateFlag: StateHolder<BooleanEnum> get() = isToolbarWhite

/** [BaseActivity.hideProgress]. */
fun BaseActivity.dismissProgressDialog() = hideProgress()

/** [BaseActivity.replaceActivity]. */
fun BaseActivity.openActivity(layoutId: Int, cls: Class<*>) = replaceActivity(layoutId, cls)

/** The holder's subject. */
val <T> StateHolder<T>.emitter: BehaviorSubject<T> get() = subject

/** [TextStyler.setStyledText]. */
fun TextStyler.style(view: View, text: String?) = setStyledText(view, text)

/** [EndingConfig.isEndingAvailable]. */
val EndingConfig.isEndingAvailable2: Boolean get() = isEndingAvailable

/** [AppSettings.getWidthPixels]. */
val AppSettings.widthPixels2: Int get() = widthPixels

/** The screen shows the native ad the handle has loaded (in its slot's placeholder). */
fun BaseActivity.setAdLoader(loader: adunits.AdLoadHandle?) {
    loader?.show()
}
