/*
 * Keeps the redeem screen's state in static fields. This covers per-minute exchange-rate and
 * fee-rate metadata, the 60 per-second slot tables expanded from it, the rates last published, the
 * redeem amount ranges, the favourite currency list and the redeem form. A per-second tick
 * (updateXcToCurrencyRates, updateRedeemFeeRates) reads the slot for the current second, marks
 * each value against the previous tick and stores the result. At second 59 the tick rebuilds the
 * table for the next minute. When no usable table or source list is held, the code calls a refresh
 * method, which sends at most one metadata request per 60 seconds and records its Disposable.
 */
package app.network.callbacks;

import app.api.AdApi;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import logging.Logger2;
import app.startup.ResultMapper;
import app.redeem.ChangeSign;
import app.redeem.CurrencyToXCashChangeEnum;
import app.redeem.ExchangeStatus;
import app.lotto.LottoCodeEnum;
import app.redeem.RedeemAccountType;
import app.redeem.RedeemFeeRateMeta;
import app.redeem.RedeemFeeRateSlot;
import app.redeem.RedeemPayoutType;
import app.redeem.XcRateMeta;
import app.redeem.XcRateSlot;
import app.rx.RequestBinder;
import app.startup.ResultMapper;
import app.settings.AppPreferences;
import app.state.StateHolder;
import app.state.DataChangeType;
import app.viewtype.CurrencyToXCashViewTypeEnum;
import com.google.gson.JsonObject;
import com.ixsalor.z7.business.main.model.CurrencyToXCashRateData;
import com.ixsalor.z7.business.menu.model.CurrencySymbolData;
import com.ixsalor.z7.business.menu.model.RedeemAmountData;
import com.ixsalor.z7.business.menu.model.RedeemData;
import com.ixsalor.z7.business.menu.model.RedeemFeeRateData;
import com.ixsalor.z7.business.menu.model.RedeemFeeRateMetaDataSub;
import com.ixsalor.z7.business.menu.model.XcToCurrencyRateData;
import com.ixsalor.z7.business.menu.model.XcToCurrencyRateMetaDataSub;
import com.ixsalor.z7.business.user.model.WalletData;
import com.sv.framework.currency.model.CurrencyData;
import currency.registry.CurrencyRegistry;
import geo.country.ActionType;
import geo.country.BooleanEnum;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class RedeemRateCache {

    /*
	=========================================================================
	 Prop
	=========================================================================
	 */

    private static final String TAG = RedeemRateCache.class.getSimpleName();
    public static final HashMap cacheMap = new HashMap<>();

    /**
     * Every metadata request's Disposable is added here, so disposing or clearing this composite
     * cancels all that are still running.
     */
    public static final CompositeDisposable disposables = new CompositeDisposable();

    static {
        // created and discarded
        BehaviorSubject.createDefault(0);
        BehaviorSubject.createDefault(0);
    }

    public static final StateHolder<CurrencySymbolData> currencySymbolSubject = new StateHolder<>(new CurrencySymbolData("USD", "$", BooleanEnum.True, 0));
    public static final HashMap<String, CurrencySymbolData> currencySymbolMap = new HashMap<>();
    /**
     * Favourite currencies in saved order; loadFavoriteSymbols fills it from preferences and
     * saveFavoriteSymbols writes it back.
     */
    public static final ArrayList<CurrencySymbolData> currencySymbolList = new ArrayList<>();

    /**
     * Set in the static block below; the static tick methods reach the slot builders and refresh
     * methods through it.
     */
    public static final RedeemRateCache INSTANCE;

    public static String gameCode = LottoCodeEnum.Lotto.getCodeId();

    static {
        Logger2.log(TAG);
    }

    /**
     * Handle of the running exchange-rate metadata request, or null; the refresh and both of its
     * callbacks set it to null.
     */
    public static Disposable xcRateMetaDisposable;
    /**
     * Epoch second of the last exchange-rate metadata request, checked to allow one request per 60
     * seconds.
     */
    public static long lastXcRateMetaTime = 0;         // sec
    /**
     * Epoch second at which the minute covered by xcRateSlots starts; the tick's slot index is the
     * current second minus this.
     */
    public static long lastXcRateSlotTime = 0;         // sec

    public static Disposable currencyRateMetaDisposable;
    /**
     * Throttle time for refreshCurrencyRateMeta, in epoch seconds.
     */
    public static long lastCurrencyRateMetaTime = 0;   // sec

    public static Disposable redeemFeeMetaDisposable;
    /**
     * Throttle time for refreshRedeemFeeMeta, in epoch seconds.
     */
    public static long lastRedeemFeeMetaTime = 0;      // sec
    /**
     * Start second of the minute covered by redeemFeeRateSlots, the base of updateRedeemFeeRates'
     * slot index.
     */
    public static long lastFeeMetaTime = 0;            // sec


    /**
     * Holds the RedeemData of the redeem form; resetRedeemData clears its fields in place.
     */
    public static final StateHolder redeemDataSubject;

    public static final StateHolder<ActionType> refreshSubject;

    /**
     * Per-minute exchange-rate entries; buildXcRateSlots takes the one whose timestamp equals the
     * minute it builds.
     */
    public static final ArrayList<XcRateMeta> xcRateMetaList;

    /**
     * Sixty slots, one for each second of the minute, each holding that second's rate per
     * currency.
     */
    public static final ArrayList<XcRateSlot> xcRateSlots;

    /**
     * Rates published on the last tick, in slot order; currencyToXcRateMap holds the same objects
     * by currency code.
     */
    public static final ArrayList<CurrencyToXCashRateData> currencyToXcRateList;

    /**
     * The previous tick's rates by code, used to mark rises and falls and by
     * selectCalculatorCurrency.
     */
    public static final HashMap<String, CurrencyToXCashRateData> currencyToXcRateMap;

    /**
     * Each exchange-rate tick pushes the selected currency's rate to its subject.
     */
    public static final StateHolder currencyRateSubject;

    /** The rate of the calculator's currency (selectedCurrencySubject), as currencyRateSubject gives it. */
    public static final BehaviorSubject<CurrencyToXCashRateData> withdrawRate;

    /**
     * Currency code shown by the calculator, starting as USD; the tick publishes only this code's
     * rate.
     */
    public static final StateHolder selectedCurrencySubject;

    /**
     * Amount tiers that buildRedeemAmounts turns into price ranges in a given currency.
     */
    public static final ArrayList<RedeemAmountData> redeemAmountSources;

    public static final ArrayList<RedeemFeeRateMeta> redeemFeeMetaList;

    /**
     * Sixty per-second fee slots, filled by buildRedeemFeeRateSlots.
     */
    public static final ArrayList<RedeemFeeRateSlot> redeemFeeRateSlots;

    public static final StateHolder<String> selectedRedeemCurrencySubject;

    /**
     * Fee rates from the last fee tick, keyed by redeemCodeId, which the next tick compares
     * against.
     */
    public static final HashMap<String, RedeemFeeRateData> redeemFeeRateMap;

    /**
     * Output of buildRedeemAmounts, replaced whole on each build that has sources.
     */
    public static final ArrayList<RedeemAmountData> redeemAmounts;

    public static WalletData selectedWallet;

    /**
     * Running totals that resetPendingTotals sets back to zero together.
     */
    public static long pendingFeeTotal = 0;
    public static long pendingCountTotal = 0;
    public static double pendingRateTotal = 0.0;

    static {
        INSTANCE = new RedeemRateCache();

        redeemDataSubject = new StateHolder(new RedeemData());
        refreshSubject = new StateHolder(ActionType.Normal);

        xcRateMetaList = new ArrayList<>();
        xcRateSlots = new ArrayList<>();

        currencyToXcRateList = new ArrayList<>();
        currencyToXcRateMap = new HashMap<>();
        currencyRateSubject = new StateHolder(new CurrencyToXCashRateData());
        // The same subject object, so onNext through either name reaches the same observers.
        withdrawRate = currencyRateSubject.subject;
        selectedCurrencySubject = new StateHolder("USD");

        redeemAmountSources = new ArrayList<>();
        redeemFeeMetaList = new ArrayList<>();
        redeemFeeRateSlots = new ArrayList<>();
        selectedRedeemCurrencySubject = new StateHolder<>("USD");
        redeemFeeRateMap = new HashMap<>();
        redeemAmounts = new ArrayList<>();
    }

    /**
     * Starts the exchange-rate metadata request unless one was started less than 60 seconds ago:
     * after a request at second 1000, a call at 1059 returns and one at 1060 sends.
     */
    public static final void refreshXcRateMeta() {
        // Cleared on every call, throttled ones included, before the throttle check.
        xcRateMetaDisposable = null;
        final long nowSec = System.currentTimeMillis() / 1000;

        if (nowSec < lastXcRateMetaTime + 60)
            return;

        // Stamped before sending, so a failed request also holds off the next one for 60 seconds.
        lastXcRateMetaTime = nowSec;

        io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.create(androidx.constraintlayout.core.state.d_2.x);

        // Retries go through a ResultMapper built with XcRateMetaFetcher; the success and error
        // handlers both only clear xcRateMetaDisposable.
        Disposable disposable = RequestBinder.bind(source.retryWhen(new ResultMapper(XcRateMetaFetcher.INSTANCE, 7)), XcRateMetaErrorHandler.INSTANCE, XcRateMetaHandler.INSTANCE);
        // Tracked in the shared composite so it can be cancelled with the others.
        DisposableKt.addTo(disposable, disposables);

        xcRateMetaDisposable = disposable;
    }

    /**
     * Same throttled pattern as refreshXcRateMeta for the redeem fee metadata, with
     * RedeemFeeMetaFetcher and its two handlers.
     */
    public static final void refreshRedeemFeeMeta() {
        redeemFeeMetaDisposable = null;
        final long nowSec = System.currentTimeMillis() / 1000;

        if (nowSec < lastRedeemFeeMetaTime + 60)
            return;

        lastRedeemFeeMetaTime = System.currentTimeMillis() / 1000;

        final io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.create(androidx.constraintlayout.core.state.e_2.v);

        Disposable disposable = RequestBinder.bind(source.retryWhen(new ResultMapper(RedeemFeeMetaFetcher.INSTANCE, 5)), RedeemFeeMetaErrorHandler.INSTANCE, RedeemFeeMetaHandler.INSTANCE);
        DisposableKt.addTo(disposable, disposables);
        redeemFeeMetaDisposable = disposable;
    }

    /**
     * Same throttled pattern for the currency-rate metadata, with CurrencyRateMetaFetcher and its
     * handlers; updateXcToCurrencyRates calls this one when its table is missing or empty.
     */
    public static final void refreshCurrencyRateMeta() {
        currencyRateMetaDisposable = null;
        final long nowSec = System.currentTimeMillis() / 1000;

        if (nowSec < lastCurrencyRateMetaTime + 60)
            return;

        lastCurrencyRateMetaTime = System.currentTimeMillis() / 1000;

        final io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.create(androidx.constraintlayout.core.state.f.w);

        Disposable disposable = RequestBinder.bind(source.retryWhen(new ResultMapper(CurrencyRateMetaFetcher.INSTANCE, 6)), CurrencyRateMetaErrorHandler.INSTANCE, CurrencyRateMetaHandler.INSTANCE);
        DisposableKt.addTo(disposable, disposables);
        currencyRateMetaDisposable = disposable;
    }

    /**
     * A drawn lotto round's tickets of one user (getStatusDrawingHistoryByUserCode), a page from
     * the rank lottoRank and after the ticket number dtlNo.
     */
    public static Single<JsonObject> getMyStatusDrawingHistory(int lottoTime, String dtlNo, String userCode, boolean isMine, int lottoRank) {
        // Nothing is sent until subscription, and each subscription sends a new request;
        // ResponseForwardErrorCallback is handed the emitter.
        return Single.create(emitter -> AdApi.getApi().getStatusDrawingHistoryByUserCode(lottoTime, dtlNo, userCode, isMine, lottoRank).enqueue(new ResponseForwardErrorCallback(emitter)));
    }

    /*
	=========================================================================
	 Method
	=========================================================================
	 */

    public final void resetRedeemData() {
        // The fields of the object returned by redeemDataSubject are reset in place; no new value
        // is set on the holder.
        RedeemData data = (RedeemData) redeemDataSubject.getValue();

        data.inputTimestamp = 0;
        data.exchangeType = RedeemPayoutType.Paypal;
        data.exchangeStatus = ExchangeStatus.Dummy;
        data.citizenTypeEnum = RedeemAccountType.Dummy;

        data.name = "";
        data.phoneNumber = "";
        data.ssn = "";
        data.paypal = "";

        data.amount = 0;
        data.currencyCode = "";

        data.exchangeTimestamp = 0;
        data.swiftCode = "";
        data.countryName = "";
        data.cityName = "";
        data.addr = "";
        data.post = "";

        // The chosen wallet is dropped along with the form.
        selectedWallet = null;

        // The reset is signalled through refreshSubject, since redeemDataSubject itself gets no
        // new value.
        refreshSubject.setValue(ActionType.Refresh);
    }

    public final void resetPendingTotals() {
        pendingFeeTotal = 0;
        pendingCountTotal = 0;
        pendingRateTotal = 0.0;
    }

    /**
     * Publishes the rates for second tsSec - lastXcRateSlotTime of the table's minute. At second 59
     * it rebuilds the slots for the next minute.
     */
    public static final void updateXcToCurrencyRates(long tsSec) {
        // Seconds into the table's minute: with lastXcRateSlotTime 1200 and tsSec 1235 the slot is
        // 35.
        int slotIndex = (int) (tsSec - lastXcRateSlotTime);

        // No table has been built yet: ask for metadata and publish nothing this tick.
        if (xcRateSlots.size() == 0) {
            INSTANCE.refreshCurrencyRateMeta();
            return;
        }

        // A table for another minute (the screen was away across a minute boundary) is stale: it is
        // built again from the metadata held, which is asked for again when it has no table for now.
        if (slotIndex < 0 || slotIndex > 59) {
            INSTANCE.buildXcRateSlots();
            // Recomputed against the new base; if it is still out of range, the build found no
            // entry for this minute or kept a later table.
            slotIndex = (int) (tsSec - lastXcRateSlotTime);
            if (slotIndex < 0 || slotIndex > 59) {
                INSTANCE.refreshCurrencyRateMeta();
                return;
            }
        }

        // [1] backup

        // 현재 슬롯의 환율
        final RedeemRateCache cache = RedeemRateCache.INSTANCE;
        final XcRateSlot rateSlot = xcRateSlots.get(slotIndex);

        final ArrayList<XcToCurrencyRateData> rates = new ArrayList<>();
        rates.addAll(rateSlot.rates);

        // An empty slot (no entry for this minute) still runs on, so the published list and map
        // are emptied as well as metadata being requested.
        if (rates.size() < 1) {
            INSTANCE.refreshCurrencyRateMeta();
        }

        // [2] build

        final ArrayList<CurrencyToXCashRateData> result = new ArrayList<>();
        final int count = rates.size();
        for (int i = 0; i < count; ++i) {
            // A currency not seen last tick counts as Changed with sign Same; an equal value
            // becomes None with Same.
            DataChangeType dataChangedType = DataChangeType.Changed;
            CurrencyToXCashChangeEnum changedEnum = CurrencyToXCashChangeEnum.Same;

            // The previous value is looked up by code, since the two lists need not hold the same
            // currencies in the same order.
            final CurrencyToXCashRateData previous = RedeemRateCache.currencyToXcRateMap.get(rates.get(i).currencyCode);
            if (previous == null) {
                changedEnum = CurrencyToXCashChangeEnum.Same;
            } else if (rates.get(i).value > previous.value) {
                changedEnum = CurrencyToXCashChangeEnum.Plus;
            } else if (rates.get(i).value < previous.value) {
                changedEnum = CurrencyToXCashChangeEnum.Minus;
            } else {
                dataChangedType = DataChangeType.None;
                changedEnum = CurrencyToXCashChangeEnum.Same;
            }

            // Symbol from the currency registry, or empty when the code is unknown or has no
            // symbol.
            final CurrencyData currencyData = CurrencyRegistry.currencyByCode.get(rates.get(i).currencyCode);
            String symbol;
            if (currencyData == null || (symbol = currencyData.symbol) == null) {
                symbol = "";
            }

            // The last argument is 101 + i, so the first rate gets 101 and the numbering follows
            // slot order.
            final CurrencyToXCashRateData data = new CurrencyToXCashRateData(
                    rates.get(i).currencyCode,
                    rates.get(i).value,
                    symbol,
                    changedEnum,
                    CurrencyToXCashViewTypeEnum.Currency,
                    dataChangedType,
                    101 + i);

            result.add(data);

            // Only the calculator's selected currency is pushed; if no rate has that code, nothing
            // is pushed this tick.
            if (!Objects.equals(rates.get(i).currencyCode, selectedCurrencySubject.getValue()))
                continue;

            currencyRateSubject.subject.onNext(data);
        }

        // [3] action..
        RedeemRateCache.currencyToXcRateList.clear();
        RedeemRateCache.currencyToXcRateList.addAll(result);

        // Rebuilt from the new list, so codes absent this tick drop out; with a repeated code the
        // later entry wins.
        RedeemRateCache.currencyToXcRateMap.clear();

        for (final CurrencyToXCashRateData iter : RedeemRateCache.currencyToXcRateList) {
            currencyToXcRateMap.put(iter.currencyCode, iter);
        }

        // Seconds 0 to 58 stop here; at 59 the next minute's table is built, so the next tick
        // lands on slot 0.
        if (slotIndex < 59)
            return;

        cache.buildXcRateSlots();

        if (xcRateSlots.size() == 0) {
            INSTANCE.refreshCurrencyRateMeta();
        }
    }

    /**
     * Same per-second flow as updateXcToCurrencyRates, with entries matched by redeemCodeId.
     */
    public static final void updateRedeemFeeRates(long tsSec) {
        // Same indexing as the exchange-rate tick, with lastFeeMetaTime as the base.
        int slotIndex = (int) (tsSec - lastFeeMetaTime);

        if (redeemFeeRateSlots.size() == 0) {
            INSTANCE.refreshRedeemFeeMeta();
            return;
        }

        // A table for another minute is stale: it is built again from the metadata held, which is
        // asked for again when it has no table for now.
        if (slotIndex < 0 || slotIndex > 59) {
            INSTANCE.buildRedeemFeeRateSlots();
            slotIndex = (int) (tsSec - lastFeeMetaTime);
            if (slotIndex < 0 || slotIndex > 59) {
                INSTANCE.refreshRedeemFeeMeta();
                return;
            }
        }

        // [1] backup
        final RedeemRateCache cache = RedeemRateCache.INSTANCE;
        RedeemFeeRateSlot rateSlot = redeemFeeRateSlots.get(slotIndex);
        final ArrayList<RedeemFeeRateData> rates = new ArrayList<>();
        rates.addAll(rateSlot.rates);

        // An empty slot still runs on, leaving redeemFeeRateMap empty after this tick.
        if (rates.size() < 1) {
            INSTANCE.refreshRedeemFeeMeta();
        }

        // [2] build

        final HashMap<String, RedeemFeeRateData> result = new HashMap<>();
        int i = 0;
        for (final RedeemFeeRateData data : rates) {
            // Unlike the exchange-rate tick, a code seen for the first time, or any code while the
            // map is empty, counts as None with sign Same.
            DataChangeType dataChangedType = DataChangeType.None;
            ChangeSign changedEnum = ChangeSign.Same;

            // 초기 값.
            if (redeemFeeRateMap.size() == 0) {
                changedEnum = ChangeSign.Same;
            } else {
                final RedeemFeeRateData oldOne = redeemFeeRateMap.get(data.redeemCodeId);

                if (oldOne == null) {
                    changedEnum = ChangeSign.Same;
                } else {
                    // A fee lower than last tick's is marked Plus and a higher one Minus: 2.0
                    // after 2.5 gives Plus.
                    if (oldOne.value > data.value) {
                        changedEnum = ChangeSign.Plus;
                        dataChangedType = DataChangeType.Changed;
                    } else if (oldOne.value < data.value) {
                        changedEnum = ChangeSign.Minus;
                        dataChangedType = DataChangeType.Changed;
                    } else {
                        changedEnum = ChangeSign.Same;
                        dataChangedType = DataChangeType.None;
                    }
                }
            }

            // The last argument counts from 1 in slot order.
            final RedeemFeeRateData newOne = new RedeemFeeRateData(
                    data.redeemCodeId,
                    data.value,
                    changedEnum,
                    dataChangedType,
                    ++i);
            // A repeated redeemCodeId keeps only its last entry.
            result.put(data.redeemCodeId, newOne);
        }

        // [3] action..
        redeemFeeRateMap.clear();
        redeemFeeRateMap.putAll(result);

        // At second 59 the next minute's fee table is built, as in the exchange-rate tick.
        if (slotIndex < 59)
            return;

        cache.buildRedeemFeeRateSlots();

        if (redeemFeeRateSlots.size() == 0) {
            INSTANCE.refreshRedeemFeeMeta();
        }
    }

    /**
     * Turns redeemAmountSources into price ranges in _currencyCode. The INFINITE tier comes first,
     * from the maximum down to its own minimum. Each other tier follows in source order, from the
     * previous tier's minimum to its own. With rate 2, an INFINITE minimum of 500 and tiers with
     * minimums 100 and 50, the ranges are (max×2, 1000), (1000, 200) and (200, 100).
     */
    public static final void buildRedeemAmounts(final String _currencyCode) {
        // 환율
        final CurrencyData currencyData = CurrencyRegistry.currencyByCode.get(_currencyCode);
        // An unknown code uses rate 1.0, leaving the amounts as the sources give them.
        final double currencyRate = currencyData != null ? currencyData.rate : 1.0;
        // The ranges reach up to the redeem maximum (USD) in this currency: a rate of 1300 and a
        // maximum of 1000 give 1,300,000.
        final double currencyPrice = currencyRate * AppPreferences.INSTANCE.getRedeemDolorMax();

        // [1] build
        final ArrayList<RedeemAmountData> result = new ArrayList<>();

        if (!redeemAmountSources.isEmpty()) {
            // Used when no source has INFINITE in its code; the first range then has the maximum
            // at both ends.
            String normalCode = "REDEEM_USD_INFINITE";
            double normalPrice = currencyPrice;

            // 1. INFINITE 항목이 맨 위
            for (final RedeemAmountData iter : redeemAmountSources) {
                // A case-sensitive match; only the first INFINITE source found is used.
                if (!StringsKt.contains(iter.getRedeemCodeId(), "INFINITE", false))
                    continue;

                normalPrice = iter.getAmountMin() * currencyRate;
                normalCode = iter.getRedeemCodeId();

                break;
            }

            result.add(new RedeemAmountData(normalCode, currencyPrice, normalPrice));

            // 2. 나머지 항목: 이전 금액 ~ 현재 금액
            for (final RedeemAmountData iter : redeemAmountSources) {
                // The INFINITE source was already placed first, so it is skipped here.
                if (StringsKt.contains(iter.getRedeemCodeId(), "INFINITE", false))
                    continue;

                final double prevPrice = normalPrice;
                normalPrice = iter.getAmountMin() * currencyRate;

                result.add(new RedeemAmountData(iter.getRedeemCodeId(), prevPrice, normalPrice));
            }

            redeemAmounts.clear();
            redeemAmounts.addAll(result);
        } else {
            // With no sources, redeemAmounts keeps its old content and fee metadata is requested.
            INSTANCE.refreshRedeemFeeMeta();
        }
    }

    /**
     * Builds 60 per-second fee slots for the minute of the next second from the meta entry whose
     * timestamp equals that minute.
     */
    public final void buildRedeemFeeRateSlots() {
        final Calendar calendar = Calendar.getInstance();
        // One second ahead: the rebuild at second 59 builds the next minute, any other the current.
        calendar.add(Calendar.SECOND, 1);
        // Seconds go to zero, and the leftover milliseconds are dropped by the division below:
        // 1259.4 s becomes 1260.4, then 1260, while 1230.4 becomes 1200.
        calendar.clear(Calendar.SECOND);

        final long dateSec = calendar.getTimeInMillis() / 1000;

        // 60초 이전에 중복 호출 방어
        if (lastFeeMetaTime > dateSec)
            return;

        // [1] backup - 현재 분
        List<RedeemFeeRateMetaDataSub> rates = new ArrayList<>();

        // The first entry for that exact minute wins. With none, the slots come out empty and
        // lastFeeMetaTime keeps its old value, which the tick then finds out of range.
        for (final RedeemFeeRateMeta iter : redeemFeeMetaList) {
            if (iter.timestamp == dateSec) {
                rates = iter.subs;
                lastFeeMetaTime = iter.timestamp;
                break;
            }
        }

        // [2] build
        final ArrayList<RedeemFeeRateSlot> result = new ArrayList<>();

        // 1분 칸만큼 슬롯을 생성한다
        for (int i = 0; i < 60; ++i) {
            // Always 60 slots, even when no entry matched.
            result.add(new RedeemFeeRateSlot(new ArrayList<>()));
        }

        for (final RedeemFeeRateMetaDataSub iter : rates) {
            String itemId = iter.redeemCodeId;

            double val = iter.valueStart;
            int idx = 0;

            // Each |-separated token is either a whole-number change for the next second or xN for
            // N seconds with no change. For example, valueStart 100 with 3|x2|-1 fills slots 0 to
            // 4 with 100, 103, 103, 103, 102. More than 59 steps runs past the last slot and
            // throws, and an empty or non-numeric token makes Integer.parseInt throw.
            final List<String> values = StringsKt.split(iter.values, new String[]{"|"}, false, 0);

            // 시작값
            {
                result.get(idx).rates.add(new RedeemFeeRateData(itemId, val, ChangeSign.Same, DataChangeType.Changed, 0));
            }

            for (final String sub : values) {
                if (!StringsKt.startsWith(sub, "x", false)) {
                    int fee = Integer.parseInt(sub);

                    ++idx;
                    val += (double) fee;

                    result.get(idx).rates.add(new RedeemFeeRateData(itemId, val, ChangeSign.Same, DataChangeType.Changed, idx));
                } else {
                    String repeatText = sub.substring(1);
                    int repeat = Integer.parseInt(repeatText);

                    for (int i = 0; i < repeat; ++i) {
                        int fee = 0;

                        ++idx;
                        val += (double) fee;

                        result.get(idx).rates.add(new RedeemFeeRateData(itemId, val, ChangeSign.Same, DataChangeType.Changed, idx));
                    }
                }
            }
        }

        redeemFeeRateSlots.clear();
        redeemFeeRateSlots.addAll(result);
    }

    /**
     * Same expansion as buildRedeemFeeRateSlots, applied to exchange rates: long values keyed by
     * currency code, with lastXcRateSlotTime as the minute covered.
     */
    public final void buildXcRateSlots() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 1);
        calendar.clear(Calendar.SECOND);

        final long dateSec = calendar.getTimeInMillis() / 1000;

        // 60초 이전에 중복 호출 방어
        if (lastXcRateSlotTime > dateSec)
            return;

        // [1] backup - 현재 분
        List<XcToCurrencyRateMetaDataSub> rates = new ArrayList<>();

        for (final XcRateMeta iter : xcRateMetaList) {
            if (iter.timestamp == dateSec) {
                rates = iter.subs;
                lastXcRateSlotTime = iter.timestamp;
                break;
            }
        }

        // [2] build
        final ArrayList<XcRateSlot> result = new ArrayList<>();

        // 1분 칸만큼 슬롯을 생성한다
        for (int i = 0; i < 60; ++i) {
            result.add(new XcRateSlot(new ArrayList<>()));
        }

        for (final XcToCurrencyRateMetaDataSub iter : rates) {
            String itemId = iter.currencyCode;

            long val = iter.valueStart;
            int idx = 0;

            final List<String> values = StringsKt.split(iter.values, new String[]{"|"}, false, 0);

            // 시작값
            {
                result.get(idx).rates.add(new XcToCurrencyRateData(itemId, val));
            }

            for (final String sub : values) {
                if (!StringsKt.startsWith(sub, "x", false)) {
                    // Each step is parsed as an int and widened, so it must fit in int even though
                    // the running value is a long.
                    long fee = Integer.parseInt(sub);

                    ++idx;
                    val += fee;

                    result.get(idx).rates.add(new XcToCurrencyRateData(itemId, val));
                } else {
                    String repeatText = sub.substring(1);
                    int repeat = Integer.parseInt(repeatText);

                    for (int i = 0; i < repeat; ++i) {
                        long fee = 0;

                        ++idx;
                        val += fee;

                        result.get(idx).rates.add(new XcToCurrencyRateData(itemId, val));
                    }
                }
            }
        }

        xcRateSlots.clear();
        xcRateSlots.addAll(result);
    }

    /** Makes the calculator show currencyCode (a currency or Lotto); its rate is published at once if known. */
    public static final void selectCalculatorCurrency(String currencyCode) {
        selectedCurrencySubject.setValue(currencyCode);
        // An unknown code only changes the selection; its rate reaches withdrawRate on the next
        // tick that holds it.
        CurrencyToXCashRateData rate = currencyToXcRateMap.get(currencyCode);
        if (rate != null) {
            withdrawRate.onNext(rate);
        }
    }

    /** Rebuilds currencySymbolList from the saved favourite wallets (AppPreferences.favoriteMyWallet), in their order. */
    public static final void loadFavoriteSymbols() {
        currencySymbolList.clear();
        try {
            // The preference holds a JSON array of codes; if it does not parse, the list stays
            // empty because it was cleared first.
            org.json.JSONArray codes = new org.json.JSONArray(AppPreferences.INSTANCE.getFavoriteMyWallet());
            for (int i = 0; i < codes.length(); i++) {
                String code = codes.optString(i);
                CurrencyData currency = CurrencyRegistry.currencyByCode.get(code);
                // Unknown codes get an empty symbol; positions run from 101 in saved order.
                currencySymbolList.add(new CurrencySymbolData(code, currency != null ? currency.symbol : "", BooleanEnum.False, 101 + i));
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /** Saves currencySymbolList's codes, in its order, as the favourite wallets. */
    public static final void saveFavoriteSymbols() {
        // Written in the JSON array form that loadFavoriteSymbols reads, so the order survives a
        // round trip.
        org.json.JSONArray codes = new org.json.JSONArray();
        for (CurrencySymbolData symbol : currencySymbolList) {
            codes.put(symbol.currencyCode);
        }
        AppPreferences.INSTANCE.setFavoriteMyWallet(codes.toString());
    }
}
