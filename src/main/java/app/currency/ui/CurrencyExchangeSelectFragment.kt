/*
 * Shows a single-choice list with a Lotto row first and then every currency in CurrencyRegistry,
 * with the row matching RedeemRateCache.gameCode pre-checked. Confirming writes the chosen code
 * back to RedeemRateCache.gameCode and switches the host's current page to the currency exchange
 * layout. selectedIndex is the shared state: onViewCreated sets it while building the rows,
 * itemListener moves it, and clickListener reads it. The XCashExchangeToSub native ad shows a
 * shimmer when the view is built, loads on resume and is preloaded again on pause.
 */
package app.currency.ui

import adapters.CurrencyRadioAdapter
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionCallbackL
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.App
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import app.lotto.LottoCodeEnum
import logging.Logger2
import ad.house.NativeAdCache
import app.network.callbacks.RedeemRateCache
import currency.registry.CurrencyRegistry
import selection.CurrencySelectListener
import tracking.AnalyticsLogger
import geo.country.BooleanEnum

class CurrencyExchangeSelectFragment : BaseFragment() {
	override val layoutId = R.layout.fragment_select_currency_for_exchange

	private lateinit var currencyRadioAdapter: CurrencyRadioAdapter
	
	private var adHandle: AdLoadHandle? = null

	private val currencyList = ArrayList<CurrencySymbolData>()

	/**
	 * Row 0 is always the Lotto entry, so index 0 maps to the Lotto code and any other index maps
	 * to that row's currencyCode.
	 */
	private val clickListener = ActionCallbackL {
		// 선택 처리한 후 다시 CurrencyExchangeFragment 로 보냄
		RedeemRateCache.gameCode = LottoCodeEnum.Lotto.codeId
		when (selectedIndex) {
			0 -> {
				RedeemRateCache.gameCode = LottoCodeEnum.Lotto.codeId
			}

			else -> {
				RedeemRateCache.gameCode = currencyRadioAdapter.items[selectedIndex].currencyCode
			}
		}
		Logger2.log("selected currency ${RedeemRateCache.gameCode}")

		// CurrencyExchangeFragment
		baseActivity().currentPage.setValue(R.layout.fragment_currency_exchange)
		baseActivity().titleSubject.setValue(R.string.fragment_currency_exchange_title)

		currencyRadioAdapter.notifyDataSetChanged()
	}

	/**
	 * The argument is the adapter position of the tapped row, which is the same as its index in
	 * the items list.
	 */
	private val itemListener = CurrencySelectListener {
		Logger2.log("item: $it")
		// Tapping any other row moves the selection there. The previously
		// selected row is cleared, the new one is marked, and both rows are redrawn.
		if (it != selectedIndex) {
			currencyRadioAdapter.items[selectedIndex].isCheck = BooleanEnum.False
			currencyRadioAdapter.items[it].isCheck = BooleanEnum.True
			currencyRadioAdapter.notifyItemChanged(selectedIndex)
			currencyRadioAdapter.notifyItemChanged(it)
			selectedIndex = it
		}
	}

	/**
	 * Index of the checked row in the adapter list, with 0 for the Lotto row; it is only valid
	 * after onViewCreated has filled the list.
	 */
	private var selectedIndex: Int = 0


	/**
	 * The cast throws if the fragment is hosted by anything other than MenuActivity.
	 */
	override val hostActivity: BaseActivity get() = super.baseActivity() as MenuActivity

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		baseActivity().loadingSubject.setValue(BooleanEnum.False)

		Logger2.log(TAG)
	}

	override fun onDestroyView() {
		adHandle = null
		super.onDestroyView()
	}

	override fun onPause() {
		disposables.clear()
		NativeAdCache.preloadNativeAd(AdPlacement.XCashExchangeToSub)
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		// Clearing here as well keeps subscriptions from a previous resume from piling up.
		disposables.clear()

		// Any handle already held or cached for this placement is destroyed before a fresh load is
		// requested through PageAdCallback.
		adHandle?.destroy()
		adHandle = NativeAdCache.takeNativeAd(AdPlacement.XCashExchangeToSub)
		adHandle?.destroy()
		NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.XCashExchangeToSub)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// global_aos_xcash_exchange_select
		AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_exchange_select))


		baseActivity().refreshActionBar()
		setTitle(R.string.fragment_select_currency_for_exchange_title)

		// The shimmer is added only when the ad area is still empty, and only for a real placement
		// whose shimmer layout is not the empty view.
		if(requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_favorite_currency_add_ll_ad_area).childCount == 0){
			val adLayout = NativeAdCache.getAdPlacement(AdPlacement.XCashExchangeToSub)
			if(adLayout != AdLayout.Dummy && adLayout.layoutIdShimmer != R.layout.ad_view_empty) {
				requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_favorite_currency_add_ll_ad_area).run {
					visibility = View.VISIBLE
					showAdShimmer(this, adLayout.layoutIdShimmer)
				}
			}
		}

		// Fields outlive the view, so a recreated view must start from cleared rows and index 0
		// rather than the previous selection.
		adHandle = null
		currencyList.clear()
		selectedIndex = 0
		currencyList.run {
			add(CurrencySymbolData(LottoCodeEnum.Lotto.codeId, "", BooleanEnum.fromBoolean(RedeemRateCache.gameCode == LottoCodeEnum.Lotto.codeId), 0L))
			// index counts registry rows from 1 because the Lotto row takes position 0. For
			// example, with registry [A, B, C] and gameCode equal to B's code, B gets index 2,
			// selectedIndex becomes 2 and its id is 102. If gameCode matches nothing,
			// selectedIndex stays 0.
			var index = 0
			CurrencyRegistry.currencyList.forEach {
				index++

				var selected = BooleanEnum.False
				if (RedeemRateCache.gameCode == it.currencyCode) {
					selectedIndex = index
					selected = BooleanEnum.True
				}

				add(CurrencySymbolData(it.currencyCode, it.symbol, selected, (index + 100).toLong()))

			}
		}

		// A new adapter is created for each view, and itemListener and clickListener both work on
		// this instance.
		currencyRadioAdapter = CurrencyRadioAdapter(baseActivity(), itemListener)

		requireView().findViewById<RecyclerView>(R.id.rv_select_currency).run {
			layoutManager = LinearLayoutManager(baseActivity())
			setHasFixedSize(true)
			adapter = currencyRadioAdapter
		}

		requireView().findViewById<VibaTextView>(R.id.tv_change_exchange_currency).run {
			setOnClickListener(clickListener)
		}

		currencyRadioAdapter.setItems(items = currencyList)
	}

	companion object {
		private val TAG = CurrencyExchangeSelectFragment::class.java.simpleName
	}
}
