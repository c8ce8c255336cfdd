/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a
 * target object and an integer kind, and onClick switches on kind, casts target to the matching
 * screen type and runs that screen's handler, often switching again on the clicked view's id. Most
 * branches do one of three things: move the host activity to another page by setting its
 * currentPage value, open a URL, or start a request whose Disposable is added to the screen's
 * disposables. Several branches read and write shared static state in SignInManager,
 * RedeemRateCache and AppPreferences, so what they send depends on values that earlier screens
 * stored there. Any kind with no matching case goes to the default branch, and every case casts
 * target without checking, so kind and target must be paired correctly at construction.
 */
package app.click;

import com.ixsalor.z7.R;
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
import com.ixsalor.z7.business.main.ui.MainActivity;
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
import callbacks.DialogCallback;
import kotlin.jvm.internal.Intrinsics;
import app.data.DataFragment;
import app.tutorial.DoubleBonusFragment;
import app.evvobex.SupportFragment;
import app.feed.FeedFragment;
import app.feed.adapter.FeedAdapter;
import app.ui.ads.AdFragment;
import app.ui.ads.GoldBoxFragment;
import app.ui.ads.CancelDialogFragment;
import app.ui.ads.ClickListener;
import app.usage.monitor.AppUsageMonitor;
import app.login.LoginFragment;
import app.login.RegisterFragment;
import app.login.ResendErrorHandler;
import app.login.ResendSuccessHandler;
import app.login.UserStoreUpdater;
import single.ApiResult;
import app.startup.ResultMapper;
import app.views.DisposableUtils;
import app.rx.RequestBinder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.ui.adapter.HomeAdAdapter;
import app.home.HomeFragment;
import app.redeem.adapters.FavoriteCurrencyAdapter;
import app.currency.ui.CashInfoFragment;
import app.currency.ui.CurrencyListFragment2;
import app.currency.ui.InviteFragment;
import app.currency.ui.MyFavoriteCurrencyFragment;
import app.currency.ui.RedeemApi;
import app.currency.ui.RedeemFeeFragment;
import app.currency.ui.RedeemFragment;
import app.currency.ui.RedeemFragment2;
import app.currency.ui.RedeemErrorHandler;
import app.currency.ui.RedeemLinkListener;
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
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must agree with the runtime type of target, because each
     * branch casts target without an instanceof check.
     */
    private final int kind;
    /**
     * The screen or other object whose handler runs; the type it is cast to changes with kind.
     */
    private final Object target;

    /**
     * Nothing is validated here; a kind that does not fit the target only fails with a
     * ClassCastException on the first click.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** MyFavoriteCurrencyFragment's listener (kind 12). */
    public ClickDispatcher(Object target) {
        this(target, 12);
    }

    @Override
    public final void onClick(View v) {
        // Each case ends with return, so no branch falls through into another kind's handling.
        switch (kind) {
            case 0: {
                // Reads the player through the enclosing instance held by the target; when that
                // player is null the click does nothing.
                PlayerControl exoPlayer = ((com.google.android.exoplayer2.ui.d_2.a_2) this.target).this$0$.L;
                if (exoPlayer != null) {
                    exoPlayer.dispatchAction();
                    PlayerControl exoPlayer2 = ((com.google.android.exoplayer2.ui.d_2.a_2) this.target).this$0$.L;
                }
                return;
            }
            case 1: {
                // Hands the click to ClickHost's static handler along with the clicked view, so
                // that handler can branch on it.
                ClickHost.handleClick((ClickHost) this.target, v);
                return;
            }
            case 2: {
                // Only the link and close views of the support screen react; any other id leaves
                // the switch without doing anything.
                switch (v.getId()) {
                    case R.id.fragment_support_tv_link: {
                        // Opens a fixed web address, with the fragment's base activity as the
                        // context.
                        IntentUtils.openUrl(((SupportFragment) this.target).getBaseActivity(), "https://www.google.com");
                        break;
                    }
                    case R.id.fragment_support_tv_close: {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ((SupportFragment) this.target).findCachedView(R.id.fragment_support_iv_check);
                        // A visibility of 0 is View.VISIBLE, so the page changes only while the
                        // check image is shown; a view that is not cached counts as hidden.
                        boolean visible = appCompatImageView != null && appCompatImageView.getVisibility() == 0;
                        if (visible) {
                            ((SupportFragment) this.target).baseActivity().currentPage.setValue(R.layout.layout_native_ad_dummy_shimmer);
                        }
                        break;
                    }
                }
                return;
            }
            case 3: {
                // A NullPointerException anywhere in the feed handling is printed and swallowed,
                // so a click on a screen whose views are gone does nothing.
                try {
                    switch (v.getId()) {
                        case R.id.feed_iv_top: {
                            RecyclerView recyclerView = (RecyclerView) ((FeedFragment) this.target).findCachedView(R.id.feed_rv);
                            if (recyclerView != null) {
                                // Scrolls the feed list back to its first item; skipped when the
                                // list view is not in the cache.
                                recyclerView.scrollToPosition(0);
                            }
                            return;
                        }
                        case R.id.holder_feed_item_root:
                        case R.id.holder_feed_iv_profile:
                        case R.id.holder_feed_tv_main:
                        case R.id.holder_feed_tv_sub: {
                            // All four item views belong to the same row, so the holder is found
                            // from whichever view was clicked and its adapter position picks the
                            // feed item.
                            RecyclerView.ViewHolder findViewHolder = DisposableUtils.findViewHolder(v);
                            // A null holder throws NullPointerException here, which the catch
                            // below prints.
                            Intrinsics.checkNotNull(findViewHolder);
                            int adapterPosition = findViewHolder.getAdapterPosition();
                            // -1 is RecyclerView.NO_POSITION, which a holder reports while it is
                            // not bound to an adapter item; such clicks are ignored.
                            if (adapterPosition != -1) {
                                FeedAdapter feedAdapter = ((FeedFragment) this.target).feedAdapter;
                                // An adapter that was never assigned throws
                                // UninitializedPropertyAccessException; the throw null after it is
                                // never reached.
                                if (feedAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("feedAdapter");
                                    throw null;
                                }
                                // The adapter position indexes feedAdapter.items directly, so the
                                // item list and the shown rows must stay in the same order.
                                IntentUtils.openUrl(((FeedFragment) this.target).getBaseActivity(), feedAdapter.items.get(adapterPosition).link);
                                return;
                            }
                            return;
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                ((AdFragment) this.target).adHandle.show();
                return;
            }
            case 5: {
                switch (v.getId()) {
                    case R.id.fragment_gold_box_iv_close:
                    case R.id.fragment_gold_box_tv_close: {
                        // Both close views first record that the prompt was shown and then dismiss
                        // the gold box.
                        AppUsageMonitor.INSTANCE.onPromptShown();
                        ((GoldBoxFragment) this.target).dismissGoldBox();
                        return;
                    }
                    case R.id.fragment_gold_box_lav_box: {
                        // Logs the open event with the application context, then hides the
                        // closed-box animation and shows the opening one.
                        AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.Companion, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_goldbox_open));
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ((GoldBoxFragment) this.target).findCachedView(R.id.fragment_gold_box_lav_box);
                        if (lottieAnimationView != null) {
                            lottieAnimationView.setVisibility(View.GONE);
                        }
                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ((GoldBoxFragment) this.target).findCachedView(R.id.fragment_gold_box_lav_open);
                        if (lottieAnimationView2 != null) {
                            lottieAnimationView2.setVisibility(View.VISIBLE);
                        }
                        // The stop label gets a resolved text; resolve receives the context, the
                        // resource id and the string the fragment loads for that same id.
                        VibaTextView vibaTextView = (VibaTextView) ((GoldBoxFragment) this.target).findCachedView(R.id.fragment_gold_box_tv_stop);
                        if (vibaTextView != null) {
                            TextStyler textStyler = TextStyler.INSTANCE;
                            StringResolver stringResolver = StringResolver.INSTANCE;
                            View view = vibaTextView;
                            Context context = view.getContext();
                            String string = ((GoldBoxFragment) this.target).getString(R.string.SPLZ_PR_00016);
                            textStyler.setStyledText(view, stringResolver.resolve(context, R.string.SPLZ_PR_00016, string));
                        }
                        // The opening animation view is fetched again and given its image folder
                        // and animation file before the listener and the next call are applied to
                        // it.
                        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ((GoldBoxFragment) this.target).findCachedView(R.id.fragment_gold_box_lav_open);
                        if (lottieAnimationView3 != null) {
                            LottieAnimationView lottieAnimationView4 = lottieAnimationView3;
                            lottieAnimationView4.setVisibility(View.VISIBLE);
                            lottieAnimationView4.setImageAssetsFolder("images/");
                            lottieAnimationView4.setAnimation("short_specialiopen.json");
                            lottieAnimationView4.a(((GoldBoxFragment) this.target).animationListener);
                            lottieAnimationView4.f();
                            return;
                        }
                        return;
                    }
                    case R.id.fragment_gold_box_tv_stop: {
                        // Stop does not leave at once: it logs an event and shows a confirm dialog
                        // built from two resolved strings, a ClickListener of kind 1, a third
                        // resolved string and a DialogCallback of kind 3, all bound to this
                        // fragment.
                        AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.Companion, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop));
                        BaseActivity baseActivity2 = ((GoldBoxFragment) this.target).getBaseActivity();
                        StringResolver stringResolver2 = StringResolver.INSTANCE;
                        BaseActivity baseActivity3 = ((GoldBoxFragment) this.target).getBaseActivity();
                        String string2 = ((GoldBoxFragment) this.target).getString(R.string.SPLZ_PR_00017);
                        String resolve = stringResolver2.resolve(baseActivity3, R.string.SPLZ_PR_00017, string2);
                        BaseActivity baseActivity4 = ((GoldBoxFragment) this.target).getBaseActivity();
                        String string3 = ((GoldBoxFragment) this.target).getString(R.string.SPLZ_AP_00165);
                        String resolve2 = stringResolver2.resolve(baseActivity4, R.string.SPLZ_AP_00165, string3);
                        ClickListener clickListener = new ClickListener((GoldBoxFragment) this.target, 1);
                        BaseActivity baseActivity5 = ((GoldBoxFragment) this.target).getBaseActivity();
                        String string4 = ((GoldBoxFragment) this.target).getString(R.string.SPLZ_PR_00016);
                        baseActivity2.showConfirmDialog(resolve, resolve2, clickListener, stringResolver2.resolve(baseActivity5, R.string.SPLZ_PR_00016, string4), new DialogCallback((GoldBoxFragment) this.target, 3));
                        return;
                    }
                }
                return;
            }
            case 6: {
                // Logs the cancel event before closing the current screen of the base activity.
                AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.Companion, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_stop_cancel));
                ((CancelDialogFragment) this.target).getBaseActivity().closeScreen();
                return;
            }
            case 7: {
                int id = v.getId();
                // The confirm button sends the login request only after validateInput passes; the
                // resend view asks for a new code; other ids do nothing.
                if (id != R.id.login_btn_confirm) {
                    if (id == R.id.login_tv_resend) {
                        ((LoginFragment) this.target).getBaseActivity().showLoading();
                        // SignInManager's email parameters are prepared first; the resend request
                        // is bound only after this call returns.
                        SignInManager.INSTANCE.buildEmailParams();

                        // RequestBinder.bind joins the request, mapped through a ResultMapper of
                        // kind 4, to its error and success handlers and returns a Disposable,
                        // which is stored in the fragment's disposables.
                        Disposable bind = RequestBinder.bind(new ApiResult<>(androidx.constraintlayout.core.state.e_2.r).map(new ResultMapper(UserStoreUpdater.INSTANCE, 4)), new ResendErrorHandler((LoginFragment) this.target), new ResendSuccessHandler((LoginFragment) this.target));
                        ((LoginFragment) this.target).getDisposables().add(bind);
                    }
                } else if (((LoginFragment) this.target).validateInput()) {
                    VibaTextInputEditText vibaTextInputEditText = (VibaTextInputEditText) ((LoginFragment) this.target).findCachedView(R.id.login_et_code);
                    // Falls back to an empty code when the field or its text is missing; otherwise
                    // the input is trimmed, so "  1234 " is sent as "1234".
                    String authCode = "";
                    if (vibaTextInputEditText != null) {
                        Editable text = vibaTextInputEditText.getText();
                        if (text != null) {
                            String rawText = text.toString();
                            if (rawText != null) {
                                String trimmed = StringsKt.trim(rawText).toString();
                                if (trimmed != null) {
                                    authCode = trimmed;
                                }
                            }
                        }
                    }
                    // The trimmed code is stored in SignInManager.lastError, and the auth entry
                    // below reads it back from there; the register branch sends the same field.
                    SignInManager.lastError = authCode;
                    ((LoginFragment) this.target).getBaseActivity().showLoading();
                    HashMap<String, String> hashMap = SignInManager.params;
                    // The shared params map is cleared first, so keys left by an earlier request
                    // are not sent with this one.
                    hashMap.clear();
                    hashMap.put("user_email", SignInManager.userEmail);
                    hashMap.put("auth", SignInManager.lastError);
                    // compare_key is the pending code in string form and device_id is the GUID
                    // kept in AppPreferences.
                    hashMap.put("compare_key", SignInManager.pendingCode.toString());
                    hashMap.put("device_id", AppPreferences.INSTANCE.getGuid());

                    // Same binding pattern as the resend request, with a ResultMapper of kind 5
                    // and the login error and success handlers.
                    Disposable bind2 = RequestBinder.bind(new ApiResult<>(androidx.constraintlayout.core.state.d_2.v).map(new ResultMapper(LoginFragment.LoginRequestFactory.INSTANCE, 5)), new LoginFragment.LoginErrorHandler((LoginFragment) this.target), new LoginFragment.LoginSuccessHandler((LoginFragment) this.target));
                    ((LoginFragment) this.target).getDisposables().add(bind2);
                }
                return;
            }
            case 8: {
                // Registration runs only for the submit button and only when validateInput passes.
                if (v.getId() == R.id.register_btn_submit && ((RegisterFragment) this.target).validateInput()) {
                    ((RegisterFragment) this.target).getBaseActivity().showLoading();
                    VibaTextInputEditText passwordInput = (VibaTextInputEditText) ((RegisterFragment) this.target).findCachedView(R.id.register_et_password);
                    // Unlike the login code, the password is sent as typed without trimming; a
                    // missing field or text gives an empty string.
                    String password = "";
                    if (passwordInput != null) {
                        Editable passwordText = passwordInput.getText();
                        if (passwordText != null) {
                            String rawPassword = passwordText.toString();
                            if (rawPassword != null) {
                                password = rawPassword;
                            }
                        }
                    }

                    HashMap<String, String> hashMap2 = SignInManager.params;
                    // Cleared before filling; auth carries the code the login branch stored, and
                    // valid_key is sessionStartMs as a decimal string, so a value of 1500 is sent
                    // as "1500".
                    hashMap2.clear();
                    hashMap2.put("user_email", SignInManager.userEmail);
                    hashMap2.put("auth", SignInManager.lastError);
                    hashMap2.put("user_pass", password);
                    hashMap2.put("valid_key", String.valueOf(SignInManager.sessionStartMs));
                    hashMap2.put("compare_key", SignInManager.pendingCode.toString());
                    hashMap2.put("device_id", AppPreferences.INSTANCE.getGuid());

                    // Unlike the login request, the result is not passed through a ResultMapper
                    // before it reaches the register handlers.
                    Disposable bind3 = RequestBinder.bind(new ApiResult<>(androidx.constraintlayout.core.state.b_2.r), new RegisterFragment.RegisterErrorHandler((RegisterFragment) this.target), new RegisterFragment.RegisterSuccessHandler((RegisterFragment) this.target));
                    ((RegisterFragment) this.target).getDisposables().add(bind3);
                }
                return;
            }
            case 9: {
                ((MainActivity) this.target).closeScreen();
                return;
            }
            case 10: {
                try {
                    // Same row lookup as the feed items: position -1 is ignored, and the ad at the
                    // row's position in homeAdAdapterSecond supplies the URL that is opened.
                    RecyclerView.ViewHolder findViewHolder2 = DisposableUtils.findViewHolder(v);
                    Intrinsics.checkNotNull(findViewHolder2);
                    int adapterPosition2 = findViewHolder2.getAdapterPosition();
                    if (adapterPosition2 != -1) {
                        BaseActivity baseActivity5 = ((HomeFragment) this.target).getBaseActivity();
                        HomeAdAdapter homeAdAdapter = ((HomeFragment) this.target).homeAdAdapterSecond;
                        if (homeAdAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("homeAdAdapterSecond");
                            throw null;
                        }
                        IntentUtils.openUrl(baseActivity5, homeAdAdapter.getAd(adapterPosition2).lendingUrl);
                        return;
                    }
                    return;
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            case 11: {
                int id2 = v.getId();
                // Copy builds a share text and a link; the input view only switches the page to
                // the invite-code screen.
                if (id2 == R.id.fragment_invite_tv_copy) {
                    AnalyticsLogger.logEvent(android.support.v4.media.session.a_2.a(App.Companion, "App.instance.applicationContext"), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_invitation_codecopy));
                    // Any exception from building the strings or the link is printed and
                    // swallowed, so the click just has no effect.
                    try {
                        StringResolver stringResolver3 = StringResolver.INSTANCE;
                        BaseActivity baseActivity6 = ((InviteFragment) this.target).getBaseActivity();
                        String string4 = ((InviteFragment) this.target).getString(R.string.SPLZ_PR_00225);
                        String inviteTemplate = stringResolver3.resolve(baseActivity6, R.string.SPLZ_PR_00225, string4);
                        AppPreferences appPreferences = AppPreferences.INSTANCE;
                        // The reward amount is formatted with the shared NumberFormat; when that
                        // format is null the amount text stays empty.
                        long recommendXCashAmount2 = appPreferences.getRecommendXCashAmount();
                        NumberFormat numberFormat = NumberFormats.numberFormat;
                        String amountText = "";
                        if (numberFormat != null) {
                            amountText = numberFormat.format(recommendXCashAmount2);
                        }

                        // Placeholders are filled in order, with false meaning a case-sensitive
                        // match: _value1_ gets the amount and _value2_ the user code, so amount
                        // 1000 formatted as "1,000" and code "AB12" turn "Get _value1_ with
                        // _value2_" into "Get 1,000 with AB12".
                        String withAmount = StringsKt.replace(inviteTemplate, "_value1_", amountText, false);
                        UserData userData = SessionController.userData;
                        String shareText = StringsKt.replace(withAmount, "_value2_", userData.userCode, false);
                        BaseActivity baseActivity7 = ((InviteFragment) this.target).getBaseActivity();
                        String string5 = ((InviteFragment) this.target).getString(R.string.SPLZ_AP_00175);
                        // The link text is a resolved prefix followed directly by the user code,
                        // with no separator in between.
                        String linkText = stringResolver3.resolve(baseActivity7, R.string.SPLZ_AP_00175, string5) + userData.userCode;
                        // The link built by createLink is put in the builder's parameters under
                        // dynamicLink; when building completes, RedeemLinkListener receives the
                        // share text made above.
                        LinkBuilder linkBuilder = DynamicLinks.create().newBuilder();
                        Uri uri = Uri.parse(((InviteFragment) this.target).createLink(linkText));
                        linkBuilder.parameters.putParcelable("dynamicLink", uri);
                        linkBuilder.build().addOnCompleteListener(((InviteFragment) this.target).getBaseActivity(), new RedeemLinkListener((InviteFragment) this.target, shareText));
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                } else if (id2 == R.id.fragment_invite_tv_input) {
                    ((InviteFragment) this.target).baseActivity().currentPage.setValue(R.layout.fragment_invite_code);
                }
                return;
            }
            case 12: {
                try {
                    int id3 = v.getId();
                    // Id R.id.tv_hide_selected_currency_article resets every favourite; R.id.tv_show_select_currency saves the current order;
                    // any other id does nothing.
                    if (id3 != R.id.tv_hide_selected_currency_article) {
                        if (id3 == R.id.tv_show_select_currency) {
                            // Save path: the shared currencySymbolList takes the adapter's items
                            // in their current order, and their codes are written to preferences
                            // as a JSON array, so items USD then EUR are stored as ["USD","EUR"].
                            JSONArray jSONArray = new JSONArray();
                            // Clearing before addAll keeps entries from an earlier save from
                            // appearing twice.
                            RedeemRateCache.currencySymbolList.clear();
                            FavoriteCurrencyAdapter favoriteCurrencyAdapter = ((MyFavoriteCurrencyFragment) this.target).myFavoriteCurrencyDragAdapter;
                            if (favoriteCurrencyAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myFavoriteCurrencyDragAdapter");
                                throw null;
                            }
                            RedeemRateCache.currencySymbolList.addAll(favoriteCurrencyAdapter.items);

                            for (CurrencySymbolData currencySymbolData2 : RedeemRateCache.currencySymbolList) {
                                jSONArray.put(currencySymbolData2.currencyCode);
                            }
                            AppPreferences appPreferences2 = AppPreferences.INSTANCE;
                            String json = jSONArray.toString();
                            appPreferences2.setFavoriteMyWallet(json);
                            ((MyFavoriteCurrencyFragment) this.target).baseActivity().currentPage.setValue(R.layout.layout_native_ad_dummy_shimmer);
                        }
                    } else {
                        // Reset path: every adapter item is unchecked and re-added to the shared
                        // list, then the favourite page is shown again; preferences are not
                        // written on this path.
                        RedeemRateCache.currencySymbolList.clear();
                        FavoriteCurrencyAdapter favoriteCurrencyAdapter2 = ((MyFavoriteCurrencyFragment) this.target).myFavoriteCurrencyDragAdapter;
                        if (favoriteCurrencyAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myFavoriteCurrencyDragAdapter");
                            throw null;
                        }
                        // The cast needs the adapter's items to be an ArrayList at runtime.
                        Iterator it = ((ArrayList) favoriteCurrencyAdapter2.items).iterator();
                        while (it.hasNext()) {
                            CurrencySymbolData currencySymbolData = (CurrencySymbolData) it.next();
                            currencySymbolData.isCheck = BooleanEnum.False;
                            RedeemRateCache.currencySymbolList.add(currencySymbolData);
                        }
                        ((MyFavoriteCurrencyFragment) this.target).baseActivity().currentPage.setValue(R.layout.fragment_my_favorite_currency);
                    }
                    return;
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                    return;
                }
            }
            case 13: {
                try {
                    // Rows are located from the clicked view; position -1 ends the handler before
                    // any wallet is read.
                    RecyclerView.ViewHolder findViewHolder3 = DisposableUtils.findViewHolder(v);
                    Intrinsics.checkNotNull(findViewHolder3);
                    final int adapterPosition3 = findViewHolder3.getAdapterPosition();
                    if (adapterPosition3 == -1) {
                        return;
                    }
                    switch (v.getId()) {
                        case R.id.viewholder_redeem_amount_iv_currency:
                        case R.id.viewholder_redeem_amount_root:
                        case R.id.viewholder_redeem_amount_tv_amount:
                        case R.id.viewholder_redeem_amount_tv_amount_usd:
                        case R.id.viewholder_redeem_amount_tv_currency: {
                            // Takes the wallet at the row's position and looks up its currency in
                            // the registry; an unknown code makes checkNotNull throw, which the
                            // catch prints.
                            WalletData walletData = ((WalletFragment) this.target).wallets.get(adapterPosition3);
                            CurrencyData currencyData = CurrencyRegistry.currencyByCode.get(walletData.currencyCode);
                            Intrinsics.checkNotNull(currencyData);
                            // The minimum in this currency is the rate times the dollar minimum,
                            // rounded down: rate 1.5 and minimum 10 give floor(15.0) = 15, so a
                            // wallet holding 14 is refused and one holding 15 goes on.
                            long floor = (long) Math.floor(currencyData.rate * AppPreferences.INSTANCE.getRedeemDolorMin());
                            // Below the minimum, a toast joins the minimum message with a second
                            // message that names the currency code and symbol, and no wallet is
                            // selected.
                            if (floor > walletData.amount) {
                                BaseActivity baseActivity8 = ((WalletFragment) this.target).getBaseActivity();
                                StringResolver stringResolver4 = StringResolver.INSTANCE;
                                BaseActivity baseActivity9 = ((WalletFragment) this.target).getBaseActivity();
                                String string6 = ((WalletFragment) this.target).getString(R.string.SPLZ_PR_00120);
                                String minimumTemplate = stringResolver4.resolve(baseActivity9, R.string.SPLZ_PR_00120, string6);
                                NumberFormat numberFormat2 = NumberFormats.numberFormat;
                                String minimumText = "";
                                if (numberFormat2 != null) {
                                    minimumText = numberFormat2.format(floor);
                                }
                                String minimumMessage = StringsKt.replace(minimumTemplate, "_value_", minimumText, false);
                                BaseActivity baseActivity10 = ((WalletFragment) this.target).getBaseActivity();
                                String string7 = ((WalletFragment) this.target).getString(R.string.SPLZ_AP_00326);
                                baseActivity8.showToast(minimumMessage + " " + StringsKt.replace(StringsKt.replace(stringResolver4.resolve(baseActivity10, R.string.SPLZ_AP_00326, string7), "_value1_", walletData.currencyCode, false), "_value2_", walletData.currencySymbol, false));
                                return;
                            }
                            // Otherwise the wallet becomes the selected one, its code is copied
                            // into the current RedeemData and a Refresh action is pushed; the page
                            // changes last, after this shared state is set.
                            RedeemRateCache.selectedWallet = walletData;
                            ((RedeemData) RedeemRateCache.redeemDataSubject.getValue()).currencyCode = walletData.currencyCode;
                            RedeemRateCache.refreshSubject.setValue(ActionType.Refresh);
                            ((WalletFragment) this.target).baseActivity().currentPage.setValue(R.layout.fragment_redeem);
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
                // Only the subtitle reacts, opening the fee currency page.
                if (v.getId() == R.id.fragment_redeem_fee_tv_subtitle) {
                    ((RedeemFeeFragment) this.target).baseActivity().currentPage.setValue(R.layout.fragment_redeem_fee_currency);
                }
                return;
            }
            case 15: {
                ((RedeemFragment) this.target).getBaseActivity().closeScreen();
                return;
            }
            case 16: {
                // Only the flex button submits; the shared cacheMap is cleared and then filled
                // from the current RedeemData, with numbers and enum codes turned into strings.
                if (v.getId() == R.id.redeem_button_flex) {
                    ((RedeemFragment2) this.target).getBaseActivity().showLoading();
                    HashMap<String, String> hashMap3 = RedeemRateCache.cacheMap;
                    hashMap3.clear();

                    // getValue() gives the subject's latest value; its fields are read with no
                    // null check, so the subject must already hold a RedeemData.
                    RedeemData value = (RedeemData) RedeemRateCache.redeemDataSubject.getValue();
                    hashMap3.put("citizen_cd_id", value.citizenTypeEnum.getCodeId());
                    hashMap3.put("signature", value.name);
                    hashMap3.put("paypal", value.paypal);
                    // The amount is sent as its decimal string, so 2500 becomes "2500".
                    hashMap3.put("amount", String.valueOf(value.amount));
                    hashMap3.put("currency_code", value.currencyCode);
                    hashMap3.put("ssn", value.ssn);
                    hashMap3.put("exchange_tp_cd_id", value.exchangeType.getCodeId());
                    hashMap3.put("swift_code", value.swiftCode);
                    hashMap3.put("country_nm", value.countryName);
                    hashMap3.put("city_nm", value.cityName);
                    hashMap3.put("addr", value.addr);
                    hashMap3.put("post", value.post);

                    // Bound with a ResultMapper of kind 9; the Disposable is added to the
                    // fragment's disposables and also kept in presenter, and that cast requires it
                    // to be a ConsumerSingleObserver.
                    Disposable bind4 = RequestBinder.bind(new ApiResult<>(androidx.constraintlayout.core.state.a_2.t).map(new ResultMapper(RedeemApi.INSTANCE, 9)), new RedeemErrorHandler((RedeemFragment2) this.target), new RedeemSuccessHandler((RedeemFragment2) this.target));
                    ((RedeemFragment2) this.target).getDisposables().add(bind4);
                    ((RedeemFragment2) this.target).presenter = (ConsumerSingleObserver) bind4;
                }
                return;
            }
            case 17: {
                try {
                    // Done publishes the first checked currency, if any, to the currency subject
                    // and then moves to the wallet detail page whether or not one was found.
                    if (v.getId() == R.id.fragment_wallet_currency_list_tv_done) {
                        Iterator it2 = ((ArrayList) ((CurrencyListFragment2) this.target).currencyList).iterator();
                        while (true) {
                            // isSelected starts as false for each item; the loop stops at the
                            // first checked item or at the end of the list, so at most one
                            // currency is published.
                            boolean isSelected = false;
                            if (!it2.hasNext()) {
                                break;
                            }
                            CurrencySymbolData currencySymbolData = (CurrencySymbolData) it2.next();
                            if (currencySymbolData.isCheck == BooleanEnum.True) {
                                isSelected = true;
                            }
                            if (isSelected) {
                                ((BehaviorSubject) RedeemRateCache.currencySymbolSubject.subject).onNext(currencySymbolData);
                                break;
                            }
                        }
                        ((CurrencyListFragment2) this.target).baseActivity().currentPage.setValue(R.layout.g3app_spf_wallet_detail);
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
                    // Title and subtitle each log an event chosen by isSameCurrency, reset the
                    // pending totals, then open their own page.
                    if (id4 == R.id.txtTitle) {
                        if (((CashInfoFragment) this.target).isSameCurrency) {
                            Context applicationContext = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_suc_ex));
                        } else {
                            Context applicationContext2 = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext2, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_pa_ex));
                        }
                        RedeemRateCache.INSTANCE.resetPendingTotals();
                        ((CashInfoFragment) this.target).baseActivity().currentPage.setValue(R.layout.fragment_currency_exchange);
                    } else if (id4 == R.id.txtSubTitle) {
                        if (((CashInfoFragment) this.target).isSameCurrency) {
                            Context applicationContext3 = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext3, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_suc_his));
                        } else {
                            Context applicationContext4 = App.Companion.getInstance().getApplicationContext();
                            AnalyticsLogger.logEvent(applicationContext4, new AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_pa_his));
                        }
                        RedeemRateCache.INSTANCE.resetPendingTotals();
                        ((CashInfoFragment) this.target).baseActivity().currentPage.setValue(R.layout.fragment_redeem_intro_cash_to_exchange_history);
                    }
                    return;
                } catch (NullPointerException e8) {
                    e8.printStackTrace();
                    return;
                }
            }
            case 19: {
                // Country rows of DataFragment are handled in handleItemClick.
                handleItemClick(v);
                return;
            }
            case 20: {
                int id5 = v.getId();
                // The country view opens a DataFragment; submit sends the number; other ids do
                // nothing.
                if (id5 != R.id.mobile_btn_submit) {
                    if (id5 == R.id.mobile_tv_country) {
                        BaseActivity baseActivity13 = ((MobileFragment) this.target).getBaseActivity();
                        // The keyboard is hidden for whichever view has focus before the next
                        // screen is shown.
                        View currentFocus = baseActivity13.getCurrentFocus();
                        baseActivity13.hideKeyboard(currentFocus);
                        Bundle bundle = new Bundle();
                        // Any non-null data argument makes handleItemClick send the user back to a
                        // new MobileFragment instead of to the profile page.
                        bundle.putString("data", "changeMobileData");
                        DataFragment dataFragment = new DataFragment();
                        dataFragment.setArguments(bundle);
                        ((MobileFragment) this.target).baseActivity().moveTo(dataFragment);
                    }
                } else {
                    ((MobileFragment) this.target).getBaseActivity().showLoading();
                    BaseActivity baseActivity15 = ((MobileFragment) this.target).getBaseActivity();
                    baseActivity15.hideKeyboard(baseActivity15.getCurrentFocus());

                    // String.valueOf turns a null Editable into the text "null" rather than an
                    // empty string.
                    String mobileNo = String.valueOf(((VibaTextInputEditText) ((MobileFragment) this.target).findCachedView(R.id.mobile_et_number)).getText());
                    SignInManager signInManager3 = SignInManager.INSTANCE;
                    // mobileNo is set before buildPhoneParams is called, and the request is bound
                    // only after both.
                    SignInManager.mobileNo = mobileNo;
                    signInManager3.buildPhoneParams();

                    // No ResultMapper here; the change-mobile error and success handlers get the
                    // result directly.
                    Disposable bind5 = RequestBinder.bind(new ApiResult<>(androidx.constraintlayout.core.state.c_2.y), new MobileFragment.ChangeMobileError((MobileFragment) this.target), new MobileFragment.ChangeMobileSuccess((MobileFragment) this.target));
                    ((MobileFragment) this.target).getDisposables().add(bind5);
                }
                return;
            }
            case 21: {
                ((PasswordFragment) this.target).getBaseActivity().closeScreen();
                return;
            }
            case 22: {
                ((MenuFragment) this.target).getBaseActivity().closeScreen();
                // Sign-out order: the screen is closed, sign-in state is reset with the activity,
                // SignOut is published to sessionStatus, and the shimmer page is shown last.
                SignInManager.INSTANCE.signOutAndReset(((MenuFragment) this.target).getBaseActivity());
                SessionController.sessionStatus.setValue(SessionAction.SignOut);
                ((MenuFragment) this.target).baseActivity().currentPage.setValue(R.layout.layout_native_ad_dummy_shimmer);
                return;
            }
            case 23: {
                // DoubleBonusFragment's buttons are handled in handleDialogClick.
                handleDialogClick(v);
                return;
            }
            case 24: {
                // Hands the target activity and the clicked view to a static method of
                // InterstitialAdActivity.
                InterstitialAdActivity.b(((InterstitialAdActivity) target), v);
                return;
            }
            case 25: {
                ((UsagePermissionActivity) target).finish();
                return;
            }
            // Any kind without a case, 26 or more or a negative one, lands here, which requires
            // target to be the type that reloadAds casts to.
            default: {
                reloadAds();
                return;
            }
        }
    }

    /**
     * Handles country rows: finds the row, stores the country code for that position, then uses
     * the data argument to choose the next screen.
     */
    private final void handleItemClick(final View v) {
        try {
            RecyclerView.ViewHolder findViewHolder = DisposableUtils.findViewHolder(v);

            Intrinsics.checkNotNull(findViewHolder);
            final int adapterPosition = findViewHolder.getAdapterPosition();
            // -1 means the holder is not bound to an item, so the click is ignored.
            if (adapterPosition == -1) {
                return;
            }
            // A missing arguments bundle and a missing data key both give null, and null selects
            // the profile path below.
            Bundle arguments = ((DataFragment) target).getArguments();
            String data = arguments != null ? arguments.getString("data") : null;
            Logger2.log("data : " + data);
            if (data != null) {
                switch (v.getId()) {
                    case R.id.holder_tel_data_tv_name:
                    case R.id.holder_tel_data_tv_tel:
                    case R.id.holder_tel_data_iv_flag:
                        SignInManager signInManager = SignInManager.INSTANCE;
                        // The country code is read from TelDataStore.items at the row's position,
                        // so that list must be in the same order as the adapter's rows.
                        signInManager.setCountryCode(TelDataStore.items.get(adapterPosition).countryCode);
                        ((DataFragment) target).baseActivity().moveTo(new MobileFragment());
                        return;
                    default:
                        return;
                }
            }
            // Reached only when data is null: the same rows store the country code and switch the
            // page to the profile instead of opening a new MobileFragment.
            switch (v.getId()) {
                case R.id.holder_tel_data_tv_name:
                case R.id.holder_tel_data_tv_tel:
                case R.id.holder_tel_data_iv_flag:
                    SignInManager signInManager2 = SignInManager.INSTANCE;
                    signInManager2.setCountryCode(TelDataStore.items.get(adapterPosition).countryCode);
                    ((DataFragment) target).baseActivity().currentPage.setValue(R.layout.fragment_profile);
                    return;
                default:
                    return;
            }
        } catch (NullPointerException e) {
            // A null holder or missing list entry makes a NullPointerException that is printed
            // here, leaving the screen as it was.
            e.printStackTrace();
        }
    }

    private final void handleDialogClick(View v) {
        // Only the two tutorial buttons react; any other id does nothing.
        switch (v.getId()) {
            case R.id.tvStartPlaying: {
                ((DoubleBonusFragment) this.target).baseActivity().currentPage.setValue(R.layout.fragment_home_main);
                return;
            }
            case R.id.tvStartJackpot: {
                // Marks the tutorial as never to be shown again before switching to the shimmer
                // page.
                AppPreferences.INSTANCE.setNeverSeeTutorial(true);
                ((DoubleBonusFragment) this.target).baseActivity().currentPage.setValue(R.layout.layout_native_ad_dummy_shimmer);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Used only by the default branch of onClick; the target must be of the type cast to here.
     */
    private final void reloadAds() {
        ((m0_2) target).j.w();
    }
}
