package app.ui.ads;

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
import callbacks.PopupCallback;
import app.config.EndingConfig;
import dialogs.LoadingDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import formatting.NumberFormats;
import app.lotto.LottoCodeEnum;

import app.ui.adapter.HomeAdAdapter;
import app.util.IntentUtils;
import kotlin.jvm.internal.Intrinsics;
import text.StringResolver;
import logging.Logger2;
import app.startup.ResultMapper;
import app.settings.AppPreferences;




import io.reactivex.rxjava3.core.Single;
import app.network.callbacks.RedeemRateCache;
import app.rx.RequestBinder;



import auth.SignupType;
import app.state.StateHolder;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import tracking.AnalyticsLogger;
import geo.country.BooleanEnum;
import app.views.DisposableUtils;
import app.currency.ui.CurrencyListFragment;
import app.currency.ui.CurrencyListFragment3;
import app.currency.ui.NoticeFragment;
import app.currency.ui.RedeemFragment;
import app.currency.ui.WalletDetailFragment;
import app.currency.ui.XCashExchangeHistoryFragment;
import app.currency.ui.XCashToExchangeFragment;

import org.json.JSONArray;

/* Shared click listener; type selects which screen's handler runs for the captured target. */
public final /* synthetic */ class CurrencyClickListener implements View.OnClickListener {
    /**
     * Chooses which branch of onClick runs; each value expects a particular type of target, and a
     * mismatch fails with a ClassCastException when clicked.
     */
    public final /* synthetic */ int type;
    /**
     * The object the chosen branch acts on, cast inside onClick to the type that branch expects;
     * values above 19 must hold an m0_2.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ CurrencyClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        // Empty fallback shared by several branches: the spaceless second field in case 3 and the
        // formatted fee in case 11 stay empty when their source is missing.
        String str = "";
        switch (this.type) {
            case 5: {
                CurrencyListFragment3 currencyListFragment3 = (CurrencyListFragment3) this.target;
                String tag = CurrencyListFragment3.TAG;
                Intrinsics.checkNotNullParameter(currencyListFragment3, "this$0");
                if (view.getId() == 2131362452) {
                    RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                    HashMap<String, CurrencySymbolData> hashMap = RedeemRateCache.selectedCurrencies;
                    hashMap.clear();
                    // When the first entry is checked, the map is left empty; when it is not, it
                    // holds every later checked entry keyed by code. A duplicate code keeps the
                    // last entry seen.
                    if (((CurrencySymbolData) currencyListFragment3.currencyList.get(0)).checked == BooleanEnum.False) {
                        int size = currencyListFragment3.currencyList.size();
                        for (int index = 1; index < size; index++) {
                            CurrencySymbolData currencySymbolData = (CurrencySymbolData) currencyListFragment3.currencyList.get(index);
                            if (currencySymbolData.checked == BooleanEnum.True) {
                                hashMap.put(currencySymbolData.code, currencySymbolData);
                            }
                        }
                    }
                    currencyListFragment3.baseActivity().currentPage.setValue(2131558559);
                    return;
                }
                return;
            }
            case 7: {
                CurrencyListFragment currencyListFragment = (CurrencyListFragment) this.target;
                String tag = CurrencyListFragment.TAG;
                Intrinsics.checkNotNullParameter(currencyListFragment, "this$0");
                try {
                    if (view.getId() == 2131362635) {
                        // New orders start above 100 or above the largest stored order, whichever
                        // is higher. With a largest order of 120 and two checked favorites, they
                        // get 121 and 122.
                        long maxOrder = 100;
                        RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                        Iterator<CurrencySymbolData> it = RedeemRateCache.currencySymbolList.iterator();
                        while (it.hasNext()) {
                            CurrencySymbolData next = it.next();
                            long order = next.order;
                            if (order > maxOrder) {
                                maxOrder = order;
                            }
                        }
                        int size = currencyListFragment.favoriteList.size();
                        while (i < size) {
                            CurrencySymbolData favorite = (CurrencySymbolData) currencyListFragment.favoriteList.get(i);
                            if (favorite.checked == BooleanEnum.True) {
                                maxOrder++;
                                favorite.order = maxOrder;
                                // Each chosen favorite is unchecked as it is appended, so the next
                                // visit starts with nothing selected.
                                favorite.setChecked(BooleanEnum.False);
                                RedeemRateCache listCache = RedeemRateCache.INSTANCE;
                                RedeemRateCache.currencySymbolList.add(favorite);
                            }
                            i++;
                        }
                        // The saved JSON holds only the codes, in list order. Appending the same
                        // favorite twice repeats its code.
                        JSONArray jSONArray = new JSONArray();
                        RedeemRateCache jsonCache = RedeemRateCache.INSTANCE;
                        Iterator<CurrencySymbolData> it2 = RedeemRateCache.currencySymbolList.iterator();
                        while (it2.hasNext()) {
                            CurrencySymbolData next2 = it2.next();
                            jSONArray.put(next2.code);
                        }
                        AppPreferences.INSTANCE.setFavoriteMyWallet(jSONArray.toString());
                        // If returnPage is not set, unboxing its value throws an NPE, which the
                        // catch below swallows; the favorites are already saved by then.
                        if (((Number) currencyListFragment.baseActivity().returnPage.getValue()).intValue() == 2131558545) {
                            currencyListFragment.baseActivity().currentPage.setValue(2131558545);
                            return;
                        } else {
                            currencyListFragment.baseActivity().currentPage.setValue(2131558546);
                            return;
                        }
                    }
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 9: {
                RedeemFragment redeemFragment = (RedeemFragment) this.target;
                int code = RedeemFragment.CODE;
                Intrinsics.checkNotNullParameter(redeemFragment, "this$0");
                // prepareRedeem runs before the amount is copied into the shared redeem data and
                // before the page changes.
                redeemFragment.prepareRedeem();
                RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                ((RedeemData) RedeemRateCache.redeemDataSubject.getValue()).amount = redeemFragment.amount;
                redeemFragment.baseActivity().returnPage.setValue(2131558553);
                redeemFragment.baseActivity().currentPage.setValue(2131558555);
                return;
            }
            case 10: {
                WalletDetailFragment walletDetailFragment = (WalletDetailFragment) this.target;
                String tag = WalletDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(walletDetailFragment, "this$0");
                switch (view.getId()) {
                    case 2131362869: {
                        WalletData wallet = walletDetailFragment.wallet;
                        // The 0.2 shown here for a missing wallet is only logged; the check below
                        // compares against 0.0.
                        Logger2.log("walletData [" + (wallet != null ? wallet.amountUSD : 0.2) + "]");
                        double redeemDolorMin2 = AppPreferences.INSTANCE.getRedeemDolorMin();
                        WalletData walletData = walletDetailFragment.wallet;
                        // A missing wallet counts as 0.0 USD. Any positive minimum then blocks the
                        // redeem and shows an alert instead of navigating.
                        if (redeemDolorMin2 > (walletData != null ? walletData.amountUSD : 0.0)) {
                            BaseActivity activity = walletDetailFragment.baseActivity();
                            StringResolver stringResolver = StringResolver.INSTANCE;
                            BaseActivity messageActivity = walletDetailFragment.baseActivity();
                            String messageText = walletDetailFragment.getString(2131886674);
                            Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.SPLZ_PR_00208)");
                            String message = stringResolver.resolve(messageActivity, 2131886674, messageText);
                            BaseActivity buttonActivity = walletDetailFragment.baseActivity();
                            String buttonText = walletDetailFragment.getString(2131886248);
                            Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.SPLZ_AP_00167)");
                            activity.showConfirmDialog(message, stringResolver.resolve(buttonActivity, 2131886248, buttonText), closed -> { });
                            return;
                        }
                        RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                        // The selected wallet and the currency code are set before navigating, so
                        // the next page can read them from the cache.
                        RedeemRateCache.selectedWallet = walletData;
                        ((RedeemData) RedeemRateCache.redeemDataSubject.getValue()).setCurrencyCode(((CurrencySymbolData) RedeemRateCache.currencySymbolSubject.getValue()).code);
                        walletDetailFragment.baseActivity().returnPage.setValue(2131558574);
                        walletDetailFragment.baseActivity().currentPage.setValue(2131558553);
                        return;
                    }
                    case 2131362870: {
                        RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                        HashMap hashMap = RedeemRateCache.selectedCurrencies;
                        hashMap.clear();
                        StateHolder stateHolder = RedeemRateCache.currencySymbolSubject;
                        // The map is rebuilt to hold only the currently selected currency.
                        hashMap.put(((CurrencySymbolData) stateHolder.getValue()).code, stateHolder.getValue());
                        walletDetailFragment.baseActivity().currentPage.setValue(2131558559);
                        return;
                    }
                    case 2131362874:
                        walletDetailFragment.baseActivity().currentPage.setValue(2131558556);
                        return;
                    case 2131362879:
                        walletDetailFragment.baseActivity().currentPage.setValue(2131558573);
                        return;
                    default:
                        return;
                }
            }
            case 11: {
                XCashToExchangeFragment exchangeFragment = (XCashToExchangeFragment) this.target;
                String tag = XCashToExchangeFragment.TAG;
                Intrinsics.checkNotNullParameter(exchangeFragment, "this$0");
                try {
                    int id = view.getId();
                    // Two ids share the same navigation. The third asks for confirmation, with a
                    // message that depends on whether the game code is the Lotto code.
                    if (id != 2131362919 && id != 2131362944) {
                        if (id == 2131362956) {
                            RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                            if (Intrinsics.areEqual(RedeemRateCache.gameCode, LottoCodeEnum.Lotto.getCodeId())) {
                                StringResolver stringResolver = StringResolver.INSTANCE;
                                BaseActivity messageActivity = exchangeFragment.baseActivity();
                                String messageText = exchangeFragment.getString(2131886625);
                                Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.SPLZ_PR_00159)");
                                String template = stringResolver.resolve(messageActivity, 2131886625, messageText);
                                long feeTotal = RedeemRateCache.pendingFeeTotal;
                                NumberFormat numberFormat = NumberFormats.numberFormat;
                                if (numberFormat != null) {
                                    // If the formatter is missing, _value_ is replaced with an
                                    // empty string.
                                    str = numberFormat.format(feeTotal);
                                }
                                String message = StringUtils.replace(template, "_value_", str);
                                BaseActivity activity = exchangeFragment.baseActivity();
                                BaseActivity firstActivity = exchangeFragment.baseActivity();
                                String firstText = exchangeFragment.getString(2131886248);
                                Intrinsics.checkNotNullExpressionValue(firstText, "getString(R.string.SPLZ_AP_00167)");
                                String firstButton = stringResolver.resolve(firstActivity, 2131886248, firstText);
                                ButtonCallback buttonCallback = new ButtonCallback(exchangeFragment, 11);
                                BaseActivity secondActivity = exchangeFragment.baseActivity();
                                String secondText = exchangeFragment.getString(2131886246);
                                Intrinsics.checkNotNullExpressionValue(secondText, "getString(R.string.SPLZ_AP_00165)");
                                activity.showConfirmDialog(message, firstButton, buttonCallback, stringResolver.resolve(secondActivity, 2131886246, secondText), new ActionCallback(exchangeFragment, 10));
                            } else {
                                StringResolver stringResolver = StringResolver.INSTANCE;
                                BaseActivity messageActivity = exchangeFragment.baseActivity();
                                String messageText = exchangeFragment.getString(2131886626);
                                Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.SPLZ_PR_00160)");
                                String template = stringResolver.resolve(messageActivity, 2131886626, messageText);
                                long feeTotal = RedeemRateCache.pendingFeeTotal;
                                NumberFormat numberFormat = NumberFormats.numberFormat;
                                if (numberFormat != null) {
                                    str = numberFormat.format(feeTotal);
                                }
                                // _value1_ becomes the formatted fee and _value2_ becomes the raw
                                // game code.
                                String message = StringUtils.replace(StringUtils.replace(template, "_value1_", str), "_value2_", RedeemRateCache.gameCode);
                                BaseActivity activity = exchangeFragment.baseActivity();
                                BaseActivity firstActivity = exchangeFragment.baseActivity();
                                String firstText = exchangeFragment.getString(2131886248);
                                Intrinsics.checkNotNullExpressionValue(firstText, "getString(R.string.SPLZ_AP_00167)");
                                String firstButton = stringResolver.resolve(firstActivity, 2131886248, firstText);
                                androidx.navigation.c_2 navigationCallback = new androidx.navigation.c_2(exchangeFragment, 12);
                                BaseActivity secondActivity = exchangeFragment.baseActivity();
                                String secondText = exchangeFragment.getString(2131886246);
                                Intrinsics.checkNotNullExpressionValue(secondText, "getString(R.string.SPLZ_AP_00165)");
                                activity.showConfirmDialog(message, firstButton, navigationCallback, stringResolver.resolve(secondActivity, 2131886246, secondText), new PopupCallback(exchangeFragment, 9));
                            }
                        }
                    } else {
                        exchangeFragment.baseActivity().currentPage.setValue(2131558582);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                XCashExchangeHistoryFragment xCashExchangeHistoryFragment = (XCashExchangeHistoryFragment) this.target;
                String tag = XCashExchangeHistoryFragment.TAG;
                Intrinsics.checkNotNullParameter(xCashExchangeHistoryFragment, "this$0");
                if (view.getId() == 2131362935) {
                    xCashExchangeHistoryFragment.baseActivity().returnPage.setValue(2131558581);
                    xCashExchangeHistoryFragment.baseActivity().currentPage.setValue(2131558526);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
