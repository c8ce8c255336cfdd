package app.click;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsalor.z7.App;
import com.ixsalor.z7.business.announce.model.FeedData;

import com.ixsalor.z7.business.menu.model.CurrencySymbolData;
import com.ixsalor.z7.business.menu.model.RedeemData;
import com.ixsalor.z7.business.mobile.model.InternationalTelData;
import com.ixsalor.z7.business.user.model.UserData;
import com.ixsalor.z7.business.user.model.WalletData;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.sv.framework.currency.model.CurrencyData;
import com.sv.framework.multilingual.VibaTextInputEditText;
import com.sv.framework.multilingual.VibaTextView;
import com.sv.framework.utils.permission.UsagePermissionActivity;
import com.yahoo.ads.m0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.data.DataFragment;



import app.feed.adapter.FeedAdapter;
import app.ui.ads.AdFragment;



import app.usage.monitor.AppUsageMonitor;

import app.login.RegisterFragment;



import single.ApiResult;
import app.startup.ResultMapper;
import app.views.DisposableUtils;
import app.rx.RequestBinder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.ui.adapter.HomeAdAdapter;

import app.redeem.adapters.FavoriteCurrencyAdapter;
import app.currency.ui.CashInfoFragment;
import app.currency.ui.CurrencyListFragment2;

import app.currency.ui.MyFavoriteCurrencyFragment;
import app.currency.ui.RedeemApi;
import app.currency.ui.RedeemFeeFragment;
import app.currency.ui.RedeemFragment;
import app.currency.ui.RedeemFragment2;
import app.currency.ui.RedeemErrorHandler;

import app.currency.ui.RedeemSuccessHandler;
import app.currency.ui.WalletFragment;
import app.player.PlayerControl;
import app.settings.AppPreferences;
import settings.fragment.MenuFragment;
import settings.fragment.MobileFragment;
import settings.fragment.PasswordFragment;
import app.signup.SignInManager;
import app.session.SessionController;
import session.SessionAction;
import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;
import tracking.AnalyticsLogger;
import logging.Logger2;
import app.util.IntentUtils;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import formatting.NumberFormats;
import app.network.callbacks.RedeemRateCache;
import currency.registry.CurrencyRegistry;
import geo.country.ActionType;
import geo.country.BooleanEnum;
import app.mobile.TelDataStore;
import text.StringResolver;
import text.TextStyler;
import app.links.DynamicLinks;
import app.links.LinkBuilder;

/** Shared click listener; {@code kind} selects which screen's handler runs for {@code target}. */
public final class CurrencyClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; each value fixes the concrete type that target is cast to, so
     * a mismatched pair fails with ClassCastException on the first click.
     */
    private final int kind;
    /**
     * Held strongly for the listener's lifetime; its runtime type must match what the kind branch
     * casts to.
     */
    private final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public CurrencyClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** MyFavoriteCurrencyFragment's listener (kind 12). */
    public CurrencyClickDispatcher(Object target) {
        this(target, 12);
    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 25 have explicit branches; any other kind falls to the default branch, which
        // reloads ads.
        switch (kind) {
            case 12: {
                try {
                    int id3 = v.getId();
                    // Id 2131362643 resets every favourite; 2131362645 saves the current order;
                    // any other id does nothing.
                    if (id3 != 2131362643) {
                        if (id3 == 2131362645) {
                            JSONArray jSONArray = new JSONArray();
                            RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                            // The cache is rebuilt from the adapter, so it takes the order the
                            // user dragged items into.
                            RedeemRateCache.currencySymbolList.clear();
                            FavoriteCurrencyAdapter favoriteCurrencyAdapter = ((MyFavoriteCurrencyFragment) this.target).myFavoriteCurrencyDragAdapter;
                            if (favoriteCurrencyAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myFavoriteCurrencyDragAdapter");
                                throw null;
                            }
                            RedeemRateCache.currencySymbolList.addAll(favoriteCurrencyAdapter.items);

                            for (CurrencySymbolData currencySymbolData2 : (ArrayList<CurrencySymbolData>) RedeemRateCache.currencySymbolList) {
                                // Only the codes are saved, in list order; e.g. three items give a
                                // JSON array of three code strings.
                                jSONArray.put(currencySymbolData2.code);
                            }
                            AppPreferences appPreferences2 = AppPreferences.INSTANCE;
                            String json = jSONArray.toString();
                            appPreferences2.setFavoriteMyWallet(json);
                            ((MyFavoriteCurrencyFragment) this.target).baseActivity().currentPage.setValue(2131558502);
                        }
                    } else {
                        RedeemRateCache redeemRateCache3 = RedeemRateCache.INSTANCE;
                        RedeemRateCache.currencySymbolList.clear();
                        FavoriteCurrencyAdapter favoriteCurrencyAdapter2 = ((MyFavoriteCurrencyFragment) this.target).myFavoriteCurrencyDragAdapter;
                        if (favoriteCurrencyAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myFavoriteCurrencyDragAdapter");
                            throw null;
                        }
                        Iterator it = ((ArrayList) favoriteCurrencyAdapter2.items).iterator();
                        while (it.hasNext()) {
                            CurrencySymbolData currencySymbolData = (CurrencySymbolData) it.next();
                            // Every item is unselected as it is copied back, so the next screen
                            // starts with nothing selected.
                            currencySymbolData.setSelected(BooleanEnum.False);
                            RedeemRateCache redeemRateCache4 = RedeemRateCache.INSTANCE;
                            RedeemRateCache.currencySymbolList.add(currencySymbolData);
                        }
                        ((MyFavoriteCurrencyFragment) this.target).baseActivity().currentPage.setValue(2131558545);
                    }
                    return;
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                    return;
                }
            }
            case 13: {
                try {
                    RecyclerView.ViewHolder findViewHolder3 = DisposableUtils.findViewHolder((View) v);
                    Intrinsics.checkNotNull(findViewHolder3);
                    final int adapterPosition3 = findViewHolder3.getAdapterPosition();
                    // A detached row (-1) is ignored before any lookup.
                    if (adapterPosition3 == -1) {
                        return;
                    }
                    switch (v.getId()) {
                        case 2131364021:
                        case 2131364023:
                        case 2131364024:
                        case 2131364025:
                        case 2131364026: {
                            // The adapter position indexes the fragment's wallets list directly,
                            // so both must stay in sync.
                            WalletData walletData = (WalletData) ((WalletFragment) this.target).wallets.get(adapterPosition3);
                            CurrencyRegistry currencyRegistry = CurrencyRegistry.INSTANCE;
                            CurrencyData currencyData = (CurrencyData) CurrencyRegistry.currencyByCode.get(walletData.currencyCode);
                            // A currency code missing from the registry throws here, and the catch
                            // drops the click.
                            Intrinsics.checkNotNull(currencyData);
                            // Minimum is rate times the dollar minimum, rounded down; e.g. rate
                            // 1300.5 and minimum 10 give 13005.
                            long floor = (long) Math.floor(currencyData.rate * AppPreferences.INSTANCE.getRedeemDolorMin());
                            // A balance below the minimum shows a toast and stops here; a balance
                            // equal to it may continue.
                            if (floor > walletData.amount) {
                                BaseActivity baseActivity8 = ((WalletFragment) this.target).getBaseActivity();
                                StringResolver stringResolver4 = StringResolver.INSTANCE;
                                BaseActivity baseActivity9 = ((WalletFragment) this.target).getBaseActivity();
                                String string6 = ((WalletFragment) this.target).getString(2131886586);
                                String minimumTemplate = stringResolver4.resolve(baseActivity9, 2131886586, string6);
                                NumberFormat numberFormat2 = NumberFormats.numberFormat;
                                String minimumText = "";
                                if (numberFormat2 != null) {
                                    minimumText = numberFormat2.format(floor);
                                }
                                String minimumMessage = StringsKt.replace(minimumTemplate, "_value_", minimumText, false);
                                BaseActivity baseActivity10 = ((WalletFragment) this.target).getBaseActivity();
                                String string7 = ((WalletFragment) this.target).getString(2131886395);
                                // The message is the minimum text and the currency text joined by
                                // one space.
                                baseActivity8.showToast(minimumMessage + " " + StringsKt.replace(StringsKt.replace(stringResolver4.resolve(baseActivity10, 2131886395, string7), "_value1_", walletData.currencyCode, false), "_value2_", walletData.currencySymbol, false));
                                return;
                            }
                            RedeemRateCache redeemRateCache5 = RedeemRateCache.INSTANCE;
                            // The wallet is selected before the refresh is posted, so listeners
                            // reading the cache see the new choice.
                            RedeemRateCache.selectedWallet = walletData;
                            ((RedeemData) RedeemRateCache.redeemDataSubject.getValue()).setCurrencyCode(walletData.currencyCode);
                            RedeemRateCache.refreshSubject.post(ActionType.Refresh);
                            ((WalletFragment) this.target).baseActivity().currentPage.setValue(2131558553);
                            return;
                        }
                        default:
                            return;
                    }

                } catch (NullPointerException e6) {
                    e6.printStackTrace();
                    return;
                }
            }
            case 14: {
                if (v.getId() == 2131362738) {
                    ((RedeemFeeFragment) this.target).baseActivity().currentPage.setValue(2131558557);
                }
                return;
            }
            case 15: {
                ((RedeemFragment) this.target).getBaseActivity().closeScreen();
                return;
            }
            case 16: {
                if (v.getId() == 2131362753) {
                    ((RedeemFragment2) this.target).getBaseActivity().showLoading();
                    RedeemRateCache redeemRateCache6 = RedeemRateCache.INSTANCE;
                    HashMap<String, String> hashMap3 = RedeemRateCache.cacheMap;
                    // The shared cache map is cleared so fields from an earlier submission are not
                    // sent again.
                    hashMap3.clear();

                    RedeemData value = (RedeemData) RedeemRateCache.redeemDataSubject.getValue();
                    // Both enum fields must be set, or getCodeId throws before the request is
                    // sent.
                    hashMap3.put("citizen_cd_id", value.citizenTypeEnum.getCodeId());
                    hashMap3.put("signature", value.name);
                    hashMap3.put("paypal", value.paypal);
                    // The amount goes out as a decimal string.
                    hashMap3.put("amount", String.valueOf(value.amount));
                    hashMap3.put("currency_code", value.currencyCode);
                    hashMap3.put("ssn", value.ssn);
                    hashMap3.put("exchange_tp_cd_id", value.exchangeType.getCodeId());
                    hashMap3.put("swift_code", value.swiftCode);
                    hashMap3.put("country_nm", value.countryName);
                    hashMap3.put("city_nm", value.cityName);
                    hashMap3.put("addr", value.addr);
                    hashMap3.put("post", value.post);

                    Disposable bind4 = RequestBinder.bind(new ApiResult<>(androidx.constraintlayout.core.state.a_2.t).map(new ResultMapper(RedeemApi.INSTANCE, 9)), new RedeemErrorHandler((RedeemFragment2) this.target), new RedeemSuccessHandler((RedeemFragment2) this.target));
                    ((RedeemFragment2) this.target).getDisposer().add(bind4);
                    ((RedeemFragment2) this.target).presenter = (ConsumerSingleObserver) bind4;
                }
                return;
            }
            case 17: {
                try {
                    if (v.getId() == 2131362868) {
                        Iterator it2 = ((ArrayList) ((CurrencyListFragment2) this.target).currencyList).iterator();
                        while (true) {
                            // Reset on every pass, so only the current item's selection counts.
                            boolean isSelected = false;
                            if (!it2.hasNext()) {
                                break;
                            }
                            CurrencySymbolData currencySymbolData = (CurrencySymbolData) it2.next();
                            if (currencySymbolData.getSelected() == BooleanEnum.True) {
                                isSelected = true;
                            }
                            // Only the first selected currency is published; later selected items
                            // are ignored.
                            if (isSelected) {
                                RedeemRateCache redeemRateCache7 = RedeemRateCache.INSTANCE;
                                ((BehaviorSubject) RedeemRateCache.currencySymbolSubject.subject).onNext(currencySymbolData);
                                break;
                            }
                        }
                        ((CurrencyListFragment2) this.target).baseActivity().currentPage.setValue(2131558574);
                        return;
                    }
                    return;
                } catch (NullPointerException e7) {
                    e7.printStackTrace();
                    return;
                }
            }
            case 18: {
                try {
                    int id4 = v.getId();
                    if (id4 == 2131362923) {
                        // The logged event depends on isSameCurrency; both paths then reset the
                        // totals and navigate.
                        if (((CashInfoFragment) this.target).isSameCurrency) {
                            Context applicationContext = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_suc_ex));
                        } else {
                            Context applicationContext2 = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext2, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_pa_ex));
                        }
                        // Pending totals are cleared before leaving the screen, on both buttons.
                        RedeemRateCache.INSTANCE.resetPendingTotals();
                        ((CashInfoFragment) this.target).baseActivity().currentPage.setValue(2131558579);
                    } else if (id4 == 2131362924) {
                        if (((CashInfoFragment) this.target).isSameCurrency) {
                            Context applicationContext3 = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext3, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_suc_his));
                        } else {
                            Context applicationContext4 = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext4, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_pa_his));
                        }
                        RedeemRateCache.INSTANCE.resetPendingTotals();
                        ((CashInfoFragment) this.target).baseActivity().currentPage.setValue(2131558581);
                    }
                    return;
                } catch (NullPointerException e8) {
                    e8.printStackTrace();
                    return;
                }
            }
            default:
                return;
        }
    }

    /**
     * Both branches set the country code; with a data argument a MobileFragment is added, and
     * without one a navigation event is posted instead.
     */
    private final void handleItemClick(final View v) {
        try {
            RecyclerView.ViewHolder findViewHolder = DisposableUtils.findViewHolder(v);

            Intrinsics.checkNotNull(findViewHolder);
            final int adapterPosition = findViewHolder.getAdapterPosition();
            // A detached row (-1) is ignored.
            if (adapterPosition == -1) {
                return;
            }
            Bundle arguments = ((DataFragment) target).getArguments();
            String data = arguments != null ? arguments.getString("data") : null;
            Logger2.log("data : " + data);
            // A data argument is present when opened from the mobile screen with changeMobileData;
            // that path adds a MobileFragment instead of posting an event.
            if (data != null) {
                switch (v.getId()) {
                    case 2131363809:
                    case 2131363810:
                    case 2131363811:
                        SignInManager signInManager = SignInManager.INSTANCE;
                        TelDataStore telDataStore = TelDataStore.INSTANCE;
                        // The position indexes TelDataStore.items, so the list shown must be that
                        // store's list.
                        signInManager.setCountryCode(((InternationalTelData) TelDataStore.items.get(adapterPosition)).countryCode);
                        ((DataFragment) target).baseActivity().moveTo(new MobileFragment());
                        return;
                    default:
                        return;
                }
            }
            switch (v.getId()) {
                case 2131363809:
                case 2131363810:
                case 2131363811:
                    SignInManager signInManager2 = SignInManager.INSTANCE;
                    TelDataStore telDataStore2 = TelDataStore.INSTANCE;
                    signInManager2.setCountryCode(((InternationalTelData) TelDataStore.items.get(adapterPosition)).countryCode);
                    ((DataFragment) target).baseActivity().currentPage.setValue(2131558566);
                    return;
                default:
                    return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private final void handleDialogClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    private final void reloadAds() {
        ((m0_2) target).j.w();
    }
}
