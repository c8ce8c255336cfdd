/*
 * Shows the favourite currencies held in RedeemRateCache.currencySymbolList in a list that can be
 * reordered by dragging, with a label showing how many there are. Taps on the show and hide
 * buttons and on list rows go to a ClickDispatcher. The edit menu action copies the adapter's
 * current order back into the cache and then moves to the edit page. While the fragment is
 * resumed, it watches the adapter's selection flag to reveal the hide button. The XCashHomeSub
 * native ad follows the same pattern of shimmer, load on resume and preload on pause.
 */
package app.currency.ui

import app.redeem.adapters.FavoriteCurrencyAdapter
import adapters.FavoriteCurrencyTouchCallback
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import formatting.NumberFormats
import text.StringResolver
import text.TextStyler
import logging.Logger2
import ad.house.NativeAdCache
import app.network.callbacks.RedeemRateCache
import geo.country.BooleanEnum
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MyFavoriteCurrencyFragment : BaseFragment() {
	override val layoutId = R.layout.fragment_my_favorite_currency
	
	/**
	 * The adapter is assigned in onViewCreated, so onResume and the menu handler may only run
	 * after a view exists.
	 */
	lateinit var myFavoriteCurrencyDragAdapter: FavoriteCurrencyAdapter
	
	private var adHandle: AdLoadHandle? = null

	private val clickListener = ClickDispatcher(this)


	override val hostActivity: BaseActivity get() = super.baseActivity() as MenuActivity

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Logger2.log(TAG)

		// Passing False through the host's loading subject hides any loading state left by the
		// previous page.
		baseActivity().loadingSubject.setValue(BooleanEnum.False)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_activity, menu)
	}

	override fun onDestroyView() {
		adHandle = null
		super.onDestroyView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_edit_currency -> {
				// Clearing and then copying the adapter's items stores the order the user dragged
				// into, not the order in which the list was first loaded.
				RedeemRateCache.currencySymbolList.clear()
				myFavoriteCurrencyDragAdapter.items.forEach {
					RedeemRateCache.currencySymbolList.add(it)
				}

				// returnPage is set first so that it already holds this layout when the change to
				// currentPage moves to the edit page.
				baseActivity().returnPage.setValue(R.layout.fragment_my_favorite_currency)
				baseActivity().currentPage.setValue(R.layout.fragment_edit_currency)
			}
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onPause() {
		NativeAdCache.preloadNativeAd(AdPlacement.XCashHomeSub)
		// This disposes the selection subscription made in onResume, so each resume has exactly
		// one active subscription.
		disposables.clear()
		super.onPause()
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)
	}

	override fun onResume() {
		super.onResume()

		// The count text is resolved with the plain resource string as a fallback, and its _value_
		// placeholder is replaced by the formatted cache size. For example, three favourites turn
		// it into "3". If no number format is set, the placeholder is replaced by an empty string.
		requireView().findViewById<VibaTextView>(R.id.tv_num_token_selected).apply {
			TextStyler.setStyledText(this,
				StringResolver.resolve(
					baseActivity(),
					R.string.text_selected_product_couunt,
					baseActivity().getString(R.string.text_selected_product_couunt)
				).replace(
					"_value_",
					NumberFormats.numberFormat?.format(RedeemRateCache.currencySymbolList.size.toLong()) ?: ""
				)
			)
		}

		adHandle?.destroy()
		adHandle = NativeAdCache.takeNativeAd(AdPlacement.XCashHomeSub)
		adHandle?.destroy()
		NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.XCashHomeSub)

		// Shows the hide button once the adapter reports a selection, then resets the flag
		myFavoriteCurrencyDragAdapter.selectionHolder.subject
			.subscribeOn(AndroidSchedulers.mainThread())
			.subscribe {
				if (it == BooleanEnum.True) {
					requireView().findViewById<VibaTextView>(R.id.tv_hide_selected_currency_article).apply {
						visibility = View.VISIBLE
					}
					// Resetting the flag to False means each selection reveals the button only
					// once; the emitted False fails the check above and is ignored.
					myFavoriteCurrencyDragAdapter.selectionHolder.setValue(BooleanEnum.False)
				}
			}.also {
				disposables.add(it)
			}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val adArea = requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_favorite_currency_drag_ll_ad_area)
		// The shimmer is added only when the ad area has no children yet and the placement has a
		// real, non-empty shimmer layout.
		if(adArea.childCount == 0){
			val adLayout = NativeAdCache.getAdPlacement(AdPlacement.XCashHomeSub)
			if(adLayout != AdLayout.Dummy && adLayout.layoutIdShimmer != R.layout.ad_view_empty) {
				requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_favorite_currency_drag_ll_ad_area).run {
					visibility = View.VISIBLE
					showAdShimmer(this, adLayout.layoutIdShimmer)
				}
			}
		}

		adHandle = null
		baseActivity().refreshActionBar()
		setTitle(R.string.fragment_my_favorite_currency_title)
		// Without this call the fragment's options menu, including the edit action, would not be
		// shown.
		setHasOptionsMenu(true)

		myFavoriteCurrencyDragAdapter = FavoriteCurrencyAdapter(baseActivity(), clickListener)

		requireView().findViewById<RecyclerView>(R.id.rv_my_favorite_list).run {
			layoutManager = LinearLayoutManager(baseActivity())
			setHasFixedSize(true)
			adapter = myFavoriteCurrencyDragAdapter
		}

		// The touch helper drives drag gestures through FavoriteCurrencyTouchCallback, which
		// receives the same adapter whose items are saved on edit.
		ItemTouchHelper(FavoriteCurrencyTouchCallback(myFavoriteCurrencyDragAdapter)).attachToRecyclerView(requireView().findViewById(R.id.rv_my_favorite_list))

		requireView().findViewById<VibaTextView>(R.id.tv_show_select_currency).run {
			setOnClickListener(clickListener)
		}
		requireView().findViewById<VibaTextView>(R.id.tv_hide_selected_currency_article).run {
			setOnClickListener(clickListener)
		}

		// The list is filled from the shared cache, which the edit page action overwrites with the
		// dragged order.
		myFavoriteCurrencyDragAdapter.setItems(RedeemRateCache.currencySymbolList)
	}

	companion object {
		private val TAG = MyFavoriteCurrencyFragment::class.java.simpleName
	}
}
