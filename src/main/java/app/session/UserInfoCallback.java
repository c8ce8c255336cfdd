/*
 * Turns the JSON reply to a user-info request into app state and completes a waiting RxJava Single
 * with that reply. On a 2xx reply whose body has is_success true, onResponse fills shared
 * SessionController data in order: user profile, point balance, wallet list and etc info. After
 * each group it pushes DataChangeType.Changed to that group's state holder, so observers only see
 * a group once it is fully written. It then writes limits, review thresholds and ad settings into
 * AppPreferences and AppSettings, calls AdManager, and only then hands the body to the emitter. A
 * null body, a non-2xx status or a transport failure ends the emitter with an error instead.
 */
package app.session;

import com.google.gson.JsonObject;

import com.ixsalor.z7.App;
import com.ixsalor.z7.R;
import com.ixsalor.z7.business.user.model.WalletData;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.currency.AdManager;
import app.state.DataChangeType;
import logging.Logger2;
import app.network.HttpErrorMapper;
import h9.ProfileGradientType;
import app.settings.AppPreferences;
import app.settings2.AppSettings;
import currency.registry.CurrencyRegistry;
import geo.country.AuthConfirmState;
import geo.country.BooleanEnum;

/**
 * Retrofit calls onResponse or onFailure once per call, and each path makes exactly one terminal
 * call on the emitter.
 */
public final class UserInfoCallback implements Callback<JsonObject> {
    /**
     * The emitter of the Single that waits for this request; it receives the raw body on success
     * or a Throwable on any failure.
     */
    public final SingleEmitter<JsonObject> listener;

    public UserInfoCallback(SingleEmitter<JsonObject> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Kept in a local so the branches below all finish the same emitter.
        var callback = listener;
        Logger2.log("userInfo in");
        // isSuccessful covers HTTP 2xx only; every other status goes to HttpErrorMapper in the
        // else branch.
        if (response.isSuccessful()) {
            var body = response.body();
            // A 2xx reply with an empty body fails the Single with a Throwable whose message is
            // empty.
            if (body != null) {
                Logger2.log("userInfo " + body);
                // is_success is read without a presence check, so it must always be in the body.
                // When it is false, no state below is touched, yet the body is still emitted as a
                // success.
                if (body.get("is_success").getAsBoolean()) {
                    // All profile fields come from the nested user_info object, which must be a
                    // JSON object; the balance and settings come from the top level of the body.
                    var object = body.get("user_info");

                    // 유저 데이터
                    var userData = SessionController.userData;

                    // Each null check only covers a missing key. In Gson, a key sent as JSON null
                    // gives JsonNull, and the getAs calls on JsonNull throw instead of falling
                    // back to the default.
                    var userCode = object.getAsJsonObject().get("user_code");
                    // A missing user_code leaves an empty string rather than keeping the previous
                    // session's code.
                    userData.userCode = userCode != null ? userCode.getAsString() : "";
                    var nickName = object.getAsJsonObject().get("user_nm");
                    userData.nickName = nickName != null ? nickName.getAsString() : "";
                    var inviteUserCode = object.getAsJsonObject().get("is_invite_user_code");
                    // A missing is_invite_user_code counts as false before it is turned into a
                    // BooleanEnum.
                    userData.setInviteUserCode(BooleanEnum.Companion.fromBoolean(inviteUserCode != null ? inviteUserCode.getAsBoolean() : false));
                    var profileImg = object.getAsJsonObject().get("profile_img");
                    var userProfileImg = profileImg != null ? profileImg.getAsString() : null;
                    // Without profile_img, the image falls back to a string resource read through
                    // the App instance, so the field is never null.
                    userData.profileImg = userProfileImg != null ? userProfileImg : App.Companion.getInstance().getString(R.string.SPLZ_PR_00000);
                    var hasProfileImg = object.getAsJsonObject().get("has_profile_img");
                    userData.setHasProfileImg(BooleanEnum.Companion.fromBoolean(hasProfileImg != null ? hasProfileImg.getAsBoolean() : false));
                    var gradientType = object.getAsJsonObject().get("profile_gradient_type");
                    // A missing gradient type passes an empty code to fromCodeId, which then
                    // decides the enum value.
                    userData.setProfileGradientTypeEnum(ProfileGradientType.Companion.fromCodeId(
                            gradientType != null ? gradientType.getAsString() : ""
                    ));

                    // 계정 정보
                    var accountPrefs = AppPreferences.INSTANCE;
                    accountPrefs.getLotteryResultPopupTimestamp();
                    // Raised only after every userData field above is set, so observers never read
                    // a half-updated profile.
                    SessionController.userState.setValue(DataChangeType.Changed);

                    // 포인트 정보
                    var remainPoint = body.get("xc_amount");
                    // xc_amount sits at the top level of the body, not in user_info; if it is
                    // missing the balance becomes 0.
                    SessionController.pointData.remainPoint = remainPoint != null ? remainPoint.getAsLong() : 0L;
                    // The point state is notified through its subject directly, unlike userState,
                    // which is set through setValue.
                    SessionController.pointState.subject.onNext(DataChangeType.Changed);

                    // 지갑 정보 파싱
                    var walletList = body.get("wallet_list").getAsJsonArray();
                    // Entries are gathered in locals first. The shared collections are changed
                    // only after the whole array has been parsed.
                    var pendingList = new ArrayList<WalletData>();
                    // Insertion order follows the array. If a currency code appears twice, the
                    // list keeps both entries, while the map keeps the last entry in the first
                    // entry's position.
                    var pendingMap = new LinkedHashMap<String, WalletData>();

                    for (var element : walletList) {

                        var currencyCodeElement = element.getAsJsonObject().get("currency_code");
                        // A missing currency_code falls back to USD, so every entry has a usable
                        // map key.
                        var currencyCode = currencyCodeElement != null ? currencyCodeElement.getAsString() : null;
                        if (currencyCode == null) {
                            currencyCode = "USD";
                        }

                        // 통화 정보 설정
                        var currency = CurrencyRegistry.currencyByCode.get(currencyCode);

                        // The converted amount stays 0.0 whenever it cannot be worked out below.
                        double currencyRate = 0.0;

                        var currencySymbol = "";
                        var remainAmount = element.getAsJsonObject().get("remain_amount");
                        if (currency != null) {
                            try {
                                // The raw amount is divided by the registry rate: with
                                // remain_amount 1500 and a rate of 1200, the converted value is
                                // 1500 / 1200 = 1.25. With double division, a rate of 0 gives
                                // Infinity or NaN rather than an exception.
                                currencyRate = (remainAmount != null ? remainAmount.getAsDouble() : 0.0) / currency.rate;
                            } catch (Exception ignored) {
                                // 금액을 읽을 수 없으면 0.0 유지
                            }
                            // The symbol is only set for known currencies, so it never stays null.
                            currencySymbol = currency.symbol;
                        }


                        // Built from the code, symbol, raw amount, converted amount and a fixed 0L
                        // last field, in that order.
                        var baseOldWalletData = new WalletData(
                                currencyCode,
                                currencySymbol,
                                remainAmount != null ? remainAmount.getAsDouble() : 0.0,
                                currencyRate,
                                0L
                        );
                        pendingList.add(baseOldWalletData);
                        pendingMap.put(currencyCode, baseOldWalletData);
                        // Logs each wallet after it is built, keyed by its currency code.
                        Logger2.log("userInfo [" + currencyCode + "] " + baseOldWalletData);
                    }

                    // 지갑 설정
                    SessionController.pendingItems.clear();
                    SessionController.pendingItems.addAll(pendingList);
                    SessionController.pendingLookup.clear();
                    SessionController.pendingLookup.putAll(pendingMap);
                    // Raised after both the list and the lookup are replaced, so they agree when
                    // observers read them.
                    SessionController.accountState.setValue(DataChangeType.Changed);

                    // etc_info
                    var etcInfo = body.get("etc_info");
                    var etcData = SessionController.etcData;
                    var issueMine = etcInfo.getAsJsonObject().get("issue_mine");
                    // Missing numeric keys fall back to fixed defaults: 0 mines, 0.0 last amount,
                    // a minimum of 10 and notice number 0.
                    etcData.issueCurrMine  = issueMine != null ? issueMine.getAsInt() : 0;
                    var lastAmount = etcInfo.getAsJsonObject().get("last_amount");
                    etcData.lastAmount     = lastAmount != null ? lastAmount.getAsDouble() : 0.0;
                    var amountMin = etcInfo.getAsJsonObject().get("amount_min");
                    etcData.amountMin      = amountMin != null ? amountMin.getAsLong() : 10L;
                    var hasBonus = etcInfo.getAsJsonObject().get("has_bonus_t");
                    // The bonus flag is an integer looked up in a sparse array keyed by value,
                    // with 0 when the key is missing.
                    etcData.hasSignUpBonus100 = BooleanEnum.sparseArray.get(
                            hasBonus != null ? hasBonus.getAsInt() : 0
                    );
                    var calcFinish = etcInfo.getAsJsonObject().get("is_calc_finish");
                    // True unless the key is present and false, so a missing is_calc_finish counts
                    // as finished.
                    etcData.isCalcFinish = calcFinish != null && !calcFinish.getAsBoolean()
                            ? BooleanEnum.False : BooleanEnum.True;

                    var noticeNo = etcInfo.getAsJsonObject().get("notice_no");
                    etcData.noticeNo       = noticeNo != null ? noticeNo.getAsLong() : 0L;
                    // cycle_dt_end and the keys after it come from the top level of the body, yet
                    // they are stored in etcData.
                    var cycleEnd = body.get("cycle_dt_end");
                    etcData.setCycleTimestampEnd(cycleEnd != null ? cycleEnd.getAsLong() : 0L);
                    var cycleAuto = body.get("has_cycle_auto");
                    // Same rule as isCalcFinish: only an explicit false turns automatic cycling
                    // off.
                    etcData.setHasCycleAuto(
                            cycleAuto != null && !cycleAuto.getAsBoolean() ? BooleanEnum.False : BooleanEnum.True
                    );
                    var nextExchange = body.get("exchange_to_next_dt");
                    etcData.setNextExchangeToTimestamp(nextExchange != null ? nextExchange.getAsLong() : 0L);
                    var isEnableExchange = body.get("is_enable_exchange");
                    // A missing is_enable_exchange is treated as the string Y before fromValue
                    // maps it to the enum.
                    etcData.setEnableExchange(
                            BooleanEnum.Companion.fromValue(
                                    isEnableExchange == null
                                            ? "Y"
                                            : isEnableExchange.getAsString()
                            )
                    );
                    // Raised after the top-level keys above are also stored in etcData, so one
                    // notice covers all of them.
                    SessionController.etcState.subject.onNext(DataChangeType.Changed);

                    //마지막 발행 화폐가 마이화폐인지 확인
                    var lastAmountXcVersion = body.get("is_last_amount_xc_version");
                    // Missing is_last_amount_xc_version counts as false.
                    SessionController.initialized = lastAmountXcVersion != null ? lastAmountXcVersion.getAsBoolean() : false;

                    var preferences = AppPreferences.INSTANCE;
                    //포인트 환전 수수료 버튼 노출 여부
                    preferences.setIsOpenRedeemFeeBtn(body.get("is_open_redeem_fee") != null ? body.get("is_open_redeem_fee").getAsBoolean() : false);

                    // The redeem bounds default to 10 and 100 and are stored as given, with no
                    // check that min is at most max.
                    preferences.setRedeemDolorMin(body.get("redeem_min") != null ? body.get("redeem_min").getAsInt() : 10);
                    preferences.setRedeemDolorMax(body.get("redeem_max") != null ? body.get("redeem_max").getAsInt() : 100);

                    //토큰 전환
                    preferences.setXcExchangeMin(body.get("xc_exchange_min") != null ? body.get("xc_exchange_min").getAsLong() : 1000000L);
                    preferences.setXcExchangeMax(body.get("xc_exchange_max") != null ? body.get("xc_exchange_max").getAsLong() : 10000000L);

                    // The three review thresholds default to 5000, 15000 and 100000. Withdrawal
                    // review below defaults to open.
                    preferences.setReviewFirst(body.get("review_first") != null ? body.get("review_first").getAsInt() : 5000);
                    preferences.setReviewSecond(body.get("review_second") != null ? body.get("review_second").getAsInt() : 15000);
                    preferences.setReviewThird(body.get("review_third") != null ? body.get("review_third").getAsInt() : 100000);
                    preferences.setIsOpenReviewWithdrawal(body.get("is_open_review_withdrawal") != null ? body.get("is_open_review_withdrawal").getAsBoolean() : true);

                    // 추천 코드 보유량
                    preferences.setRecommendXCashAmount(body.get("xc_amount_invite") != null ? body.get("xc_amount_invite").getAsLong() : 10000L);
                    // 튜토리얼 노출 XC 보유량
                    preferences.setXCashAmountTutorial(body.get("xc_amount_tutorial") != null ? body.get("xc_amount_tutorial").getAsLong() : 1000L);

                    preferences.setIsOpenWithdrawalBank(body.get("is_open_withdrawal_bank") != null ? body.get("is_open_withdrawal_bank").getAsBoolean() : false);

                    preferences.setMediaTimeOutCycle(body.get("media_time_out_cycle") != null ? body.get("media_time_out_cycle").getAsInt() : 6);

                    //문자 인증 여부
                    if (body.get("is_auth_confirm").getAsBoolean()){
                        SessionController.typeState.setValue(AuthConfirmState.True);
                    }else{
                        preferences.setMobileNo("");
                        SessionController.typeState.setValue(AuthConfirmState.False);
                    }

                    //앱 오픈 광고 사이클
                    preferences.setOpenAdCycle(body.get("opening_ad_cycle") != null ? body.get("opening_ad_cycle").getAsInt() : 7);

                    //전면 광고 로직
                    AppSettings.instance.setInterstitialHomeCycle(body.get("interstitial_home_cycle") != null ? body.get("interstitial_home_cycle").getAsInt() : 2);
                    AppSettings.instance.setInterstitialSubCycle(body.get("interstitial_sub_cycle") != null ? body.get("interstitial_sub_cycle").getAsInt() : 1);

                    //네이티브 광고 로직
                    // 홈
                    preferences.setAdNativeAdStyleHome(body.get("ad_native_ad_style_home") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_home").getAsString());
                    preferences.setIsOpenNativeAdHome(body.get("is_open_native_ad_home") != null ? body.get("is_open_native_ad_home").getAsBoolean() : true);

                    //피엠에스
                    preferences.setAdNativeAdStylePms(body.get("ad_native_ad_style_pms") == null ?
                            "STYLE_4" :
                            body.get("ad_native_ad_style_pms").getAsString());
                    preferences.setIsOpenNativeAdPms(body.get("is_open_native_ad_pms") != null ? body.get("is_open_native_ad_pms").getAsBoolean() : true);
                    // The pms cycle defaults to 0 and repeat defaults to off.
                    preferences.setAdPmsCycle(body.get("ad_pms_cycle") != null ? body.get("ad_pms_cycle").getAsInt() : 0);
                    preferences.setIsAdPmsRepeat(body.get("is_ad_pms_repeat") != null ? body.get("is_ad_pms_repeat").getAsBoolean() : false);

                    //엠피에이치
                    preferences.setAdNativeAdStyleMph(body.get("ad_native_ad_style_mph") == null ?
                            "STYLE_4" :
                            body.get("ad_native_ad_style_mph").getAsString());
                    preferences.setIsOpenNativeAdMph(body.get("is_open_native_ad_mph") != null ? body.get("is_open_native_ad_mph").getAsBoolean() : true);

                    // The ldr, ws and aw slots default to STYLE_4 but closed, unlike the slots
                    // above.
                    preferences.setAdNativeAdStyleLdr(body.get("ad_native_ad_style_ldr") == null ?
                            "STYLE_4" :
                            body.get("ad_native_ad_style_ldr").getAsString());
                    preferences.setIsOpenNativeAdLdr(body.get("is_open_native_ad_ldr") != null ? body.get("is_open_native_ad_ldr").getAsBoolean() : false);

                    preferences.setAdNativeAdStyleWs(body.get("ad_native_ad_style_ws") == null ?
                            "STYLE_4" :
                            body.get("ad_native_ad_style_ws").getAsString());
                    preferences.setIsOpenNativeAdWs(body.get("is_open_native_ad_ws") != null ? body.get("is_open_native_ad_ws").getAsBoolean() : false);

                    preferences.setAdNativeAdStyleAw(body.get("ad_native_ad_style_aw") == null ?
                            "STYLE_4" :
                            body.get("ad_native_ad_style_aw").getAsString());
                    preferences.setIsOpenNativeAw(body.get("is_open_native_ad_aw") != null ? body.get("is_open_native_ad_aw").getAsBoolean() : false);

                    // Numbered slots 1 to 9, plus the _1 variants of 1 to 8, all default to
                    // STYLE_8 and open.
                    preferences.setAdNativeAdStyle_1(body.get("ad_native_ad_style_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_1").getAsString());
                    preferences.setIsOpenNativeAd_1(body.get("is_open_native_ad_1") != null ? body.get("is_open_native_ad_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_1_1(body.get("ad_native_ad_style_1_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_1_1").getAsString());
                    preferences.setIsOpenNativeAd_1_1(body.get("is_open_native_ad_1_1") != null ? body.get("is_open_native_ad_1_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_2(body.get("ad_native_ad_style_2") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_2").getAsString());
                    preferences.setIsOpenNativeAd_2(body.get("is_open_native_ad_2") != null ? body.get("is_open_native_ad_2").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_2_1(body.get("ad_native_ad_style_2_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_2_1").getAsString());
                    preferences.setIsOpenNativeAd_2_1(body.get("is_open_native_ad_2_1") != null ? body.get("is_open_native_ad_2_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_3(body.get("ad_native_ad_style_3") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_3").getAsString());
                    preferences.setIsOpenNativeAd_3(body.get("is_open_native_ad_3") != null ? body.get("is_open_native_ad_3").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_3_1(body.get("ad_native_ad_style_3_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_3_1").getAsString());
                    preferences.setIsOpenNativeAd_3_1(body.get("is_open_native_ad_3_1") != null ? body.get("is_open_native_ad_3_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_4(body.get("ad_native_ad_style_4") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_4").getAsString());
                    preferences.setIsOpenNativeAd_4(body.get("is_open_native_ad_4") != null ? body.get("is_open_native_ad_4").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_4_1(body.get("ad_native_ad_style_4_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_4_1").getAsString());
                    preferences.setIsOpenNativeAd_4_1(body.get("is_open_native_ad_4_1") != null ? body.get("is_open_native_ad_4_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_5(body.get("ad_native_ad_style_5") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_5").getAsString());
                    preferences.setIsOpenNativeAd_5(body.get("is_open_native_ad_5") != null ? body.get("is_open_native_ad_5").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_5_1(body.get("ad_native_ad_style_5_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_5_1").getAsString());
                    preferences.setIsOpenNativeAd_5_1(body.get("is_open_native_ad_5_1") != null ? body.get("is_open_native_ad_5_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_6(body.get("ad_native_ad_style_6") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_6").getAsString());
                    preferences.setIsOpenNativeAd_6(body.get("is_open_native_ad_6") != null ? body.get("is_open_native_ad_6").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_6_1(body.get("ad_native_ad_style_6_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_6_1").getAsString());
                    preferences.setIsOpenNativeAd_6_1(body.get("is_open_native_ad_6_1") != null ? body.get("is_open_native_ad_6_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_7(body.get("ad_native_ad_style_7") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_7").getAsString());
                    preferences.setIsOpenNativeAd_7(body.get("is_open_native_ad_7") != null ? body.get("is_open_native_ad_7").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_7_1(body.get("ad_native_ad_style_7_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_7_1").getAsString());
                    preferences.setIsOpenNativeAd_7_1(body.get("is_open_native_ad_7_1") != null ? body.get("is_open_native_ad_7_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_8(body.get("ad_native_ad_style_8") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_8").getAsString());
                    preferences.setIsOpenNativeAd_8(body.get("is_open_native_ad_8") != null ? body.get("is_open_native_ad_8").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_8_1(body.get("ad_native_ad_style_8_1") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_8_1").getAsString());
                    preferences.setIsOpenNativeAd_8_1(body.get("is_open_native_ad_8_1") != null ? body.get("is_open_native_ad_8_1").getAsBoolean() : true);

                    preferences.setAdNativeAdStyle_9(body.get("ad_native_ad_style_9") == null ?
                            "STYLE_8" :
                            body.get("ad_native_ad_style_9").getAsString());
                    preferences.setIsOpenNativeAd_9(body.get("is_open_native_ad_9") != null ? body.get("is_open_native_ad_9").getAsBoolean() : true);

                    // Called after every native ad preference, including slot 9, is written, so
                    // the handler reads the full new set.
                    AdManager.onNativeAdSettingsUpdated();

                    // A missing age keeps the value already stored instead of writing a default.
                    preferences.setAge(body.get("age") == null ? preferences.getAge() : body.get("age").getAsString());
                    // A missing country code is stored as AA.
                    AppSettings.instance.setCountryCodeReal(body.get("country_code") == null ? "AA" : body.get("country_code").getAsString());

                    // A missing pool id is stored as an empty string.
                    AppSettings.instance.setPoolId(body.get("pool_id") == null ? "" : body.get("pool_id").getAsString());

                    // Called after age, country and pool id are saved, so the user-level handler
                    // sees them.
                    AdManager.onUserSettingsUpdated();
                }
                // Reached for any non-null body, whether is_success was true or false, so
                // subscribers must check is_success themselves.
                callback.onSuccess(body);
            } else callback.onError(new Throwable(""));
        } else {
            // Non-2xx statuses are turned into a Throwable by HttpErrorMapper and passed to the
            // emitter.
            var error = HttpErrorMapper.toError(response);
            callback.onError(error);
        }
    }
    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        // A transport failure is logged and ends the emitter, so the retry or error handler runs.
        Logger2.log("userInfo onFailure");
        listener.onError(throwable);
    }
}
