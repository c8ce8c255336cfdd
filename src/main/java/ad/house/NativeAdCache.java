package ad.house;

import android.os.Handler;

import com.ixsalor.z7.App;

import adevents.InterstitialListener;
import adlisteners.NativeAdListener;
import adsources.AdEnum;
import adunits.AdLayout;
import adunits.AdLoadHandle;
import adunits.AdPlacement;
import adunits.InterstitialAd2;
import adunits.InterstitialType;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import events.DataChangeType;
import logging.Logger2;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import screens.BaseActivity;
import app.settings.AppPreferences;
import state.StateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide ad state held in static fields and shared by every caller through the single
 * instance.
 */
public final class NativeAdCache {
    public static final NativeAdCache instance = new NativeAdCache();
    public static final CompositeDisposable primaryRequests = new CompositeDisposable();
    public static final CompositeDisposable secondaryRequests = new CompositeDisposable();
    public static final ArrayList listA = new ArrayList();
    public static final ArrayList listB = new ArrayList();
    public static final StateHolder deliverA = new StateHolder(DataChangeType.None);
    public static final ArrayList listC = new ArrayList();
    public static final StateHolder deliverB = new StateHolder(DataChangeType.None);
    public static final ArrayList listD = new ArrayList();
    public static final StateHolder deliverC = new StateHolder(DataChangeType.None);
    public static final ArrayList listE = new ArrayList();
    public static final StateHolder deliverD = new StateHolder(DataChangeType.None);
    public static final ArrayList listF = new ArrayList();
    public static final HashMap typeCache = new HashMap();
    public static ConsumerSingleObserver pendingRequest;
    public static int activeRequests;
    public static int finishedRequests;
    public static Disposable requestHandleA;
    public static Disposable requestHandleB;
    public static int rotationIndex;
    public static int slotCountA;
    public static int slotCountB;
    public static int slotCountC;
    public static final HashMap<AdPlacement, List<AdLoadHandle>> nativeAdsByType;
    public static InterstitialAd2 interstitialAd;
    public static InterstitialAd2 interstitialAdForEarly;

    static {
        new HashMap<>();
        Logger2.log(NativeAdCache.class.getSimpleName());
        listF.clear();

        // The rotation counter starts at 8, so the first call to nextRotationIndex returns 1.
        rotationIndex = 8;
        slotCountA = 8;
        slotCountB = 8;
        slotCountC = 8;
        nativeAdsByType = new HashMap<>();
    }

    /**
     * The field is cleared even when no ad was held, so the next load always creates a new
     * interstitial.
     */
    public final void destroyInterstitial() {
        InterstitialAd2 ad = interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        interstitialAd = null;
    }

    /**
     * Hands out cached ads oldest first and removes each one, so an ad is never given out twice.
     */
    public final AdLoadHandle takeNativeAd(AdPlacement adPlacement) {
        List arrayList = nativeAdsByType.get(adPlacement);
        // A placement with no list is treated as empty, and no list is stored for it.
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (arrayList.size() > 0) {
            AdLoadHandle adLoadHandle = (AdLoadHandle) arrayList.get(0);
            arrayList.remove(0);
            nativeAdsByType.put(adPlacement, arrayList);
            return adLoadHandle;
        }
        // When nothing is cached, a fresh unloaded handle is returned and it is not added to the
        // cache.
        return new AdLoadHandle();
    }

    /**
     * Each placement has an on/off flag and a layout style in preferences. When the flag is off,
     * or the placement has no case, Dummy is returned.
     */
    public final AdLayout getAdPlacement(AdPlacement adPlacement) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        switch (adPlacement) {
            case Home:
                // In every case below, the flag and the style use two neighbouring
                // delegated-property indices, and the flag has the higher one. Keep these pairs in
                // step with AppPreferences.
                return ((Boolean) AppPreferences.openNativeAdHome.getValue(appPreferences, AppPreferences.delegatedProperties[38])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleHome.getValue(appPreferences, AppPreferences.delegatedProperties[37])) : AdLayout.Dummy;
            case PrizeMoneyStatus:
                return appPreferences.isOpenNativeAdPrizeMoneyStatus()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStylePrizeMoneyStatus.getValue(appPreferences, AppPreferences.delegatedProperties[39])) : AdLayout.Dummy;
            case NativeMyParticipationHistory:
                return ((Boolean) AppPreferences.openNativeAdMyParticipationHistory.getValue(appPreferences, AppPreferences.delegatedProperties[44])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleMyParticipationHistory.getValue(appPreferences, AppPreferences.delegatedProperties[43])) : AdLayout.Dummy;
            case NativeLastDrawResult:
                return ((Boolean) AppPreferences.openNativeAdLastDrawResult.getValue(appPreferences, AppPreferences.delegatedProperties[46])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleLastDrawResult.getValue(appPreferences, AppPreferences.delegatedProperties[45])) : AdLayout.Dummy;
            case NativeWithdrawalStatus:
                return ((Boolean) AppPreferences.openNativeAdWithdrawalStatus.getValue(appPreferences, AppPreferences.delegatedProperties[48])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleWithdrawalStatus.getValue(appPreferences, AppPreferences.delegatedProperties[47])) : AdLayout.Dummy;
            case NativeApplyWithdrawal:
                return ((Boolean) AppPreferences.openNativeAdApplyWithdrawal.getValue(appPreferences, AppPreferences.delegatedProperties[50])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleApplyWithdrawal.getValue(appPreferences, AppPreferences.delegatedProperties[49])) : AdLayout.Dummy;
            case XCashHome:
                return ((Boolean) AppPreferences.openNativeAdXCashHome.getValue(appPreferences, AppPreferences.delegatedProperties[52])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashHome.getValue(appPreferences, AppPreferences.delegatedProperties[51])) : AdLayout.Dummy;
            case XCashHomeSub:
                return ((Boolean) AppPreferences.openNativeAdXCashHomeSub.getValue(appPreferences, AppPreferences.delegatedProperties[54])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashHomeSub.getValue(appPreferences, AppPreferences.delegatedProperties[53])) : AdLayout.Dummy;
            case XCashExchangeList:
                return ((Boolean) AppPreferences.openNativeAdXCashExchangeList.getValue(appPreferences, AppPreferences.delegatedProperties[56])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashExchangeList.getValue(appPreferences, AppPreferences.delegatedProperties[55])) : AdLayout.Dummy;
            case XCashExchangeListSub:
                return ((Boolean) AppPreferences.openNativeAdXCashExchangeListSub.getValue(appPreferences, AppPreferences.delegatedProperties[58])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashExchangeListSub.getValue(appPreferences, AppPreferences.delegatedProperties[57])) : AdLayout.Dummy;
            case XCashExchangeCalc:
                return ((Boolean) AppPreferences.openNativeAdXCashExchangeCalc.getValue(appPreferences, AppPreferences.delegatedProperties[60])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashExchangeCalc.getValue(appPreferences, AppPreferences.delegatedProperties[59])) : AdLayout.Dummy;
            case XCashExchangeCalcSub:
                return ((Boolean) AppPreferences.openNativeAdXCashExchangeCalcSub.getValue(appPreferences, AppPreferences.delegatedProperties[62])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashExchangeCalcSub.getValue(appPreferences, AppPreferences.delegatedProperties[61])) : AdLayout.Dummy;
            case WalletDetail:
                return ((Boolean) AppPreferences.openNativeAdWalletDetail.getValue(appPreferences, AppPreferences.delegatedProperties[64])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleWalletDetail.getValue(appPreferences, AppPreferences.delegatedProperties[63])) : AdLayout.Dummy;
            case WalletDetailSub:
                return ((Boolean) AppPreferences.openNativeAdWalletDetailSub.getValue(appPreferences, AppPreferences.delegatedProperties[66])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleWalletDetailSub.getValue(appPreferences, AppPreferences.delegatedProperties[65])) : AdLayout.Dummy;
            case RedeemList:
                return ((Boolean) AppPreferences.openNativeAdRedeemList.getValue(appPreferences, AppPreferences.delegatedProperties[68])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleRedeemList.getValue(appPreferences, AppPreferences.delegatedProperties[67])) : AdLayout.Dummy;
            case RedeemListSub:
                return ((Boolean) AppPreferences.openNativeAdRedeemListSub.getValue(appPreferences, AppPreferences.delegatedProperties[70])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleRedeemListSub.getValue(appPreferences, AppPreferences.delegatedProperties[69])) : AdLayout.Dummy;
            case RedeemFee:
                return ((Boolean) AppPreferences.openNativeAdRedeemFee.getValue(appPreferences, AppPreferences.delegatedProperties[72])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleRedeemFee.getValue(appPreferences, AppPreferences.delegatedProperties[71])) : AdLayout.Dummy;
            case RedeemFeeSub:
                return ((Boolean) AppPreferences.openNativeAdRedeemFeeSub.getValue(appPreferences, AppPreferences.delegatedProperties[74])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleRedeemFeeSub.getValue(appPreferences, AppPreferences.delegatedProperties[73])) : AdLayout.Dummy;
            case Withdrawal:
                return ((Boolean) AppPreferences.openNativeAdWithdrawal.getValue(appPreferences, AppPreferences.delegatedProperties[76])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleWithdrawal.getValue(appPreferences, AppPreferences.delegatedProperties[75])) : AdLayout.Dummy;
            case WithdrawalSub:
                return ((Boolean) AppPreferences.openNativeAdWithdrawalSub.getValue(appPreferences, AppPreferences.delegatedProperties[78])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleWithdrawalSub.getValue(appPreferences, AppPreferences.delegatedProperties[77])) : AdLayout.Dummy;
            case XCashExchangeTo:
                return ((Boolean) AppPreferences.openNativeAdXCashExchangeTo.getValue(appPreferences, AppPreferences.delegatedProperties[80])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashExchangeTo.getValue(appPreferences, AppPreferences.delegatedProperties[79])) : AdLayout.Dummy;
            case XCashExchangeToSub:
                return ((Boolean) AppPreferences.openNativeAdXCashExchangeToSub.getValue(appPreferences, AppPreferences.delegatedProperties[82])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleXCashExchangeToSub.getValue(appPreferences, AppPreferences.delegatedProperties[81])) : AdLayout.Dummy;
            case MyBudget:
                return ((Boolean) AppPreferences.openNativeAdMyBudget.getValue(appPreferences, AppPreferences.delegatedProperties[84])).booleanValue()
                        ? AdLayout.Companion.fromValue((String) AppPreferences.nativeAdStyleMyBudget.getValue(appPreferences, AppPreferences.delegatedProperties[83])) : AdLayout.Dummy;
            default:
                return AdLayout.Dummy;
        }
    }

    public final void loadNativeAd(NativeAdListener adListener, AdPlacement adPlacement) {
        // This handle is not put into nativeAdsByType, so the listener receives the ad directly
        // and the cache is unchanged.
        new AdLoadHandle(adListener, false).load(adPlacement, instance.getAdPlacement(adPlacement));
    }

    public final void preloadNativeAd(AdPlacement adPlacement) {
        List<AdLoadHandle> list = nativeAdsByType.get(adPlacement);
        // Fewer than two cached ads for this placement: schedule work on the main thread.
        if ((list == null ? new ArrayList<>() : list).size() < 2) {
            // The work is posted to the application's main looper, so callers may call this from
            // any thread.
            new Handler(App.Companion.getInstance().getApplicationContext().getMainLooper())
                    .post(new androidx.constraintlayout.helper.widget.a_2(adPlacement, 16));
        }
    }

    /**
     * An existing interstitial is reused, and its listener is replaced, so only the latest caller
     * gets its events.
     */
    public final void loadInterstitial(BaseActivity activity, InterstitialListener adInterstitialListener) {
        InterstitialAd2 ad = interstitialAd;
        if (ad != null) {
            ad.listener = adInterstitialListener;
            // This reports a load straight away, using the cached ad's source.
            adInterstitialListener.onAdLoaded(ad.adSource);
        } else {
            InterstitialAd2 newAd = new InterstitialAd2(activity);
            newAd.listener = adInterstitialListener;
            newAd.load(InterstitialType.InterstitialHome);
            // The new ad is stored before it finishes loading, so later callers reuse it instead
            // of starting a second load.
            interstitialAd = newAd;
        }
    }

    // Cycles through 1..9, resetting the counter before it grows large.
    public final int nextRotationIndex() {
        // Example: the counter reaches 899999, which gives 899999 % 9 + 1 = 9. The next step sets
        // it back to 9, which gives 1, so the 1 to 9 cycle continues unbroken.
        if (++rotationIndex == 900000) {
            rotationIndex = 9;
        }
        return rotationIndex % 9 + 1;
    }

    /**
     * With no ad, the listener is told the ad was dismissed with Dummy, so the caller's flow
     * continues as if an ad had closed.
     */
    public final void showInterstitial(InterstitialListener adInterstitialListener) {
        InterstitialAd2 ad = interstitialAd;
        if (ad == null) {
            adInterstitialListener.onAdDismissed(AdEnum.Dummy);
        } else {
            ad.listener = adInterstitialListener;
            ad.show();
        }
    }

    public final boolean isInterstitialLoaded() {
        InterstitialAd2 ad = interstitialAd;
        // This returns false when no interstitial exists, without calling isLoaded.
        return ad != null && (ad != null ? ad.isLoaded() : false);
    }

    public final boolean isInterstitialForEarlyLoaded() {
        InterstitialAd2 ad = interstitialAdForEarly;
        return ad != null && (ad != null ? ad.isLoaded() : false);
    }

    /**
     * Null handles are skipped, so callers may pass a request that may not have been set.
     */
    public final void addSecondaryRequest(Disposable disposable) {
        if (disposable != null) {
            secondaryRequests.add(disposable);
        }
    }
}
