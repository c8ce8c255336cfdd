/*
 * Dispatches clicks for many screens through one View.OnClickListener. The constructor captures a
 * target object and an integer type, and onClick switches on that type, casts the target and runs
 * the matching handler. Most fragment handlers check the clicked view's id, log an analytics
 * event, and change screens by writing layout ids into the host activity's currentPage holder, and
 * sometimes its returnPage holder. Several handlers share state through the RedeemRateCache and
 * SignInManager statics. The network branches stage parameters, bind an ApiResult request to error
 * and success handlers, and keep the returned Disposable in the fragment's disposables.
 */
package app.ui.ads;

import com.ixsalor.z7.R;
import app.util.StringUtils;
import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.App;
import com.ixsalor.z7.business.menu.model.CurrencySymbolData;
import com.ixsalor.z7.business.menu.model.RedeemData;
import com.ixsalor.z7.business.user.model.WalletData;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.sv.framework.multilingual.VibaSwitchMaterial;
import com.sv.framework.multilingual.VibaTextInputEditText;
import com.sv.framework.multilingual.VibaTextView;
import com.yahoo.ads.m0_2;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;

import settings.fragment.MenuFragment;
import settings.fragment.PasswordFragment;
import settings.fragment.PhoneAuthFragment;
import adcore.AdItem;
import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import single.ApiResult;
import app.signup.SignInManager;
import app.base.BaseActivity;
import app.click.ActionCallback;
import callbacks.ButtonCallback;
import callbacks.DialogCallback;
import callbacks.PopupCallback;
import app.config.EndingConfig;
import dialogs.LoadingDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import formatting.NumberFormats;
import app.lotto.LottoCodeEnum;
import app.home.HomeFragment;
import app.ui.adapter.HomeAdAdapter;
import app.util.IntentUtils;
import kotlin.jvm.internal.Intrinsics;
import text.StringResolver;
import logging.Logger2;
import app.startup.ResultMapper;
import app.settings.AppPreferences;
import profile.ProfileFragment;
import profile.ProfileRequestErrorHandler;
import profile.ProfileRequestSuccessHandler;
import profile.ProfileResponseMapper;
import io.reactivex.rxjava3.core.Single;
import app.network.callbacks.RedeemRateCache;
import app.rx.RequestBinder;
import signin.EmailAuthFragment;
import signin.EmailSignInErrorHandler;
import signin.EmailSignInSuccessHandler;
import auth.SignupType;
import app.state.StateHolder;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import tracking.AnalyticsLogger;
import geo.country.BooleanEnum;
import app.views.DisposableUtils;
import app.currency.ui.CurrencyListFragment;
import app.currency.ui.CurrencyListFragment3;
import app.currency.ui.EndingPopupFragment;
import app.currency.ui.NoticeFragment;
import app.currency.ui.RedeemFragment;
import app.currency.ui.WalletDetailFragment;
import app.currency.ui.XCashExchangeHistoryFragment;
import app.currency.ui.XCashToExchangeFragment;

import org.json.JSONArray;

/* Shared click listener; type selects which screen's handler runs for the captured target. */
public final /* synthetic */ class ClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 19 each expect one specific target class, and any
     * other value falls to the default branch. A type paired with the wrong target therefore fails
     * with a ClassCastException only when the view is clicked.
     */
    public final /* synthetic */ int type;
    /**
     * Object the chosen branch casts and acts on. It is held for the listener's whole lifetime, so
     * the view that owns this listener keeps the target reachable.
     */
    public final /* synthetic */ Object target;

    /**
     * Target comes first and type second. Nothing checks the pair here; a mismatch shows up only
     * when onClick casts the target.
     */
    public /* synthetic */ ClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These locals are shared by several branches. i is the start index of the favorites loop
        // in type 7. str is the fallback password in type 3 and the fallback formatted fee in type
        // 11, used when no value or number format is available, so those texts stay empty instead
        // of null.
        int i = 0;
        String str = "";
        switch (this.type) {
            case 0: {
                AdFragment adFragment = (AdFragment) this.target;
                // Fails fast on a null target before any view id is examined; the other fragment
                // branches begin with the same check.
                Intrinsics.checkNotNullParameter(adFragment, "this$0");
                int id = view.getId();
                // Nested id tests. The plain close button skips to the end and emits False on
                // closeSubject. The rectangle close button tears the rectangle ad down and emits
                // True. The stop text opens a confirmation dialog, and any other id does nothing.
                if (id != R.id.fragment_ad_iv_close) {
                    if (id != R.id.fragment_ad_iv_rect_close) {
                        if (id == R.id.fragment_ad_tv_stop) {
                            // isStopMode only chooses which analytics event is logged; the same
                            // confirmation dialog follows in both modes.
                            if (adFragment.isStopMode) {
                                AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.instance, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop));
                            } else {
                                AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.instance, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_off));
                            }
                            final BaseActivity activity = adFragment.baseActivity();
                            // Each dialog text is resolved the same way: getString gives the
                            // resource text, checkNotNullExpressionValue asserts it is non-null,
                            // and StringResolver.resolve receives the activity, the resource id
                            // and that text.
                            StringResolver stringResolver = StringResolver.INSTANCE;
                            BaseActivity messageActivity = adFragment.baseActivity();
                            String messageText = adFragment.getString(R.string.SPLZ_PR_00017);
                            Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.SPLZ_PR_00017)");
                            String message = stringResolver.resolve(messageActivity, R.string.SPLZ_PR_00017, messageText);
                            BaseActivity firstActivity = adFragment.baseActivity();
                            String firstText = adFragment.getString(R.string.SPLZ_AP_00165);
                            Intrinsics.checkNotNullExpressionValue(firstText, "getString(R.string.SPLZ_AP_00165)");
                            String firstButton = stringResolver.resolve(firstActivity, R.string.SPLZ_AP_00165, firstText);
                            ActionCallback actionCallback = new ActionCallback(adFragment, 3);
                            BaseActivity secondActivity = adFragment.baseActivity();
                            String secondText = adFragment.getString(R.string.SPLZ_PR_00016);
                            Intrinsics.checkNotNullExpressionValue(secondText, "getString(R.string.SPLZ_PR_00016)");
                            // Shows a two-button confirm dialog. The first button runs
                            // ActionCallback with type 3 and the second runs the navigation
                            // callback with type 5, both bound to this fragment.
                            activity.showConfirmDialog(message, firstButton, actionCallback, stringResolver.resolve(secondActivity, R.string.SPLZ_PR_00016, secondText), new androidx.navigation.c_2(adFragment, 5));
                            return;
                        }
                        return;
                    }
                    // Rectangle close path: it logs, clears and hides the rectangle views,
                    // detaches the ad view, then releases the ad object. The teardown order keeps
                    // the view out of the container before its ad is destroyed.
                    AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.instance, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_rect_close));
                    VibaTextView vibaTextView = (VibaTextView) adFragment.findCachedView(R.id.fragment_ad_tv_ad_name);
                    if (vibaTextView != null) {
                        // findCachedView may return null, so each view step is skipped rather than
                        // throwing when that view is absent.
                        vibaTextView.setText("");
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) adFragment.findCachedView(R.id.fragment_ad_cl_rect);
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                    RelativeLayout relativeLayout = (RelativeLayout) adFragment.findCachedView(R.id.fragment_ad_rl_ad);
                    if (relativeLayout != null) {
                        relativeLayout.removeAllViews();
                    }
                    // usingLoadedAd tells which of the two ad slots is on screen. Only that slot
                    // is destroyed and set to null, and the other slot is left untouched. The flag
                    // is then set back to true whichever slot was used.
                    if (adFragment.usingLoadedAd) {
                        AdItem loadedAd = adFragment.loadedAd;
                        if (loadedAd != null) {
                            loadedAd.destroy();
                        }
                        adFragment.loadedAd = null;
                    } else {
                        AdItem cachedAd = adFragment.cachedAd;
                        if (cachedAd != null) {
                            cachedAd.destroy();
                        }
                        adFragment.cachedAd = null;
                    }
                    adFragment.usingLoadedAd = true;
                    // True is emitted only after the ad is released. The plain close button below
                    // emits False without destroying or hiding anything.
                    adFragment.closeSubject.setValue(BooleanEnum.True);
                    return;
                }
                adFragment.closeSubject.setValue(BooleanEnum.False);
                return;
            }
            case 1: {
                // Logs the stop-cancel event and only closes the popup. Unlike type 2, the
                // activity stays open.
                ActionHandler actionHandler = (ActionHandler) this.target;
                Intrinsics.checkNotNullParameter(actionHandler, "this$0");
                AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.instance, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop_cancel));
                actionHandler.baseActivity().closePopup();
                return;
            }
            case 2: {
                // Logs the stop-ok event, then closes the popup before finishing the activity, so
                // the popup is gone when the activity shuts down.
                CancelDialogFragment cancelDialogFragment = (CancelDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(cancelDialogFragment, "this$0");
                AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.instance, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop_ok));
                cancelDialogFragment.baseActivity().closePopup();
                cancelDialogFragment.baseActivity().finish();
                return;
            }
            case 3: {
                EmailAuthFragment emailAuthFragment = (EmailAuthFragment) this.target;
                Intrinsics.checkNotNullParameter(emailAuthFragment, "this$0");
                int id = view.getId();
                // The back text returns to the welcome layout. The sign-in button proceeds only
                // when validateInput passes, and any other id is ignored.
                if (id != R.id.email_tv_back) {
                    if (id == R.id.email_btn_sign_in && emailAuthFragment.validateInput()) {
                        VibaTextInputEditText firstInput = (VibaTextInputEditText) emailAuthFragment.findCachedView(R.id.email_et_email);
                        Editable firstText;
                        String firstValue;
                        // The email falls back to an empty string when the field, its Editable or
                        // its text is missing. Otherwise it is used exactly as typed, with no
                        // trimming.
                        if (firstInput == null || (firstText = firstInput.getText()) == null || (firstValue = firstText.toString()) == null) {
                            firstValue = "";
                        }
                        VibaTextInputEditText secondInput = (VibaTextInputEditText) emailAuthFragment.findCachedView(R.id.email_et_password);
                        Editable secondText;
                        String secondValue;
                        // The password is passed through StringUtils.replace to replace spaces
                        // with nothing. If the field or its text is missing, str keeps its initial
                        // empty value.
                        if (secondInput != null && (secondText = secondInput.getText()) != null && (secondValue = secondText.toString()) != null) {
                            str = StringUtils.replace(secondValue, " ", "");
                        }
                        SignupType signupType = SignupType.Email;
                        // Loading is shown and the sign-in event is logged before the parameters
                        // are staged and the request is bound.
                        emailAuthFragment.baseActivity().showLoading();
                        AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.instance, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_siin_email_1_v4));
                        // Stages the email, the cleaned password and the Email signup type in
                        // SignInManager before the request is bound. The success handler is also
                        // given the same three values.
                        SignInManager.INSTANCE.prepareEmailSignInParams(firstValue, str, signupType);
                        androidx.constraintlayout.core.state.a_2 signInRequest = androidx.constraintlayout.core.state.a_2.q;
                        Disposable disposable = RequestBinder.bind(new ApiResult<>(signInRequest), new EmailSignInErrorHandler(emailAuthFragment), new EmailSignInSuccessHandler(emailAuthFragment, signupType, firstValue, str));
                        // The subscription is kept in the fragment's disposables, so the pending
                        // request can be disposed together with the fragment's other
                        // subscriptions.
                        emailAuthFragment.getDisposables().add(disposable);
                        return;
                    }
                    return;
                }
                emailAuthFragment.baseActivity().currentPage.setValue(R.layout.fragment_welcome);
                return;
            }
            case 4: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                try {
                    // Finds the ViewHolder that owns the clicked view. A null holder makes
                    // checkNotNull throw NullPointerException, and the catch below turns that into
                    // a printed stack trace instead of a crash.
                    RecyclerView.ViewHolder holder = DisposableUtils.findViewHolder(view);
                    Intrinsics.checkNotNull(holder);
                    int adapterPosition = holder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, which getAdapterPosition returns while the
                    // item's position is not yet known to the adapter; such clicks are ignored.
                    if (adapterPosition != -1) {
                        BaseActivity activity = homeFragment.baseActivity();
                        HomeAdAdapter homeAdAdapter = homeFragment.homeAdAdapterThird;
                        // An unset adapter property throws UninitializedPropertyAccessException,
                        // which the NullPointerException catch does not cover.
                        if (homeAdAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("homeAdAdapterThird");
                            throw null;
                        }
                        // Opens the lendingUrl of the ad at the holder's position in the third
                        // home ad adapter.
                        IntentUtils.openUrl(activity, homeAdAdapter.getAd(adapterPosition).lendingUrl);
                        return;
                    }
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                CurrencyListFragment3 currencyListFragment3 = (CurrencyListFragment3) this.target;
                Intrinsics.checkNotNullParameter(currencyListFragment3, "this$0");
                // Only the check button acts. It rebuilds RedeemRateCache.currencySymbolMap from
                // the checked currencies and then opens the redeem history layout.
                if (view.getId() == R.id.checkButton) {
                    HashMap<String, CurrencySymbolData> hashMap = RedeemRateCache.currencySymbolMap;
                    // The map is cleared first, so afterwards it holds only the current selection.
                    hashMap.clear();
                    // Entry 0 is handled apart from the rest. When entry 0 is checked the map
                    // stays empty. Otherwise every checked entry from index 1 on is added under
                    // its currency code. For example, [entry0=False, A=True, B=False, C=True]
                    // leaves A and C in the map. A repeated code keeps the later entry, and the
                    // list must hold at least entry 0 for get(0) to succeed.
                    if (currencyListFragment3.currencyList.get(0).isCheck == BooleanEnum.False) {
                        int size = currencyListFragment3.currencyList.size();
                        for (int index = 1; index < size; index++) {
                            CurrencySymbolData currencySymbolData = currencyListFragment3.currencyList.get(index);
                            if (currencySymbolData.isCheck == BooleanEnum.True) {
                                hashMap.put(currencySymbolData.currencyCode, currencySymbolData);
                            }
                        }
                    }
                    // Navigates to the redeem history whether or not any currency was selected.
                    currencyListFragment3.baseActivity().currentPage.setValue(R.layout.fragment_redeem_history);
                    return;
                }
                return;
            }
            case 6: {
                EndingPopupFragment endingPopupFragment = (EndingPopupFragment) this.target;
                Intrinsics.checkNotNullParameter(endingPopupFragment, "this$0");
                ((VibaSwitchMaterial) endingPopupFragment.findCachedView(R.id.switchRandombox)).setChecked(true);
                // The switch is ticked in code first, and switchListener is attached only at the
                // end of this branch, after the popup closes.
                EndingConfig endingConfig = EndingConfig.instance;
                // The value is read straight back from EndingConfig. The permission info row
                // therefore uses 0 (View.VISIBLE) when the setting is on and 8 (View.GONE) when it
                // is off; after setting true it is shown.
                endingConfig.setEndingAvailable(true);
                ((LinearLayoutCompat) endingPopupFragment.findCachedView(R.id.layoutLockerPermissionInfo)).setVisibility(endingConfig.isEndingAvailable() ? 0 : 8);
                View view2 = (RecyclerView) endingPopupFragment.findCachedView(R.id.appListRecyclerView);
                // The app list is shown only if the cached view is present.
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                endingPopupFragment.baseActivity().closePopup();
                ((VibaSwitchMaterial) endingPopupFragment.findCachedView(R.id.switchRandombox)).setOnCheckedChangeListener(endingPopupFragment.switchListener);
                return;
            }
            case 7: {
                CurrencyListFragment currencyListFragment = (CurrencyListFragment) this.target;
                Intrinsics.checkNotNullParameter(currencyListFragment, "this$0");
                try {
                    // Only the OK view acts. Checked favorites get ids above every existing id and
                    // are appended to RedeemRateCache.currencySymbolList. Then every currency code
                    // in that list is saved and the screen changes.
                    if (view.getId() == R.id.fragment_cancel_dialog_tv_ok) {
                        // Starting at 100 means new ids are at least 101, even when the list is
                        // empty or all its ids are lower.
                        long maxOrder = 100;
                        Iterator<CurrencySymbolData> it = RedeemRateCache.currencySymbolList.iterator();
                        while (it.hasNext()) {
                            CurrencySymbolData next = it.next();
                            long order = next.id;
                            // Finds the largest id already present; for example, ids 100, 105 and
                            // 103 give 105.
                            if (order > maxOrder) {
                                maxOrder = order;
                            }
                        }
                        int size = currencyListFragment.favoriteList.size();
                        while (i < size) {
                            CurrencySymbolData favorite = currencyListFragment.favoriteList.get(i);
                            if (favorite.isCheck == BooleanEnum.True) {
                                // Each checked favorite takes the next id in order and is
                                // unchecked before it is appended. With a maximum of 105, two
                                // checked favorites get 106 and 107. Unchecked favorites are
                                // skipped. A currency already in the list is appended again as
                                // another entry.
                                maxOrder++;
                                favorite.id = maxOrder;
                                favorite.isCheck = BooleanEnum.False;
                                RedeemRateCache.currencySymbolList.add(favorite);
                            }
                            i++;
                        }
                        // Saved as a JSON array of currency codes in list order, for example
                        // ["USD","EUR"]. The ids and check states are not stored.
                        JSONArray jSONArray = new JSONArray();
                        Iterator<CurrencySymbolData> it2 = RedeemRateCache.currencySymbolList.iterator();
                        while (it2.hasNext()) {
                            CurrencySymbolData next2 = it2.next();
                            jSONArray.put(next2.currencyCode);
                        }
                        AppPreferences.INSTANCE.setFavoriteMyWallet(jSONArray.toString());
                        // Returns to the favorite-currency layout when that was the recorded
                        // return page, otherwise to its delete layout. returnPage must hold a
                        // value, because unboxing null throws the NullPointerException caught
                        // below.
                        if (((Number) currencyListFragment.baseActivity().returnPage.getValue()).intValue() == R.layout.fragment_my_favorite_currency) {
                            currencyListFragment.baseActivity().currentPage.setValue(R.layout.fragment_my_favorite_currency);
                            return;
                        } else {
                            currencyListFragment.baseActivity().currentPage.setValue(R.layout.fragment_my_favorite_currency_delete);
                            return;
                        }
                    }
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 8: {
                NoticeFragment noticeFragment = (NoticeFragment) this.target;
                Intrinsics.checkNotNullParameter(noticeFragment, "this$0");
                try {
                    if (view.getId() == R.id.fragment_notice_btn_wait) {
                        // Any dialog the fragment already shows is dismissed and the field cleared
                        // before the loading dialog replaces it, so the fragment tracks one dialog
                        // at a time.
                        Dialog dialog = noticeFragment.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        noticeFragment.dialog = null;
                        // The loading dialog receives DialogCallback with type 12. It is stored in
                        // the field only after show() returns.
                        LoadingDialog loadingDialog = new LoadingDialog(noticeFragment.baseActivity(), new DialogCallback(noticeFragment, 12));
                        loadingDialog.show();
                        noticeFragment.dialog = loadingDialog;
                        return;
                    }
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 9: {
                RedeemFragment redeemFragment = (RedeemFragment) this.target;
                Intrinsics.checkNotNullParameter(redeemFragment, "this$0");
                // prepareRedeem runs before the fragment's amount is copied into the shared
                // RedeemData, whose current value must be non-null. The redeem page is then
                // written as the return target before currentPage moves to the second redeem
                // layout.
                redeemFragment.prepareRedeem();
                ((RedeemData) RedeemRateCache.redeemDataSubject.getValue()).amount = redeemFragment.amount;
                redeemFragment.baseActivity().returnPage.setValue(R.layout.fragment_redeem);
                redeemFragment.baseActivity().currentPage.setValue(R.layout.redeem_fragment2);
                return;
            }
            case 10: {
                WalletDetailFragment walletDetailFragment = (WalletDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(walletDetailFragment, "this$0");
                // Dispatches on the clicked view id; ids not listed here do nothing.
                switch (view.getId()) {
                    case R.id.redeemApplyButton: {
                        WalletData wallet = walletDetailFragment.wallet;
                        Logger2.log("walletData [" + (wallet != null ? wallet.amountUSD : 0.2) + "]");
                        double redeemDolorMin2 = AppPreferences.INSTANCE.getRedeemDolorMin();
                        WalletData walletData = walletDetailFragment.wallet;
                        // Redeem is refused when the configured minimum exceeds the wallet's USD
                        // amount, and a missing wallet counts as 0.0. For example, minimum 5.0
                        // with amount 3.2 shows the notice and stops. An amount equal to the
                        // minimum passes.
                        if (redeemDolorMin2 > (walletData != null ? walletData.amountUSD : 0.0)) {
                            BaseActivity activity = walletDetailFragment.baseActivity();
                            StringResolver stringResolver = StringResolver.INSTANCE;
                            BaseActivity messageActivity = walletDetailFragment.baseActivity();
                            String messageText = walletDetailFragment.getString(R.string.SPLZ_PR_00208);
                            Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.SPLZ_PR_00208)");
                            String message = stringResolver.resolve(messageActivity, R.string.SPLZ_PR_00208, messageText);
                            BaseActivity buttonActivity = walletDetailFragment.baseActivity();
                            String buttonText = walletDetailFragment.getString(R.string.SPLZ_AP_00167);
                            Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.SPLZ_AP_00167)");
                            // One-button notice whose button runs DialogCallback with type 15.
                            activity.showConfirmDialog(message, stringResolver.resolve(buttonActivity, R.string.SPLZ_AP_00167, buttonText), new DialogCallback(walletDetailFragment, 15));
                            return;
                        }
                        // Stores the wallet and copies the selected currency code into the shared
                        // RedeemData; both subjects must hold values. The redeem page then opens
                        // with this detail page as its return target.
                        RedeemRateCache.selectedWallet = walletData;
                        ((RedeemData) RedeemRateCache.redeemDataSubject.getValue()).currencyCode = RedeemRateCache.currencySymbolSubject.getValue().currencyCode;
                        walletDetailFragment.baseActivity().returnPage.setValue(R.layout.g3app_spf_wallet_detail);
                        walletDetailFragment.baseActivity().currentPage.setValue(R.layout.fragment_redeem);
                        return;
                    }
                    case R.id.redeemButton: {
                        // Replaces the currency map with only the selected currency, so the map
                        // holds one entry keyed by that code when the history page opens.
                        HashMap hashMap = RedeemRateCache.currencySymbolMap;
                        hashMap.clear();
                        StateHolder stateHolder = RedeemRateCache.currencySymbolSubject;
                        hashMap.put(((CurrencySymbolData) stateHolder.getValue()).currencyCode, stateHolder.getValue());
                        walletDetailFragment.baseActivity().currentPage.setValue(R.layout.fragment_redeem_history);
                        return;
                    }
                    // The fee area and the currency name open their own pages and leave returnPage
                    // as it is.
                    case R.id.containerRedeemFee:
                        walletDetailFragment.baseActivity().currentPage.setValue(R.layout.fragment_redeem_fee);
                        return;
                    case R.id.currencyNameText:
                        walletDetailFragment.baseActivity().currentPage.setValue(R.layout.fragment_wallet_currency_list);
                        return;
                    default:
                        return;
                }
            }
            case 11: {
                XCashToExchangeFragment exchangeFragment = (XCashToExchangeFragment) this.target;
                Intrinsics.checkNotNullParameter(exchangeFragment, "this$0");
                try {
                    int id = view.getId();
                    // Both the currency area and the change text open currency selection. The
                    // exchange text shows a fee confirmation, and any other id does nothing.
                    if (id != R.id.fragment_currency_exchange_cl_currency && id != R.id.fragment_currency_exchange_tv_change) {
                        if (id == R.id.fragment_currency_exchange_tv_exchange) {
                            // The template, the placeholders and the button callbacks all depend
                            // on whether the shared game code equals the Lotto code id. areEqual
                            // compares without throwing when gameCode is null.
                            if (Intrinsics.areEqual(RedeemRateCache.gameCode, LottoCodeEnum.Lotto.getCodeId())) {
                                StringResolver stringResolver = StringResolver.INSTANCE;
                                BaseActivity messageActivity = exchangeFragment.baseActivity();
                                String messageText = exchangeFragment.getString(R.string.SPLZ_PR_00159);
                                Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.SPLZ_PR_00159)");
                                String template = stringResolver.resolve(messageActivity, R.string.SPLZ_PR_00159, messageText);
                                long feeTotal = RedeemRateCache.pendingFeeTotal;
                                NumberFormat numberFormat = NumberFormats.numberFormat;
                                // Without a shared number format, str stays empty and the
                                // placeholder is replaced with an empty string.
                                if (numberFormat != null) {
                                    str = numberFormat.format(feeTotal);
                                }
                                // Fills _value_ with the formatted pending fee total; for example,
                                // 1500 under a grouping format such as the US locale's gives
                                // 1,500.
                                String message = StringUtils.replace(template, "_value_", str);
                                BaseActivity activity = exchangeFragment.baseActivity();
                                BaseActivity firstActivity = exchangeFragment.baseActivity();
                                String firstText = exchangeFragment.getString(R.string.SPLZ_AP_00167);
                                Intrinsics.checkNotNullExpressionValue(firstText, "getString(R.string.SPLZ_AP_00167)");
                                String firstButton = stringResolver.resolve(firstActivity, R.string.SPLZ_AP_00167, firstText);
                                ButtonCallback buttonCallback = new ButtonCallback(exchangeFragment, 11);
                                BaseActivity secondActivity = exchangeFragment.baseActivity();
                                String secondText = exchangeFragment.getString(R.string.SPLZ_AP_00165);
                                Intrinsics.checkNotNullExpressionValue(secondText, "getString(R.string.SPLZ_AP_00165)");
                                // The first button runs ButtonCallback with type 11 and the second
                                // runs ActionCallback with type 10.
                                activity.showConfirmDialog(message, firstButton, buttonCallback, stringResolver.resolve(secondActivity, R.string.SPLZ_AP_00165, secondText), new ActionCallback(exchangeFragment, 10));
                            } else {
                                StringResolver stringResolver = StringResolver.INSTANCE;
                                BaseActivity messageActivity = exchangeFragment.baseActivity();
                                String messageText = exchangeFragment.getString(R.string.SPLZ_PR_00160);
                                Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.SPLZ_PR_00160)");
                                String template = stringResolver.resolve(messageActivity, R.string.SPLZ_PR_00160, messageText);
                                long feeTotal = RedeemRateCache.pendingFeeTotal;
                                NumberFormat numberFormat = NumberFormats.numberFormat;
                                if (numberFormat != null) {
                                    str = numberFormat.format(feeTotal);
                                }
                                // Two placeholders: _value1_ receives the formatted fee and
                                // _value2_ the unformatted game code.
                                String message = StringUtils.replace(StringUtils.replace(template, "_value1_", str), "_value2_", RedeemRateCache.gameCode);
                                BaseActivity activity = exchangeFragment.baseActivity();
                                BaseActivity firstActivity = exchangeFragment.baseActivity();
                                String firstText = exchangeFragment.getString(R.string.SPLZ_AP_00167);
                                Intrinsics.checkNotNullExpressionValue(firstText, "getString(R.string.SPLZ_AP_00167)");
                                String firstButton = stringResolver.resolve(firstActivity, R.string.SPLZ_AP_00167, firstText);
                                androidx.navigation.c_2 navigationCallback = new androidx.navigation.c_2(exchangeFragment, 12);
                                BaseActivity secondActivity = exchangeFragment.baseActivity();
                                String secondText = exchangeFragment.getString(R.string.SPLZ_AP_00165);
                                Intrinsics.checkNotNullExpressionValue(secondText, "getString(R.string.SPLZ_AP_00165)");
                                // Here the first button runs the navigation callback with type 12
                                // and the second runs PopupCallback with type 9.
                                activity.showConfirmDialog(message, firstButton, navigationCallback, stringResolver.resolve(secondActivity, R.string.SPLZ_AP_00165, secondText), new PopupCallback(exchangeFragment, 9));
                            }
                        }
                    } else {
                        exchangeFragment.baseActivity().currentPage.setValue(R.layout.fragment_select_currency_for_exchange);
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException from any step is only printed, and the method then
                    // returns normally.
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                XCashExchangeHistoryFragment xCashExchangeHistoryFragment = (XCashExchangeHistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(xCashExchangeHistoryFragment, "this$0");
                // Only this one view id acts. It records the exchange history page as the return
                // target and then opens the currency check layout.
                if (view.getId() == 2131362935) {
                    xCashExchangeHistoryFragment.baseActivity().returnPage.setValue(R.layout.fragment_redeem_intro_cash_to_exchange_history);
                    xCashExchangeHistoryFragment.baseActivity().currentPage.setValue(R.layout.fragment_currency_check);
                    return;
                }
                return;
            }
            case 13: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                int id = view.getId();
                // Submit hides the keyboard, shows loading and sends the profile request. The
                // country text hides the keyboard and opens the data page. Any other id does
                // nothing.
                if (id != R.id.profile_btn_submit) {
                    if (id == R.id.profile_tv_country) {
                        BaseActivity activity = profileFragment.baseActivity();
                        activity.hideKeyboard(activity.getCurrentFocus());
                        profileFragment.baseActivity().currentPage.setValue(R.layout.fragment_data);
                        return;
                    }
                    return;
                }
                BaseActivity activity = profileFragment.baseActivity();
                activity.hideKeyboard(activity.getCurrentFocus());
                profileFragment.baseActivity().showLoading();
                // Profile parameters are staged in SignInManager before the request is created and
                // bound.
                SignInManager.INSTANCE.prepareProfileParams();
                androidx.constraintlayout.core.state.c_2 profileRequest = androidx.constraintlayout.core.state.c_2.A;
                Single request = new ApiResult<>(profileRequest);
                ProfileResponseMapper mapper = ProfileResponseMapper.INSTANCE;
                // The response is mapped through ProfileResponseMapper before the success handler
                // sees it. Because map runs on the same Single, errors from the request or from
                // the mapping both reach the error handler.
                Disposable disposable = RequestBinder.bind(request.map(new androidx.activity.result.a_2(mapper, 8)), new ProfileRequestErrorHandler(profileFragment), new ProfileRequestSuccessHandler(profileFragment));
                profileFragment.getDisposables().add(disposable);
                return;
            }
            case 14: {
                PhoneAuthFragment phoneAuthFragment = (PhoneAuthFragment) this.target;
                Intrinsics.checkNotNullParameter(phoneAuthFragment, "this$0");
                int id = view.getId();
                // Confirm sends the code only when validateInput passes. Resend calls
                // resendAuthCode without any validation, and any other id does nothing.
                if (id != R.id.phone_auth_btn_confirm) {
                    if (id == R.id.phone_auth_tv_resend) {
                        phoneAuthFragment.resendAuthCode();
                        return;
                    }
                    return;
                } else if (phoneAuthFragment.validateInput()) {
                    // Reads the code field through String.valueOf and trims surrounding
                    // whitespace. A null text would become the four-letter string null, and the
                    // field itself is cast and used without a null check.
                    String authCode = StringsKt.trim(String.valueOf(((VibaTextInputEditText) phoneAuthFragment.findCachedView(R.id.phone_auth_et_code)).getText())).toString();
                    Intrinsics.checkNotNullParameter(authCode, "auth");
                    HashMap params = SignInManager.params;
                    // The shared SignInManager.params map is cleared and refilled, so only the
                    // country number, the mobile number and the trimmed code are present for this
                    // request.
                    params.clear();
                    params.put("country_no", SignInManager.countryCode);
                    params.put("mobile_no", SignInManager.mobileNo);
                    params.put("auth", authCode);
                    // The auth code itself is not written to the log.
                    Logger2.log(android.support.v4.media.g_2.c(new StringBuilder(), "auth [", "***", "]"));
                    Logger2.log(android.support.v4.media.h_2.b("requestMobileNo [", SignInManager.mobileNo, "]"));
                    androidx.constraintlayout.core.state.a_2 authRequest = androidx.constraintlayout.core.state.a_2.r;
                    Single request = new ApiResult<>(authRequest);
                    PhoneAuthFragment.PhoneAuthRequest phoneAuthRequest = PhoneAuthFragment.PhoneAuthRequest.INSTANCE;
                    // Maps the result with ResultMapper type 8 over PhoneAuthRequest, then sends
                    // failures and successes to the fragment's own handler classes.
                    Disposable disposable = RequestBinder.bind(request.map(new ResultMapper(phoneAuthRequest, 8)), new PhoneAuthFragment.PhoneAuthFailure(phoneAuthFragment), new PhoneAuthFragment.PhoneAuthSuccess(phoneAuthFragment));
                    phoneAuthFragment.getDisposables().add(disposable);
                    return;
                } else {
                    return;
                }
            }
            case 15: {
                PasswordFragment passwordFragment = (PasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                // Closes the popup, shows loading and restores the saved signup parameters into
                // SignInManager, all before the request is created.
                passwordFragment.baseActivity().closePopup();
                passwordFragment.baseActivity().showLoading();
                SignInManager.INSTANCE.populateSavedSignupParams();
                androidx.constraintlayout.core.state.c_2 passwordRequest = androidx.constraintlayout.core.state.c_2.z;
                Single request = new ApiResult<>(passwordRequest);
                PasswordFragment.PasswordRequest mapperSource = PasswordFragment.PasswordRequest.INSTANCE;
                // Same binding pattern as the other network branches, here with ResultMapper type
                // 9 over PasswordRequest.
                Disposable disposable = RequestBinder.bind(request.map(new ResultMapper(mapperSource, 9)), new PasswordFragment.PasswordFailure(passwordFragment), new PasswordFragment.PasswordSuccess(passwordFragment));
                passwordFragment.getDisposables().add(disposable);
                return;
            }
            case 16: {
                MenuFragment menuFragment = (MenuFragment) this.target;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // Only closes the popup; the clicked view is not examined.
                menuFragment.baseActivity().closePopup();
                return;
            }
            case 17:
                // Types 17 to 19 only pass the target and the clicked view to a static method on
                // the target's class; nothing else happens here.
                SmaatoSdkViewDelegate.b((SmaatoSdkViewDelegate) this.target, view);
                return;
            case 18:
                RendererHelper.b((Runnable) this.target, view);
                return;
            case 19:
                VideoPlayerView.l((VideoPlayerView) this.target, view);
                return;
            // Any type outside 0 to 19 ends here and casts the target to m0_2, then calls play()
            // on its j field without checking the view id.
            default:
                ((m0_2) this.target).j.play();
                return;
        }
    }
}
