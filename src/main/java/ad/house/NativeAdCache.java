/*
 * Keeps the app's ad state in static fields: queues of preloaded native ad handles per placement,
 * two interstitials, home ad lists and the Rx requests that fill them. getAdPlacement turns each
 * placement's preference switch and style into an AdLayout, and both refresh and loadNativeAd use
 * it, so a Dummy layout means the slot is off. requestAds starts three server requests held in
 * compositeDisposable, while cancel and onDestroy end them. Interstitials go through load, then
 * has or show, then destroyInterstitial or onDestroy, and showing with no ad answers the listener
 * with a dismissal.
 */
package ad.house;

import android.os.Handler;

import com.ixsalor.z7.App;

import ad.events.ViewStateListener;
import app.ads.NativeAdListener;
import ads.AdEnum;
import adunits.AdLayout;
import adunits.AdLoadHandle;
import adunits.AdPlacement;
import adunits.InterstitialAd2;
import adunits.InterstitialType;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.state.DataChangeType;
import logging.Logger2;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import app.base.BaseActivity;
import app.settings.AppPreferences;
import app.state.StateHolder;

import ad.request.AdFetchObservable;
import app.api.AdApi;
import app.rx.RequestBinder;
import app.settings2.AppSettings;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeAdCache {
    /**
     * Shared instance for the instance methods (loadInterstitial, nextRotationIndex,
     * addSecondaryRequest, cancel); all state is static, so every instance would see the same
     * data.
     */
    public static final NativeAdCache instance = new NativeAdCache();
    /**
     * Holds the three requestAds requests; clear in onDestroy disposes them yet leaves the
     * container usable for a later requestAds.
     */
    public static final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Requests parked by addSecondaryRequest, such as the ad-list request after its error handler
     * runs; cancel and onDestroy end these too.
     */
    public static final CompositeDisposable secondaryRequests = new CompositeDisposable();
    /**
     * Home ad positions and the four home ad lists below are all emptied by onDestroy.
     */
    public static final ArrayList<com.ixsalor.z7.business.ads.model.HomeAdPositionData> homeAdPositions = new ArrayList();
    public static final ArrayList<com.ixsalor.z7.business.ads.model.HomeAdData> homeAdsFirst = new ArrayList();
    public static final StateHolder stateA = new StateHolder(DataChangeType.None);
    public static final ArrayList<com.ixsalor.z7.business.ads.model.HomeAdData> homeAdsSecond = new ArrayList();
    public static final StateHolder stateB = new StateHolder(DataChangeType.None);
    public static final ArrayList<com.ixsalor.z7.business.ads.model.HomeAdData> homeAdsThird = new ArrayList();
    public static final StateHolder stateC = new StateHolder(DataChangeType.None);
    public static final ArrayList<com.ixsalor.z7.business.ads.model.HomeAdData> homeAdsFourth = new ArrayList();
    public static final StateHolder stateD = new StateHolder(DataChangeType.None);
    public static final ArrayList listF = new ArrayList();
    public static final HashMap typeCache = new HashMap();
    /**
     * The ad-list request from requestAds, kept so ThrowableClearHandler can move it into
     * secondaryRequests; onDestroy sets it back to null.
     */
    public static ConsumerSingleObserver pendingRequest;
    public static int activeRequests;
    public static int finishedRequests;
    public static Disposable adLoaderA;
    public static Disposable adLoaderB;
    public static int rotationIndex;
    public static int slotCountA;
    public static int slotCountB;
    public static int slotCountC;
    /**
     * Per-placement queue of preloaded handles: takeNativeAd removes from the front,
     * preloadNativeAd counts them, and onDestroy destroys and drops them all.
     */
    public static final HashMap<AdPlacement, List<AdLoadHandle>> nativeAdsByType;
    /**
     * Home interstitial, reused by loadInterstitial until destroyInterstitial or onDestroy
     * destroys it and sets it to null.
     */
    public static InterstitialAd2 interstitialAd;
    /**
     * Second interstitial, checked by hasPendingInterstitial and shown by showInterstitialAd;
     * within this class only onDestroy destroys it.
     */
    public static InterstitialAd2 interstitialAdForEarly;

    static {
        new HashMap<>();
        Logger2.log(NativeAdCache.class.getSimpleName());
        listF.clear();

        // Starting the counter at 8 makes the first nextRotationIndex call step to 9 and return 9
        // % 9 + 1 = 1.
        rotationIndex = 8;
        slotCountA = 8;
        slotCountB = 8;
        slotCountC = 8;
        // The map must exist before any static method runs, since each one that reads it does so
        // without a null check on the map itself.
        nativeAdsByType = new HashMap<>();
    }

    /**
     * Destroys the home interstitial and nulls the field, so the next loadInterstitial creates a
     * new ad instead of reusing the destroyed one.
     */
    public static void destroyInterstitial() {
        InterstitialAd2 ad = interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        interstitialAd = null;
    }

    /**
     * Hands out the oldest cached handle for the placement and removes it, so the same handle is
     * never given out twice; with nothing cached it returns a new AdLoadHandle built with no
     * arguments.
     */
    public static AdLoadHandle takeNativeAd(AdPlacement adPlacement) {
        List arrayList = nativeAdsByType.get(adPlacement);
        // A missing entry is treated as an empty list and is not stored in the map.
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (arrayList.size() > 0) {
            AdLoadHandle adLoadHandle = (AdLoadHandle) arrayList.get(0);
            arrayList.remove(0);
            nativeAdsByType.put(adPlacement, arrayList);
            return adLoadHandle;
        }
        return new AdLoadHandle();
    }

    /**
     * Each listed case reads an on/off flag and a style string from AppPreferences delegated
     * properties, returning the style's AdLayout when the flag is on and AdLayout.Dummy otherwise.
     * Example: with isOpenNativeAdHome true, Home yields AdLayout.Companion.fromValue of the
     * adNativeAdStyleHome string; with it false, Home yields Dummy.
     */
    public static AdLayout getAdPlacement(AdPlacement adPlacement) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        switch (adPlacement) {
            case Home:
                return ((Boolean) AppPreferences.isOpenNativeAdHome.getValue(appPreferences, AppPreferences.properties[38])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyleHome.getValue(appPreferences, AppPreferences.properties[37])) : AdLayout.Dummy;
            case PrizeMoneyStatus:
                // PrizeMoneyStatus reads its switch through a method instead of a delegate; its
                // style still comes from a delegate.
                return appPreferences.isOpenNativeAdPms()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStylePms.getValue(appPreferences, AppPreferences.properties[39])) : AdLayout.Dummy;
            case NativeMyParticipationHistory:
                return ((Boolean) AppPreferences.isOpenNativeAdMph.getValue(appPreferences, AppPreferences.properties[44])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyleMph.getValue(appPreferences, AppPreferences.properties[43])) : AdLayout.Dummy;
            case NativeLastDrawResult:
                return ((Boolean) AppPreferences.isOpenNativeAdLdr.getValue(appPreferences, AppPreferences.properties[46])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyleLdr.getValue(appPreferences, AppPreferences.properties[45])) : AdLayout.Dummy;
            case NativeWithdrawalStatus:
                return ((Boolean) AppPreferences.isOpenNativeAdWs.getValue(appPreferences, AppPreferences.properties[48])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyleWs.getValue(appPreferences, AppPreferences.properties[47])) : AdLayout.Dummy;
            case NativeApplyWithdrawal:
                return ((Boolean) AppPreferences.isOpenNativeAw.getValue(appPreferences, AppPreferences.properties[50])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyleAw.getValue(appPreferences, AppPreferences.properties[49])) : AdLayout.Dummy;
            case XCashHome:
                return ((Boolean) AppPreferences.isOpenNativeAd_1.getValue(appPreferences, AppPreferences.properties[52])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_1.getValue(appPreferences, AppPreferences.properties[51])) : AdLayout.Dummy;
            case XCashHomeSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_1_1.getValue(appPreferences, AppPreferences.properties[54])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_1_1.getValue(appPreferences, AppPreferences.properties[53])) : AdLayout.Dummy;
            case XCashExchangeList:
                return ((Boolean) AppPreferences.isOpenNativeAd_2.getValue(appPreferences, AppPreferences.properties[56])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_2.getValue(appPreferences, AppPreferences.properties[55])) : AdLayout.Dummy;
            case XCashExchangeListSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_2_1.getValue(appPreferences, AppPreferences.properties[58])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_2_1.getValue(appPreferences, AppPreferences.properties[57])) : AdLayout.Dummy;
            case XCashExchangeCalc:
                return ((Boolean) AppPreferences.isOpenNativeAd_3.getValue(appPreferences, AppPreferences.properties[60])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_3.getValue(appPreferences, AppPreferences.properties[59])) : AdLayout.Dummy;
            case XCashExchangeCalcSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_3_1.getValue(appPreferences, AppPreferences.properties[62])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_3_1.getValue(appPreferences, AppPreferences.properties[61])) : AdLayout.Dummy;
            case WalletDetail:
                return ((Boolean) AppPreferences.isOpenNativeAd_4.getValue(appPreferences, AppPreferences.properties[64])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_4.getValue(appPreferences, AppPreferences.properties[63])) : AdLayout.Dummy;
            case WalletDetailSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_4_1.getValue(appPreferences, AppPreferences.properties[66])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_4_1.getValue(appPreferences, AppPreferences.properties[65])) : AdLayout.Dummy;
            case RedeemList:
                return ((Boolean) AppPreferences.isOpenNativeAd_5.getValue(appPreferences, AppPreferences.properties[68])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_5.getValue(appPreferences, AppPreferences.properties[67])) : AdLayout.Dummy;
            case RedeemListSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_5_1.getValue(appPreferences, AppPreferences.properties[70])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_5_1.getValue(appPreferences, AppPreferences.properties[69])) : AdLayout.Dummy;
            case RedeemFee:
                return ((Boolean) AppPreferences.isOpenNativeAd_6.getValue(appPreferences, AppPreferences.properties[72])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_6.getValue(appPreferences, AppPreferences.properties[71])) : AdLayout.Dummy;
            case RedeemFeeSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_6_1.getValue(appPreferences, AppPreferences.properties[74])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_6_1.getValue(appPreferences, AppPreferences.properties[73])) : AdLayout.Dummy;
            case Withdrawal:
                return ((Boolean) AppPreferences.isOpenNativeAd_7.getValue(appPreferences, AppPreferences.properties[76])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_7.getValue(appPreferences, AppPreferences.properties[75])) : AdLayout.Dummy;
            case WithdrawalSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_7_1.getValue(appPreferences, AppPreferences.properties[78])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_7_1.getValue(appPreferences, AppPreferences.properties[77])) : AdLayout.Dummy;
            case XCashExchangeTo:
                return ((Boolean) AppPreferences.isOpenNativeAd_8.getValue(appPreferences, AppPreferences.properties[80])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_8.getValue(appPreferences, AppPreferences.properties[79])) : AdLayout.Dummy;
            case XCashExchangeToSub:
                return ((Boolean) AppPreferences.isOpenNativeAd_8_1.getValue(appPreferences, AppPreferences.properties[82])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_8_1.getValue(appPreferences, AppPreferences.properties[81])) : AdLayout.Dummy;
            case MyBudget:
                return ((Boolean) AppPreferences.isOpenNativeAd_9.getValue(appPreferences, AppPreferences.properties[84])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.adNativeAdStyle_9.getValue(appPreferences, AppPreferences.properties[83])) : AdLayout.Dummy;
            // Any placement without a case stays off, and refresh then skips it because it gets
            // Dummy.
            default:
                return AdLayout.Dummy;
        }
    }

    /**
     * Loads a fresh ad using the layout from getAdPlacement, bypassing the nativeAdsByType queue;
     * results go to adListener through the new handle.
     */
    public static void loadNativeAd(NativeAdListener adListener, AdPlacement adPlacement) {
        new AdLoadHandle(adListener, false).load(adPlacement, instance.getAdPlacement(adPlacement));
    }

    /** The same, for a screen that only needs the loaded handle (XCashHomeFragment): onLoaded(handle, its view). */
    public static void loadNativeAd(kotlin.jvm.functions.Function2<AdLoadHandle, Object, kotlin.Unit> onLoaded, AdPlacement adPlacement) {
        // Wraps the callback in a NativeAdListener that overrides only onAdLoaded.
        loadNativeAd(new NativeAdListener() {
            @Override
            public void onAdLoaded(AdLoadHandle adLoadHandle) {
                onLoaded.invoke(adLoadHandle, adLoadHandle.view);
            }
        }, adPlacement);
    }

    /**
     * A missing list counts as empty, so a placement never cached is always scheduled, while two
     * or more cached handles skip the work. Posting through the application's main looper lets
     * this be called from any thread; the posted runnable is built from the placement.
     */
    public static void preloadNativeAd(AdPlacement adPlacement) {
        List<AdLoadHandle> list = nativeAdsByType.get(adPlacement);
        // Fewer than two cached ads for this placement: schedule work on the main thread.
        if ((list == null ? new ArrayList<>() : list).size() < 2) {
            new Handler(App.Companion.getInstance().getApplicationContext().getMainLooper())
                    .post(new androidx.constraintlayout.helper.widget.a_2(adPlacement, 16));
        }
    }

    /**
     * An existing home interstitial is reused: the new listener replaces the old one and is told
     * onAdLoaded at once with the ad's source. Otherwise a new ad is created for the activity,
     * loaded as InterstitialHome and stored, so a second call before destroyInterstitial reuses
     * it.
     */
    public final void loadInterstitial(BaseActivity activity, ViewStateListener adInterstitialListener) {
        InterstitialAd2 ad = interstitialAd;
        if (ad != null) {
            ad.listener = adInterstitialListener;
            adInterstitialListener.onAdLoaded(ad.adSource);
        } else {
            InterstitialAd2 newAd = new InterstitialAd2(activity);
            newAd.listener = adInterstitialListener;
            newAd.load(InterstitialType.InterstitialHome);
            interstitialAd = newAd;
        }
    }

    // Cycles through 1..9, resetting the counter before it grows large.
    public final int nextRotationIndex() {
        // Example: from the starting 8 the calls return 1, 2, and so on; at 899999 it returns 9,
        // then the counter reaches 900000, is reset to 9 and returns 1, so the cycle continues
        // unbroken.
        if (++rotationIndex == 900000) {
            rotationIndex = 9;
        }
        return rotationIndex % 9 + 1;
    }

    /**
     * Shows the home interstitial to this listener; with no ad, the listener gets
     * onAdDismissed(AdEnum.Dummy) at once in place of a real close.
     */
    public static void showInterstitial(ViewStateListener adInterstitialListener) {
        InterstitialAd2 ad = interstitialAd;
        if (ad == null) {
            adInterstitialListener.onAdDismissed(AdEnum.Dummy);
        } else {
            ad.listener = adInterstitialListener;
            ad.show();
        }
    }

    /**
     * True only when the home interstitial exists and reports isLoaded().
     */
    public static boolean hasInterstitial() {
        InterstitialAd2 ad = interstitialAd;
        return ad != null && (ad != null ? ad.isLoaded() : false);
    }

    /**
     * Same test as hasInterstitial, applied to interstitialAdForEarly.
     */
    public static boolean hasPendingInterstitial() {
        InterstitialAd2 ad = interstitialAdForEarly;
        return ad != null && (ad != null ? ad.isLoaded() : false);
    }

    /**
     * Parks a request so that cancel and onDestroy can end it; null is ignored, as when onDestroy
     * has already cleared pendingRequest.
     */
    public final void addSecondaryRequest(Disposable disposable) {
        if (disposable != null) {
            secondaryRequests.add(disposable);
        }
    }
    /** Ends a request and drops it from the request lists; null is ignored. */
    public final void cancel(Disposable disposable) {
        if (disposable != null) {
            // CompositeDisposable.delete removes without disposing, so the request is disposed
            // explicitly after leaving both lists.
            compositeDisposable.delete(disposable);
            secondaryRequests.delete(disposable);
            disposable.dispose();
        }
    }

    /** Shows the interstitial loaded early; with none the listener hears a close at once. */
    public static void showInterstitialAd(ViewStateListener adInterstitialListener) {
        InterstitialAd2 ad = interstitialAdForEarly;
        if (ad == null) {
            adInterstitialListener.onAdDismissed(AdEnum.Dummy);
        } else {
            ad.listener = adInterstitialListener;
            ad.show();
        }
    }

    /**
     * Asks the server for the home-ad positions (homeAdPositions), the house ads (stored as AdConfigRecord)
     * and the ad lists (stored as AdRecord); each reply's handler stores it and ends its request.
     */
    public static void requestAds() {
        // Each request is a Single passed to RequestBinder.bind with two handlers, and the
        // returned Disposable joins compositeDisposable so onDestroy's clear ends it; this Single
        // enqueues the home-positions call with HomeAdPositionCallback.
        adLoaderB = RequestBinder.bind(Single.create((SingleOnSubscribe<JsonObject>) emitter ->
                AdApi.getApi().getHomeAdPositions().enqueue(new HomeAdPositionCallback(emitter))),
                ClearRequestOnError.instance, ClearRequestOnNext.instance);
        compositeDisposable.add(adLoaderB);
        // Both AdFetchObservable requests carry the app's version code and differ only in the
        // second argument, 0 or 1, and in their handlers.
        int version = AppSettings.instance.getAppVersionCode();
        adLoaderA = RequestBinder.bind(Single.create(new AdFetchObservable(version, 0)),
                ClearSecondRequestOnError.instance, HouseAdParseAction.INSTANCE);
        compositeDisposable.add(adLoaderA);
        // Also kept in pendingRequest so ThrowableClearHandler can move it to secondaryRequests;
        // the cast requires bind to return a ConsumerSingleObserver.
        pendingRequest = (ConsumerSingleObserver) RequestBinder.bind(Single.create(new AdFetchObservable(version, 1)),
                ThrowableClearHandler.INSTANCE, AdListParser.instance);
        compositeDisposable.add(pendingRequest);
    }

    /**
     * Refills the cache the screens take their native ads from (BootReceiver: at boot and unlock):
     * each slot that the account's ad settings switch on gets its ads loaded ahead.
     */
    public static void refresh() {
        for (AdPlacement placement : AdPlacement.values()) {
            // Dummy comes back when the switch is off or the placement has no case, so only
            // switched-on placements are preloaded.
            if (getAdPlacement(placement) != AdLayout.Dummy) {
                preloadNativeAd(placement);
            }
        }
    }

    /** Forgets every ad and request, as on a fresh start. */
    public static void onDestroy() {
        // clear, unlike dispose, ends the held requests but keeps both containers open, so a later
        // requestAds can add to them again.
        compositeDisposable.clear();
        secondaryRequests.clear();
        homeAdPositions.clear();
        homeAdsFirst.clear();
        homeAdsSecond.clear();
        homeAdsThird.clear();
        homeAdsFourth.clear();
        // Both interstitials are destroyed and nulled, so hasInterstitial and
        // hasPendingInterstitial return false and the show methods report a dismissal until new
        // ads are loaded.
        destroyInterstitial();
        InterstitialAd2 early = interstitialAdForEarly;
        if (early != null) {
            early.destroy();
        }
        interstitialAdForEarly = null;
        for (List<AdLoadHandle> handles : nativeAdsByType.values()) {
            // A copy is iterated so that a destroy which changes the cached list cannot break the
            // loop; the map is emptied afterwards.
            for (AdLoadHandle handle : new ArrayList<>(handles)) {
                handle.destroy();
            }
        }
        nativeAdsByType.clear();
        // With the references dropped after clear has disposed the requests, a later
        // ThrowableClearHandler call finds null and does nothing.
        adLoaderA = null;
        adLoaderB = null;
        pendingRequest = null;
    }
}
