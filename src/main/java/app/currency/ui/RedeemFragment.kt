/*
 * Runs the redeem screen for the selected wallet. It checks the typed amount, caps it at the
 * wallet balance and writes it into the RedeemData held by RedeemRateCache.redeemDataSubject.
 * updateFeeRate and updateSubmitButton both read that stored amount, not the raw field. onCreate
 * requests fee metadata, onViewCreated sets up the wallet views and the amount tiers, and onResume
 * starts a one-second timer and a refresh listener; onPause disposes both. Every step casts
 * redeemDataSubject.value to RedeemData, so that subject must hold one before the fragment is
 * created.
 */
package app.currency.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import app.currency.dialog.RedeemDialog
import app.network.callbacks.RedeemRateCache
import app.session.SessionController
import app.settings.AppPreferences
import app.redeem.RedeemPayoutType
import app.ui.ads.ClickListener
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.RedeemAmountData
import com.ixsalor.z7.business.menu.model.RedeemData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.currency.model.CurrencyData
import currency.registry.CurrencyRegistry
import geo.country.ActionType
import geo.country.BooleanEnum
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_redeem.*
import text.StringResolver
import text.TextStyler
import formatting.NumberFormats
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Fragment for redeeming the wallet balance.
 * Shows the fee rate that applies to the entered amount.
 */
class RedeemFragment : BaseFragment() {

  override val layoutId = R.layout.fragment_redeem
  /**
   * Looked up in onViewCreated from the redeem currency code; stays null for an unknown code, and
   * then the minimum limits and the USD conversion line are skipped.
   */
  var currencyData: CurrencyData? = null
  /**
   * The local-currency minimum that updateSubmitButton enforces, floor(rate * redeemDolorMin); for
   * example a rate of 7.2 and a USD minimum of 10 give floor(72.0) = 72.
   */
  var minAmountBase: Long = 100
  var minAmount: Long = 100
  /**
   * Holds the native ad taken in onResume; it is destroyed before being replaced and again in
   * onDestroyView.
   */
  var adLoadHandle: AdLoadHandle? = null
  var dialog: RedeemDialog? = null

  /**
   * Custom amount watcher to validate and format amount input
   * Prevents exceeding wallet balance and updates UI accordingly
   */
  val amountWatcher = object : TextWatcher {
    // Captured before every edit so afterTextChanged can tell whether the content really changed.
    private var previousText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      previousText = s.toString()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun afterTextChanged(s: Editable) {
      if (s.toString() == previousText) {
        // Text unchanged: only move the cursor to the end
        fr_edit_amount.setSelection(
            fr_edit_amount.getText()
                ?.length ?: 0
        )
        return
      }
      // The listener is detached because the setText calls below would otherwise re-enter
      // afterTextChanged; it is attached again at the end.
      fr_edit_amount
          .removeTextChangedListener(this)

      val inputText = fr_edit_amount
          .getText()
          .toString()
      try {
        // abs drops any sign before the value is turned into a Long, so a typed negative amount is
        // treated as positive.
        val amountLong = abs(NumberFormats.parseAmount(inputText)).toLong()
        val maxAmount = RedeemRateCache.selectedWallet

        // With no selected wallet the field keeps what was typed and RedeemData.amount is not
        // updated; onViewCreated also disables the field in that case.
        if (maxAmount != null) {
          // Caps the amount at the balance, e.g. a balance of 150.75 turns a typed 200 into
          // floor(150.75) = 150.
          val amount = if (amountLong >= maxAmount.amount) {
            Math.floor(maxAmount.amount).toLong()
          } else {
            amountLong
          }

          // Writing the formatted value back reapplies grouping, and setText resets the cursor,
          // which is why it is moved to the end again.
          fr_text_amount_format
              .setText(NumberFormats.format(amount))
          fr_edit_amount
              .setText(NumberFormats.format(amount))
          fr_edit_amount.setSelection(
              fr_edit_amount.getText()
                  ?.length ?: 0
          )
          (RedeemRateCache.redeemDataSubject.value as RedeemData).amount =
            amount
        }

      } catch (e: Exception) {
        // On a parse failure both texts are cleared and the stored amount becomes 0; with the
        // default minimum of 100 that leaves the submit button inactive.
        e.printStackTrace()
        fr_text_amount_format.setText("")
        fr_edit_amount.setText("")
        fr_edit_amount.setSelection(
            fr_edit_amount.getText()
                ?.length ?: 0
        )
        (RedeemRateCache.redeemDataSubject.value as RedeemData).amount = 0L
      }

      updateFeeRate()

      // The rate counts local units per dollar, so 720 at a rate of 7.2 shows "= 100.00 USD($)";
      // numberFormatPoint is shared and is switched to two fixed fraction digits with grouping
      // here.
      if (currencyData != null && (RedeemRateCache.redeemDataSubject.value as RedeemData).currencyCode != "USD") {
        val amt = (RedeemRateCache.redeemDataSubject.value as RedeemData).amount /
            currencyData!!.rate
        NumberFormats.numberFormatPoint!!.maximumFractionDigits = 2
        NumberFormats.numberFormatPoint!!.minimumFractionDigits = 2
        NumberFormats.numberFormatPoint!!.isGroupingUsed = true
        val amountTrans = NumberFormats.numberFormatPoint?.format(amt) ?: ""

        fr_text_amount_dolor.apply {
          visibility = View.VISIBLE
          text = "= $amountTrans USD($)"
        }
        fr_text_amount_dolor
            .setVisibility(View.VISIBLE)
      }

      updateSubmitButton()
      fr_edit_amount
          .addTextChangedListener(this)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
  }

  /**
   * One listener serves both the history button and the submit button; onRedeemClick tells them
   * apart by view id.
   */
  val redeemClickListener = View.OnClickListener { view ->
    onRedeemClick(view)
  }

  override val hostActivity: BaseActivity get() {
    // The cast throws ClassCastException unless the host is a MenuActivity, whose fragmentFlag,
    // returnPage and currentPage this fragment uses.
    return baseActivity() as MenuActivity
  }

  /**
   * Initialize currency redeem data and set selected redeem currency
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hostActivity.fragmentFlag.setValue(BooleanEnum.True)
    SessionController.startSession()

    // Publishes the current redeem currency code to selectedRedeemCurrencySubject before any view
    // exists.
    val redeemCurrencyCode = (RedeemRateCache.redeemDataSubject.value as RedeemData).currencyCode
    RedeemRateCache.selectedRedeemCurrencySubject.subject.onNext(redeemCurrencyCode)

    RedeemRateCache.INSTANCE.apply {
      RedeemRateCache.lastRedeemFeeMetaTime = 0
      RedeemRateCache.refreshRedeemFeeMeta()
    }
  }

  override fun onDestroyView() {
    dismissDialog()
    adLoadHandle?.destroy()
    adLoadHandle = null
    super.onDestroyView()
  }

  override fun onPause() {
    // Disposing here stops the fee timer and the refresh listener while paused; onResume creates
    // them again.
    disposables.clear()
    val adPlacement = AdPlacement.Withdrawal
    // Preloads a Withdrawal native ad so that onResume can take one from the cache.
    NativeAdCache.preloadNativeAd(adPlacement)
    super.onPause()
  }

  /**
   * Handle fragment resume:
   * - Listen for refresh events to update submit button state
   * - Start timer to periodically update redeem fee rates
   * - Load and display native ad
   */
  override fun onResume() {
    super.onResume()
    // Clearing first keeps subscriptions from stacking up if onResume runs without a matching
    // onPause.
    disposables.clear()

    // ObservableHide hides the subject's identity from the observer, and observeOn moves delivery
    // to the main thread because the callback touches views.
    val refreshObservable = ObservableHide(RedeemRateCache.refreshSubject.subject)
        .observeOn(AndroidSchedulers.mainThread())
    val refreshObserver = LambdaObserver<ActionType>({ value ->
      if (value === ActionType.Refresh) {
        updateSubmitButton()
        RedeemRateCache.refreshSubject.setValue(ActionType.Normal)
      }
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    refreshObservable.subscribe(refreshObserver)
    disposables.add(refreshObserver)

    val timerDisposables = disposables
    val timerObservable = Observable.interval(1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
    val timerObserver = LambdaObserver<Long>({
      // The tick value is ignored; the current time is converted to whole seconds, e.g. 12_345_678
      // ms becomes 12_345.
      var currentTime = System.currentTimeMillis()
      currentTime /= 1000
      try {
        RedeemRateCache.updateRedeemFeeRates(currentTime)
        // While no rates exist after the update, the metadata is fetched again on every tick.
        if (RedeemRateCache.redeemFeeRateMap.size == 0) {
          RedeemRateCache.refreshRedeemFeeMeta()
        }
        updateFeeRate()
      } catch (e: Exception) {
        // Catching inside onNext keeps the interval alive, because an exception escaping onNext
        // would dispose the observer.
        e.printStackTrace()
      }
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    timerObservable.subscribe(timerObserver)
    timerDisposables.add(timerObserver)

    // Any earlier ad is destroyed, the cached ad is shown if one exists, and a fresh load is
    // requested with PageAdCallback.
    if (adLoadHandle != null) adLoadHandle?.destroy()
    adLoadHandle = NativeAdCache.takeNativeAd(AdPlacement.Withdrawal)
    if (adLoadHandle != null) adLoadHandle?.show()
    NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.Withdrawal)
  }

  /**
   * Initialize view, setup currency information, payment method, and event listeners
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    hostActivity.refreshActionBar()
    setTitle(R.string.fr_text_title)

    // The shimmer is added only when the ad area is still empty, and only for a real placement
    // whose shimmer layout is not the dummy one.
    if (fragment_redeem_ll_ad_area.getChildCount() == 0) {
      val cfg = NativeAdCache.getAdPlacement(AdPlacement.Withdrawal)
      if (cfg !== AdLayout.Dummy) {
        if (cfg.layoutIdShimmer != R.layout.layout_native_ad_dummy_shimmer) {
          fragment_redeem_ll_ad_area
              .setVisibility(View.VISIBLE)
          showAdShimmer(
              fragment_redeem_ll_ad_area,
              cfg.layoutIdShimmer
          )
        }
      }
    }
    // Cleared here; onResume assigns the ad handle.
    adLoadHandle = null

    fr_btn_exchange_record
        .setOnClickListener(redeemClickListener)

    // Switching the payout method re-checks the submit button.
    fr_group_exchange_method
        .setOnCheckedChangeListener { radioGroup, i ->
          updateSubmitButton()
        }

    fr_text_exchange_method
        .setText((RedeemRateCache.redeemDataSubject.value as RedeemData).currencyCode)

    // The bank option shows only when isOpenWithdrawalBank is set; without it prepareRedeem
    // records Paypal.
    fr_rb_exchange_method_bank
        .visibility = if (AppPreferences.INSTANCE.isOpenWithdrawalBank) View.VISIBLE else View.GONE

    currencyData = CurrencyRegistry.currencyByCode.get(
        (RedeemRateCache.redeemDataSubject.value as RedeemData).currencyCode
    )

    currencyData?.let {
      // Both limits convert USD settings into local units and round down, so the same preference
      // gives different minimums per currency.
      minAmount = Math.floor(it.rate * AppPreferences.INSTANCE.redeemDolorMax).toLong()
      minAmountBase = Math.floor(it.rate * AppPreferences.INSTANCE.redeemDolorMin).toLong()
    }
    // The amount tiers are built before the watcher is attached, so updateFeeRate has tiers to
    // match.
    RedeemRateCache
        .buildRedeemAmounts((RedeemRateCache.redeemDataSubject.value as RedeemData).currencyCode)

    fr_edit_amount.addTextChangedListener(
        amountWatcher
    )

    // Without a wallet the balance block is hidden and input is disabled, and updateSubmitButton
    // then compares against a balance of 0.
    if (RedeemRateCache.selectedWallet == null) {
      fr_text_no_wallet.apply {
        visibility = View.VISIBLE
      }

      fr_layout_wallet.apply {
        visibility = View.INVISIBLE
      }
      fr_edit_amount.apply {
        isEnabled = false
      }
    } else {
      fr_text_no_wallet.apply {
        visibility = View.INVISIBLE
      }

      fr_layout_wallet.apply {
        visibility = View.VISIBLE
      }
      fr_edit_amount.apply {
        isEnabled = true
      }
      val data = RedeemRateCache.selectedWallet!!
      // The icon URL is the base string followed by the currency code and ".png".
      Glide.with(hostActivity)
          .load(getString(R.string.qwallet_coin_icon_url) + data.currencyCode + ".png")
          .fitCenter()
          .into(fr_image_icon)
      // The _value1_ and _value2_ placeholders in the resolved string become the wallet's currency
      // code and symbol.
      TextStyler.setStyledText(
          fr_text_balance,
          StringResolver.resolve(
              hostActivity,
              R.string.global_balance,
              getString(R.string.global_balance)
          )
              .replace("_value1_", data.currencyCode)
              .replace("_value2_", data.currencySymbol)
      )
      fr_text_amount.setText(
          NumberFormats.numberFormat?.format(data.amount) ?: ""
      )

      // Non-USD wallets also show their stored amountUSD, formatted to two decimals.
      if (data.currencyCode != "USD") {
        fr_text_amount_usd?.apply {
          setVisibility(View.VISIBLE)
        }
        val usdAmount = data.amountUSD
        NumberFormats.numberFormatPoint!!.maximumFractionDigits = 2
        NumberFormats.numberFormatPoint!!.minimumFractionDigits = 2
        NumberFormats.numberFormatPoint!!.isGroupingUsed = true
        val dollor = NumberFormats.numberFormatPoint?.format(usdAmount) ?: ""
        fr_text_amount_usd.setText(
            dollor + " " + StringResolver.resolve(
                hostActivity,
                R.string.global_balance,
                getString(R.string.global_balance)
            )
                .replace("_value1_", "USD")
                .replace("_value2_", "$")
        )
      }
    }
  }

  /**
   * Recalculate redemption fee based on input amount and currency type
   * Finds matching amount tier from RedeemRateCache and updates fee display
   */
  fun updateFeeRate() {
    // Until any fee rates are loaded, the fee line shows 0 in grey.
    if (RedeemRateCache.redeemFeeRateMap.size == 0) {
      fr_text_fee_rate.setTextColor(
          Color.parseColor("#848484")
      )
      TextStyler.setStyledText(
          fr_text_fee_rate,
          StringResolver.resolve(hostActivity, R.string.fr_text_fee_rate, getString(R.string.fr_text_fee_rate))
              .replace("_value_", "0")
      )
      return
    }

    val amount = fr_edit_amount.getText().toString().trim()
    if (amount.length == 0) {
      fr_text_fee_rate.setTextColor(
          Color.parseColor("#848484")
      )
      TextStyler.setStyledText(
          fr_text_fee_rate,
          StringResolver.resolve(hostActivity, R.string.fr_text_fee_rate, getString(R.string.fr_text_fee_rate))
              .replace("_value_", "0")
      )
      return
    } else {
      val tmpAmount = fr_edit_amount.getText().toString().trim()
      if (tmpAmount == "") {
          fr_text_fee_rate.setTextColor(
              Color.parseColor("#848484")
          )
          TextStyler.setStyledText(
              fr_text_fee_rate,
              StringResolver
                  .resolve(hostActivity, R.string.fr_text_fee_rate, getString(R.string.fr_text_fee_rate))
                  .replace("_value_", "0")
          )
        return
      } else {
        // The amount comes from RedeemData, set by the watcher after capping, not from the field
        // text.
        val redeemCurrency = (RedeemRateCache.redeemDataSubject.value as RedeemData).currencyCode
        val redeemAmount = (RedeemRateCache.redeemDataSubject.value as RedeemData).amount
        val amounts = RedeemRateCache.redeemAmounts

        if (amounts.size < 1) RedeemRateCache.buildRedeemAmounts(redeemCurrency)

        var tmpData: RedeemAmountData = RedeemAmountData()
        var isMatched = false
        val last1: RedeemAmountData = RedeemAmountData()

        var isFirst = true
        // Picks the tier where amountMin <= amount < amountMax. If more than one tier matches,
        // the last one wins. last1 records the first tier in the list.
        for (data in amounts) {
          // For example, with tiers [100,500) and [500,1000), an amount of 500 matches only the
          // second tier.
          if (data.amountMin <= redeemAmount && redeemAmount < data.amountMax) {
            tmpData.redeemCodeId = data.redeemCodeId
            tmpData.amountMax = data.amountMax
            tmpData.amountMin = data.amountMin
            isMatched = true
          }

          if (isFirst) {
            last1.redeemCodeId = data.redeemCodeId
            last1.amountMax = data.amountMax
            last1.amountMin = data.amountMin
          }
          isFirst = false
        }

        // With no range match, an amount equal to the first tier's upper bound still gets that
        // tier, e.g. 500 for [100,500) when no other tier covers 500; anything else gets an empty
        // RedeemAmountData.
        if (!isMatched) {
          if (last1.amountMax == redeemAmount.toDouble()) {
            tmpData = last1
          } else {
            tmpData = RedeemAmountData()
          }
        }

        // A missing map entry gives 0.0. The rate is a fraction shown as a percent, so 0.025 is
        // displayed as 2.5.
        val feeRate = RedeemRateCache.redeemFeeRateMap.get(tmpData.redeemCodeId)?.value ?: 0.0
        if (feeRate > 0) {
          fr_text_fee_rate.setVisibility(View.VISIBLE)
          fr_text_fee_rate.setTextColor(
              Color.parseColor("#0d0d0d")
          )
          val tmp = StringResolver
              .resolve(hostActivity, R.string.fr_text_fee_rate, getString(R.string.fr_text_fee_rate))
              .replace("_value_", NumberFormats.numberFormat?.format(feeRate * 100.0) ?: "")
          TextStyler.setStyledText(fr_text_fee_rate, tmp)
        } else {
          // A zero fee hides the line but still sets its text to 0.
          fr_text_fee_rate.setVisibility(View.INVISIBLE)
          fr_text_fee_rate.setTextColor(
              Color.parseColor("#848484")
          )
          val tmp1 = (StringResolver.resolve(hostActivity, R.string.fr_text_fee_rate, getString(R.string.fr_text_fee_rate))
              .replace("_value_", "0"))
          TextStyler.setStyledText(fr_text_fee_rate, tmp1)
        }
      }
    }
  }

  /**
   * Dismisses the dialog, if any, and clears the reference to it
   */
  fun dismissDialog() {
    // dialog is cleared even when it was already null, so a later call does nothing.
    if (dialog != null) {
      dialog?.dismiss()
    }

    dialog = null
  }

  /**
   * Update submit button state based on balance and redemption amount
   * Enables button only if balance >= redemption amount, the amount >= minimum amount
   * and a currency is selected
   */
  fun updateSubmitButton() {
    val btnSubmit = fr_btn_submit
    // The synthetic view lookup can return null once the view is gone, and the timer or refresh
    // callbacks may still call in then.
    if (btnSubmit != null) {
      var amount = 0.0
      val data = RedeemRateCache.selectedWallet
      if (data != null) {
        amount = data.amount
      }

      val dr: Drawable?
      if (amount >= (RedeemRateCache.redeemDataSubject.value as RedeemData).amount &&
          (RedeemRateCache.redeemDataSubject.value as RedeemData).amount >= minAmountBase &&
          (RedeemRateCache.redeemDataSubject.value as RedeemData).currencyCode != ""
      ) {
        btnSubmit.setOnClickListener(redeemClickListener)
        dr = ResourcesCompat.getDrawable(
            btnSubmit.getResources(), R.drawable.themed_button_bg_black, hostActivity.theme
        )
      } else {
        // The button is not disabled; it loses its click listener and gets the plain background,
        // so taps do nothing.
        btnSubmit.setOnClickListener(null as View.OnClickListener?)
        dr = ResourcesCompat.getDrawable(
            btnSubmit.getResources(), R.drawable.button_bg, hostActivity.theme
        )
      }
      btnSubmit.setBackground(dr)
    }
  }

  /** The amount to redeem, as prepareRedeem read it from the field. */
  @JvmField
  var amount: Long = 0

  /** The redeem button goes on to the payout form (ClickListener kind 9); the record button to the redeem history. */
  fun onRedeemClick(view: View) {
    // Before opening the history, the symbol map is rebuilt to hold only the current redeem
    // currency, and this page is stored as the return page.
    if (view.id == R.id.fr_btn_exchange_record) {
      val data = RedeemRateCache.redeemDataSubject.value as RedeemData
      RedeemRateCache.currencySymbolMap.clear()
      CurrencyRegistry.currencyByCode[data.currencyCode]?.let {
        RedeemRateCache.currencySymbolMap[it.currencyCode] = CurrencySymbolData(it.currencyCode, it.symbol, BooleanEnum.True, it.id)
      }
      hostActivity.returnPage.setValue(R.layout.fragment_redeem)
      hostActivity.currentPage.setValue(R.layout.fragment_redeem_history)
    } else {
      // Every other view, the submit button included, is passed to ClickListener(this, 9).
      ClickListener(this, 9).onClick(view)
    }
  }

  /** Reads the form into the redeem: the amount typed and the payout chosen. */
  fun prepareRedeem() {
    // Text that cannot be parsed gives 0.
    amount = try {
      abs(NumberFormats.parseAmount(fr_edit_amount.text.toString())).toLong()
    } catch (e: Exception) {
      0L
    }
    (RedeemRateCache.redeemDataSubject.value as RedeemData).exchangeType =
        if (fr_rb_exchange_method_bank.isChecked) RedeemPayoutType.Bank else RedeemPayoutType.Paypal
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
