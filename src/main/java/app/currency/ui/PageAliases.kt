package app.currency.ui

import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import app.ads.NativeAdListener
import app.base.BaseFragment
import app.network.callbacks.RedeemRateCache
import app.state.StateHolder
import com.ixsalor.z7.business.main.model.CurrencyToXCashRateData
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.model.RedeemAmountData
import com.ixsalor.z7.business.menu.model.RedeemFeeData
import com.ixsalor.z7.business.menu.model.RedeemFeeRateData
import com.sv.framework.currency.model.CurrencyData
import currency.registry.CurrencyRegistry
import geo.country.BooleanEnum
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.HashMap

// The menu pages were written against other names for the same members; these give them the
// names the pages use (each is the member it returns or calls, nothing more).

// A page's subscriptions while it is in front (cleared on pause and resume), apart from its requests.
fun BaseFragment.lifecycleDisposables(): CompositeDisposable = pauseDisposables()
// A page's subscriptions.
fun BaseFragment.compositeDisposable(): CompositeDisposable = disposables

// A native ad's handle is given up (destroyed) under this name too.
fun AdLoadHandle.dispose() = destroy()

// The native-ad cache's calls, made on its instance.
fun NativeAdCache.takeNativeAd(adPlacement: AdPlacement): AdLoadHandle? = NativeAdCache.takeNativeAd(adPlacement)
fun NativeAdCache.loadNativeAd(adListener: NativeAdListener, adPlacement: AdPlacement) = NativeAdCache.loadNativeAd(adListener, adPlacement)
fun NativeAdCache.preloadNativeAd(adPlacement: AdPlacement) = NativeAdCache.preloadNativeAd(adPlacement)
fun NativeAdCache.getAdPlacement(adPlacement: AdPlacement): AdLayout = NativeAdCache.getAdPlacement(adPlacement)

// The rate cache's calls and holders, used on its instance.
val RedeemRateCache.currencySymbolMap: HashMap<String, CurrencySymbolData> get() = RedeemRateCache.currencySymbolMap
val RedeemRateCache.currencySymbolSubject: StateHolder<CurrencySymbolData> get() = RedeemRateCache.currencySymbolSubject
var RedeemRateCache.lastRedeemFeeMetaTime: Long
    get() = RedeemRateCache.lastRedeemFeeMetaTime
    set(value) { RedeemRateCache.lastRedeemFeeMetaTime = value }
fun RedeemRateCache.buildRedeemAmounts(currencyCode: String) = RedeemRateCache.buildRedeemAmounts(currencyCode)
fun RedeemRateCache.refreshRedeemFeeMeta() = RedeemRateCache.refreshRedeemFeeMeta()

// The currency registry's table, used on its instance.
val CurrencyRegistry.currencyByCode: HashMap<String, CurrencyData> get() = CurrencyRegistry.currencyByCode

// A StateHolder's value, read under the name some pages use.
fun <T> StateHolder<T>.current(): T = value

// A currency of the registry, read under the names the pages use: its code, its symbol (shown
// as its name beside the code) and its place in the list.
val CurrencyData.code: String get() = currencyCode
val CurrencyData.isoCode: String get() = currencyCode
val CurrencyData.name: String get() = symbol
val CurrencyData.currencySymbol: String get() = symbol
val CurrencyData.order: Long get() = id
val CurrencyData.sortOrder: Long get() = id

/** A currency row's check mark, set under the holder form some pages use. */
class CheckMark(private val data: CurrencySymbolData) {
    fun setBoolean(value: BooleanEnum) {
        data.checked = value
    }
}
val CurrencySymbolData.check: CheckMark get() = CheckMark(this)

// A redeem amount tier: its code (the fee rate's key), its lower and upper bound in the
// currency (amountMin, amountMax).
var RedeemAmountData.rateKey: String
    get() = redeemCodeId
    set(value) { redeemCodeId = value }
val RedeemAmountData.currencyCode: String get() = redeemCodeId
var RedeemAmountData.lowerBound: Double
    get() = amountMin
    set(value) { amountMin = value }
var RedeemAmountData.upperBound: Double
    get() = amountMax
    set(value) { amountMax = value }
val RedeemAmountData.xcashAmount: Double get() = amountMax
val RedeemAmountData.fiatAmount: Double get() = amountMin

// A tier's fee rate (a fraction: 0.02 is 2 %).
val RedeemFeeRateData.feeRate: Double get() = value
val RedeemFeeData.feeRate: Double get() = value

/** A page's ad placeholder, for a slot that may not be there yet (nothing is shown then). */
fun BaseFragment.showAdShimmer(container: android.view.ViewGroup?, shimmerLayoutId: Int) {
    if (container != null) showAdShimmer(container, shimmerLayoutId)
}

// The host screen's holders under the names the pages use: the per-page flag (isToolbarWhite),
// the page asked for (currentPage) and the page to go back to (returnPage).
val app.base.BaseActivity.isTopLevel: StateHolder<BooleanEnum> get() = isToolbarWhite
val app.base.BaseActivity.countryFlag: StateHolder<BooleanEnum> get() = isToolbarWhite
val app.base.BaseActivity.showBackground: StateHolder<BooleanEnum> get() = isToolbarWhite
val app.base.BaseActivity.loadingSubject: StateHolder<BooleanEnum> get() = isToolbarWhite
val app.base.BaseActivity.menu: StateHolder<BooleanEnum> get() = isToolbarWhite
val app.base.BaseActivity.fragmentFlag: StateHolder<BooleanEnum> get() = isToolbarWhite
val app.base.BaseActivity.subPageState: StateHolder<BooleanEnum> get() = isToolbarWhite
val app.base.BaseActivity.fromLayoutId: StateHolder<Int> get() = returnPage
val app.base.BaseActivity.targetLayoutId: StateHolder<Int> get() = currentPage
val app.base.BaseActivity.pageLayoutSubject: StateHolder<Int> get() = currentPage

/** The up button, switched on or off (enableNavigation / disableNavigation). */
class NavigationSwitch(private val activity: app.base.BaseActivity) {
    fun setBoolean(value: BooleanEnum) {
        if (value == BooleanEnum.True) activity.enableNavigation() else activity.disableNavigation()
    }
}
val app.base.BaseActivity.isBackButtonEnabled: NavigationSwitch get() = NavigationSwitch(this)

// The host screen's action bar is set up again (refreshActionBar) under these names.
fun app.base.BaseActivity.refreshLayout() = refreshActionBar()
fun app.base.BaseActivity.setupToolbar() = refreshActionBar()
fun app.base.BaseActivity.setupActionBar() = refreshActionBar()
fun app.base.BaseActivity.setupResultToolbar() = refreshActionBar()
fun app.base.BaseActivity.setupListToolbar() = refreshActionBar()
fun app.base.BaseActivity.resetState() = refreshActionBar()
fun app.base.BaseActivity.onFragmentViewCreated() = refreshActionBar()
fun app.base.BaseActivity.refreshTabs() = refreshActionBar()
fun app.base.BaseActivity.changeMenuTitle() = refreshActionBar()
fun app.base.BaseActivity.showProgress() = showLoading()

// The page's host, subscriptions, title and ad placeholder under the names the pages use.
fun BaseFragment.hostActivity(): app.base.BaseActivity = hostActivity
val BaseFragment.menuActivity: app.base.BaseActivity get() = hostActivity
fun BaseFragment.disposables(): CompositeDisposable = disposables
val BaseFragment.disposableHost: CompositeDisposable get() = disposables
fun BaseFragment.createLocalizedTitle(titleId: Int) = setTitle(titleId)
fun BaseFragment.setToolbarTitle(titleId: Int) = setTitle(titleId)
fun BaseFragment.setTitleRes(titleId: Int) = setTitle(titleId)
fun BaseFragment.showShimmer(container: android.view.ViewGroup, shimmerLayoutId: Int) = showAdShimmer(container, shimmerLayoutId)

// A StateHolder is set (setValue) and observed under these names too.
fun <T> StateHolder<T>.onNext(value: T) = setValue(value)
fun <T> StateHolder<T>.publish(value: T) = setValue(value)

// The shared formatters under the names the pages call.
fun formatting.NumberFormats.formatLong(value: Long): String = format(value)
fun formatting.NumberFormats.formatAmount(value: Long): String = format(value)
fun formatting.NumberFormats.formatNumber(value: Long): String = format(value)
fun formatting.NumberFormats.formatDecimal(value: Double, digits: Int): String = format(value, digits)
fun app.date.DateUtils.toString(timeMillis: Long, type: app.date.DateUtils.DatePattern): String = format(type, timeMillis)
fun text.TextStyler.style(view: android.view.View, text: String?) = setStyledText(view, text)
fun text.TextStyler.applyStyle(view: android.view.View, text: String?) = setStyledText(view, text)
fun app.util.StringUtils.replaceToken(text: String, oldValue: String, newValue: String): String = replace(text, oldValue, newValue)
fun BooleanEnum.Companion.fromCode(value: String?): BooleanEnum = fromValue(value)
fun BooleanEnum.Companion.of(value: Boolean): BooleanEnum = fromBoolean(value)
val CurrencyData.exchangeRate: Double get() = rate
