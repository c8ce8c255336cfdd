/*
 * Keeps the app's settings in one process-wide object, where each typed getter and setter forwards
 * to a ConfigProperty delegate. Each setting has three matching parts: a KProperty entry in
 * properties, a static ConfigProperty field, and optional accessors. The field is built by the
 * inherited createProperty from the owner, a Kotlin class, a Gson Type, a default value and a
 * trailing null. Accessors pass this and the matching properties slot to the delegate's getValue
 * or setValue and then cast or unbox the result. Static initialization runs top to bottom:
 * properties is filled first, then INSTANCE is built, then every field is created with INSTANCE as
 * its owner.
 */
package app.settings;

import android.support.v4.media.g_2;

import auth.SignupType;
import prefdelegate.ConfigProperty;
import ending.PositionType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;
import prefs.BaseSettings;
import com.google.gson.reflect.TypeToken;

/**
 * The class is final, and every ConfigProperty lives in a static field, so all instances share the
 * same delegates. Each accessor hands the delegate both this and the KProperty from properties. A
 * new setting therefore needs its array entry, its field and its accessors to agree on one index.
 */
public final class AppPreferences extends BaseSettings {

    // 위임 프로퍼티 메타데이터. 인덱스는 아래 설정 필드의 선언 순서와 같다.
    public static final KProperty<Object>[] properties = new KProperty[] {
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppPreferences.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0)),
            g_2.i(AppPreferences.class, "accessTokenExpiredTimestamp", "getAccessTokenExpiredTimestamp()J"),
            g_2.i(AppPreferences.class, "refreshToken", "getRefreshToken()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "guid", "getGuid()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "integrityToken", "getIntegrityToken()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "countryNo", "getCountryNo()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "mobileNo", "getMobileNo()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "email", "getEmail()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "nickName", "getNickName()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "password", "getPassword()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "googleId", "getGoogleId()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "googleUid", "getGoogleUid()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "signUpType", "getSignUpType()I"),
            g_2.i(AppPreferences.class, "inviteCode", "getInviteCode()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isEndingOn", "isEndingOn()Z"),
            g_2.i(AppPreferences.class, "recommendMsg", "getRecommendMsg()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "recommendXCashAmount", "getRecommendXCashAmount()J"),
            g_2.i(AppPreferences.class, "isAlaram", "isAlaram()Z"),
            g_2.i(AppPreferences.class, "isNeverSeeTutorial", "isNeverSeeTutorial()Z"),
            g_2.i(AppPreferences.class, "viewGuidanceTimestamp", "getViewGuidanceTimestamp()J"),
            g_2.i(AppPreferences.class, "lotteryResultPopupTimestamp", "getLotteryResultPopupTimestamp()J"),
            g_2.i(AppPreferences.class, "isNeverSeeShopInfoPopup", "isNeverSeeShopInfoPopup()Z"),
            g_2.i(AppPreferences.class, "age", "getAge()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "refreshFeedTimestamp", "getRefreshFeedTimestamp()J"),
            g_2.i(AppPreferences.class, "isLendingStatusHistory", "isLendingStatusHistory()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "mainNoticeWatchDaysTerm", "getMainNoticeWatchDaysTerm()J"),
            g_2.i(AppPreferences.class, "shopNoticeWatchDaysTerm", "getShopNoticeWatchDaysTerm()J"),
            g_2.i(AppPreferences.class, "reviewCntFirst", "getReviewCntFirst()J"),
            g_2.i(AppPreferences.class, "reviewCntSecond", "getReviewCntSecond()J"),
            g_2.i(AppPreferences.class, "reviewCntThird", "getReviewCntThird()J"),
            g_2.i(AppPreferences.class, "reviewFirst", "getReviewFirst()I"),
            g_2.i(AppPreferences.class, "reviewSecond", "getReviewSecond()I"),
            g_2.i(AppPreferences.class, "reviewThird", "getReviewThird()I"),
            g_2.i(AppPreferences.class, "isOpenReviewWithdrawal", "isOpenReviewWithdrawal()Z"),
            g_2.i(AppPreferences.class, "mediaTimeOutCycle", "getMediaTimeOutCycle()I"),
            g_2.i(AppPreferences.class, "openAdCycle", "getOpenAdCycle()I"),
            g_2.i(AppPreferences.class, "openAdViewCnt", "getOpenAdViewCnt()I"),
            g_2.i(AppPreferences.class, "adNativeAdStyleHome", "getAdNativeAdStyleHome()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAdHome", "isOpenNativeAdHome()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStylePms", "getAdNativeAdStylePms()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAdPms", "isOpenNativeAdPms()Z"),
            g_2.i(AppPreferences.class, "adPmsCycle", "getAdPmsCycle()I"),
            g_2.i(AppPreferences.class, "isAdPmsRepeat", "isAdPmsRepeat()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyleMph", "getAdNativeAdStyleMph()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAdMph", "isOpenNativeAdMph()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyleLdr", "getAdNativeAdStyleLdr()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAdLdr", "isOpenNativeAdLdr()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyleWs", "getAdNativeAdStyleWs()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAdWs", "isOpenNativeAdWs()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyleAw", "getAdNativeAdStyleAw()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAw", "isOpenNativeAw()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_1", "getAdNativeAdStyle_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_1", "isOpenNativeAd_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_1_1", "getAdNativeAdStyle_1_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_1_1", "isOpenNativeAd_1_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_2", "getAdNativeAdStyle_2()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_2", "isOpenNativeAd_2()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_2_1", "getAdNativeAdStyle_2_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_2_1", "isOpenNativeAd_2_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_3", "getAdNativeAdStyle_3()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_3", "isOpenNativeAd_3()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_3_1", "getAdNativeAdStyle_3_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_3_1", "isOpenNativeAd_3_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_4", "getAdNativeAdStyle_4()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_4", "isOpenNativeAd_4()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_4_1", "getAdNativeAdStyle_4_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_4_1", "isOpenNativeAd_4_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_5", "getAdNativeAdStyle_5()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_5", "isOpenNativeAd_5()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_5_1", "getAdNativeAdStyle_5_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_5_1", "isOpenNativeAd_5_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_6", "getAdNativeAdStyle_6()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_6", "isOpenNativeAd_6()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_6_1", "getAdNativeAdStyle_6_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_6_1", "isOpenNativeAd_6_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_7", "getAdNativeAdStyle_7()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_7", "isOpenNativeAd_7()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_7_1", "getAdNativeAdStyle_7_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_7_1", "isOpenNativeAd_7_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_8", "getAdNativeAdStyle_8()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_8", "isOpenNativeAd_8()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_8_1", "getAdNativeAdStyle_8_1()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_8_1", "isOpenNativeAd_8_1()Z"),
            g_2.i(AppPreferences.class, "adNativeAdStyle_9", "getAdNativeAdStyle_9()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenNativeAd_9", "isOpenNativeAd_9()Z"),
            g_2.i(AppPreferences.class, "isPasswordCheck", "isPasswordCheck()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "xcCodeIdR", "getXcCodeIdR()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "boxAdsLockTimestamp", "getBoxAdsLockTimestamp()J"),
            g_2.i(AppPreferences.class, "localPushAutoCount", "getLocalPushAutoCount()I"),
            g_2.i(AppPreferences.class, "announceCheckTimestamp", "getAnnounceCheckTimestamp()J"),
            g_2.i(AppPreferences.class, "endingPosition", "getEndingPosition()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isVibrator", "isVibrator()Z"),
            g_2.i(AppPreferences.class, "isBoxHighQuality", "isBoxHighQuality()Z"),
            g_2.i(AppPreferences.class, "xcExchangeMin", "getXcExchangeMin()J"),
            g_2.i(AppPreferences.class, "xcExchangeMax", "getXcExchangeMax()J"),
            g_2.i(AppPreferences.class, "redeemDolorMin", "getRedeemDolorMin()I"),
            g_2.i(AppPreferences.class, "redeemDolorMax", "getRedeemDolorMax()I"),
            g_2.i(AppPreferences.class, "favoriteMyWallet", "getFavoriteMyWallet()Ljava/lang/String;"),
            g_2.i(AppPreferences.class, "isOpenWithdrawalBank", "isOpenWithdrawalBank()Z"),
            g_2.i(AppPreferences.class, "xCashAmountTutorial", "getXCashAmountTutorial()J"),
            g_2.i(AppPreferences.class, "isOpenRedeemFeeBtn", "isOpenRedeemFeeBtn()Z"),
            g_2.i(AppPreferences.class, "emulatorYn", "getEmulatorYn()Ljava/lang/String;"),
    };

    /**
     * This must stay after properties and before every ConfigProperty field. Static initializers
     * run in textual order, so a field moved above this line would read AppPreferences.INSTANCE
     * while it is still null and pass null to createProperty as the owner.
     */
    public static final AppPreferences INSTANCE = new AppPreferences();

    // 로그인
    public static final ConfigProperty accessToken = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    /**
     * Long settings use an L literal such as 0L, so the default boxes to Long and matches the Long
     * Kotlin class and TypeToken<Long>. A bare 0 would box to Integer instead. This setting sits
     * at slot 1 of properties, and this class has no accessor for it.
     */
    public static final ConfigProperty accessTokenExpiredTimestamp = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 0L, null);
    /**
     * Sits at slot 2 of properties. getRefreshToken and setRefreshToken both hard-code that index,
     * so inserting an entry earlier in the array means shifting every later index by hand.
     */
    public static final ConfigProperty refreshToken = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    /**
     * Unlike the token fields, which default to "", guid defaults to "N". Code that tests whether
     * a guid has been stored must therefore compare against "N".
     */
    public static final ConfigProperty guid = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "N", null);
    /**
     * Slot 4. Like guid, it defaults to "N", and this class has no accessor for it.
     */
    public static final ConfigProperty integrityToken = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "N", null);
    /**
     * Slot 5. setCountryNo rejects null before writing, while getCountryNo returns whatever String
     * the delegate hands back.
     */
    public static final ConfigProperty countryNo = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    public static final ConfigProperty mobileNo = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    public static final ConfigProperty email = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    public static final ConfigProperty nickName = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    /**
     * Slot 9. setPassword rejects null, and getPassword further down reads the same slot. The
     * value is handled as a plain String here, and nothing in this class encodes or transforms it.
     */
    public static final ConfigProperty password = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    /**
     * googleId and googleUid, at slots 10 and 11, both default to "N" like guid. Their setters
     * check for null while their getters only cast.
     */
    public static final ConfigProperty googleId = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "N", null);
    public static final ConfigProperty googleUid = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "N", null);
    /**
     * The default comes from SignupType.Email.getNo() when this class is initialized, so loading
     * AppPreferences also initializes SignupType. The value is stored as an Integer and read back
     * through Number.intValue in getSignUpType.
     */
    public static final ConfigProperty signUpType = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), SignupType.Email.getNo(), null);
    /**
     * Slot 13, with default "". This class has no accessor for it.
     */
    public static final ConfigProperty inviteCode = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);

    /**
     * Slot 14. isEndingOn and recommendMsg at slot 15 have no accessors in this class.
     */
    public static final ConfigProperty isEndingOn = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    public static final ConfigProperty recommendMsg = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "", null);
    /**
     * Slot 16, default 10000L. getRecommendXCashAmount unboxes it with longValue, and
     * setRecommendXCashAmount autoboxes its long argument back to Long.
     */
    public static final ConfigProperty recommendXCashAmount = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 10000L, null);


    /**
     * The name isAlaram is used as spelled, both here and in the properties entry. It defaults to
     * true, as do only isOpenReviewWithdrawal and the Home, Pms and Mph native-ad flags among the
     * booleans.
     */
    public static final ConfigProperty isAlaram = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), true, null);

    /**
     * Slot 18. isNeverSeeTutorial() reads it and setNeverSeeTutorial writes it; that setter drops
     * the Is prefix the other boolean setters carry.
     */
    public static final ConfigProperty isNeverSeeTutorial = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    /**
     * Slot 19, default 0L, with no accessor here. lotteryResultPopupTimestamp at slot 20 has only
     * a getter.
     */
    public static final ConfigProperty viewGuidanceTimestamp = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 0L, null);
    public static final ConfigProperty lotteryResultPopupTimestamp = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 0L, null);
    /**
     * Slot 21, default false, with no accessor in this class.
     */
    public static final ConfigProperty isNeverSeeShopInfoPopup = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    //회원정보
    public static final ConfigProperty age = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "13", null);
    /**
     * Slot 23, a Long with default 600L. getRefreshFeedTimestamp reads it through
     * Number.longValue, and this class has no setter for it.
     */
    public static final ConfigProperty refreshFeedTimestamp = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 600L, null);
    /**
     * Declared as a String with default "Y", not as a Boolean. Its getter,
     * getLendingStatusHistory, therefore returns the text itself, and callers compare strings
     * rather than test a flag.
     */
    public static final ConfigProperty isLendingStatusHistory = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "Y", null);
    // 공지 관련
    public static final ConfigProperty mainNoticeWatchDaysTerm = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 1L, null);
    /**
     * Slot 26, with the same 1L default as mainNoticeWatchDaysTerm at slot 25. Only the main
     * setting has a getter here.
     */
    public static final ConfigProperty shopNoticeWatchDaysTerm = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 1L, null);
    // 리뷰 관련
    public static final ConfigProperty reviewCntFirst = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 5000L, null);
    /**
     * reviewCntFirst, reviewCntSecond and reviewCntThird, at slots 27 to 29, are Long settings.
     * reviewFirst, reviewSecond and reviewThird, at slots 30 to 32, are Integer settings. The
     * first two pairs share defaults (5000 and 15000), but the third pair differs: 50000L here
     * against 100000 for reviewThird.
     */
    public static final ConfigProperty reviewCntSecond = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 15000L, null);
    public static final ConfigProperty reviewCntThird = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 50000L, null);
    /**
     * Only setters exist for these three Integer settings. Each autoboxes its int to Integer,
     * matching the Integer class passed to createProperty.
     */
    public static final ConfigProperty reviewFirst = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 5000, null);
    public static final ConfigProperty reviewSecond = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 15000, null);
    public static final ConfigProperty reviewThird = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 100000, null);
    /**
     * Slot 33, default true, written only through setIsOpenReviewWithdrawal in this class.
     */
    public static final ConfigProperty isOpenReviewWithdrawal = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), true, null);

    // 미디어 타임아웃 주기, 기본값 6
    public static final ConfigProperty mediaTimeOutCycle = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 6, null);

    /**
     * Slot 35, an Integer with default 999999999, which fits within int's maximum of 2147483647.
     * setOpenAdCycle writes it, and this class has no getter for it.
     */
    public static final ConfigProperty openAdCycle = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 999999999, null);
    /**
     * Slot 36, default 0, with no accessor in this class.
     */
    public static final ConfigProperty openAdViewCnt = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 0, null);

    /**
     * The Home pair holds slots 37 and 38. Its style defaults to "STYLE_8" and it is enabled by
     * default, while every other native-ad style defaults to "STYLE_4".
     */
    public static final ConfigProperty adNativeAdStyleHome = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_8", null);
    public static final ConfigProperty isOpenNativeAdHome = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), true, null);

    /**
     * Slots 39 and 40. The Pms group also owns adPmsCycle (slot 41, default 0) and isAdPmsRepeat
     * (slot 42, default false). Of the four, only isOpenNativeAdPms has a getter here.
     */
    public static final ConfigProperty adNativeAdStylePms = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAdPms = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), true, null);
    public static final ConfigProperty adPmsCycle = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 0, null);
    public static final ConfigProperty isAdPmsRepeat = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    /**
     * The Mph pair holds slots 43 and 44, and like Home and Pms it is enabled by default.
     */
    public static final ConfigProperty adNativeAdStyleMph = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAdMph = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), true, null);
    public static final ConfigProperty adNativeAdStyleLdr = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    /**
     * The Ldr, Ws and Aw flags, at slots 46, 48 and 50, default to false, unlike the Home, Pms and
     * Mph flags above.
     */
    public static final ConfigProperty isOpenNativeAdLdr = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    public static final ConfigProperty adNativeAdStyleWs = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAdWs = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    public static final ConfigProperty adNativeAdStyleAw = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    /**
     * Named without "Ad", unlike its neighbours. The matching setter is setIsOpenNativeAw and uses
     * slot 50.
     */
    public static final ConfigProperty isOpenNativeAw = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    /**
     * The numbered pairs follow a fixed layout: the style for base n sits at 51 + 4(n-1), its _1
     * variant two slots later, and each flag one slot after its style. For n = 5 that gives 67 for
     * adNativeAdStyle_5, 68 for its flag, 69 for adNativeAdStyle_5_1 and 70 for its flag.
     */
    public static final ConfigProperty adNativeAdStyle_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_1_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_1_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_2 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_2 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_2_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_2_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_3 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_3 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_3_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_3_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_4 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_4 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_4_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_4_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_5 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_5 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_5_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_5_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_6 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_6 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_6_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_6_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_7 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_7 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_7_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_7_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_8 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_8 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    public static final ConfigProperty adNativeAdStyle_8_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_8_1 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    /**
     * Base 9 has no _9_1 variant, so its style at 83 and its flag at 84 end the native-ad block.
     * isPasswordCheck follows at 85.
     */
    public static final ConfigProperty adNativeAdStyle_9 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "STYLE_4", null);
    public static final ConfigProperty isOpenNativeAd_9 = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);

    //비밀번호 체크 여부 (default Y)
    public static final ConfigProperty isPasswordCheck = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "Y", null);
    //환전 처리
    public static final ConfigProperty xcCodeIdR = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "XC_RATE_00000", null);
    /**
     * Slot 87, default 0L. getBoxAdsLockTimestamp reads it, and this class has no setter for it.
     */
    public static final ConfigProperty boxAdsLockTimestamp = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 0L, null);
    /**
     * Slot 88, an Integer with default 10, with no accessor in this class.
     */
    public static final ConfigProperty localPushAutoCount = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 10, null);
    /**
     * Slot 89, read and written by getAnnounceCheckTimestamp and setAnnounceCheckTimestamp.
     */
    public static final ConfigProperty announceCheckTimestamp = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 0L, null);

    /**
     * Slot 90. Its default comes from PositionType.Center.getCodeId() during class initialization,
     * so PositionType is loaded along with this class. Only setEndingPosition touches it here.
     */
    public static final ConfigProperty endingPosition = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), PositionType.Center.getCodeId(), null);


    /**
     * isVibrator, at slot 91, and isBoxHighQuality, at slot 92, default to false and have getters
     * only.
     */
    public static final ConfigProperty isVibrator = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    public static final ConfigProperty isBoxHighQuality = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    // 최소, 최대 환전 금액.
    public static final ConfigProperty xcExchangeMin = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 1000000L ,null);
    /**
     * Slot 94. Its default of 10000000L is ten times the 1000000L default of xcExchangeMin at slot
     * 93. The two setters write independently, so nothing here keeps min at or below max.
     */
    public static final ConfigProperty xcExchangeMax = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 10000000L ,null);
    /**
     * redeemDolorMin (slot 95, default 10) and redeemDolorMax (slot 96, default 100) are Integers.
     * Their getters use intValue and their setters autobox an int.
     */
    public static final ConfigProperty redeemDolorMin = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 10 ,null);
    public static final ConfigProperty redeemDolorMax = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Integer.class), new TypeToken<Integer>() {}.getType(), 100 ,null);
    // 인출시 자주 사용 지갑
    public static final ConfigProperty favoriteMyWallet = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "[]" ,null);
    /**
     * Slot 98, default false. isOpenWithdrawalBank() and setIsOpenWithdrawalBank read and write
     * it.
     */
    public static final ConfigProperty isOpenWithdrawalBank = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    /**
     * Slot 99, a Long with default 10000000L, read and written by getXCashAmountTutorial and
     * setXCashAmountTutorial.
     */
    public static final ConfigProperty xCashAmountTutorial = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Long.class), new TypeToken<Long>() {}.getType(), 10000000L, null);
    /**
     * Slot 100, the last slot with accessors. emulatorYn after it takes slot 101, the final entry,
     * so properties holds 102 elements.
     */
    public static final ConfigProperty isOpenRedeemFeeBtn = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(Boolean.class), new TypeToken<Boolean>() {}.getType(), false, null);
    // 에뮬레이터 확인용.
    public static final ConfigProperty emulatorYn = createProperty(AppPreferences.INSTANCE, Reflection.getOrCreateKotlinClass(String.class), new TypeToken<String>() {}.getType(), "N", null);

    // ─────────────────────────────────────────────────────  ⭐ accessToken ⭐  ─────────────────────────────────────────
    public final String getAccessToken() {
        // The cast assumes the delegate returns a String or null. Any other type would raise
        // ClassCastException here, and no null guard is applied to the result.
        return (String) accessToken.getValue(this, properties[0]);
    }

    public final void setAccessToken(String value) {
        accessToken.setValue(this, properties[0], value);
    }


    // ─────────────────────────────────────────────────────  ⭐ refreshToken ⭐  ─────────────────────────────────────────
    public final String getRefreshToken() {
        // Reads slot 2, the same index setRefreshToken writes.
        return (String) refreshToken.getValue(this, properties[2]);
    }

    public final void setRefreshToken(String value) {
        // Like setAccessToken, this has no null check before handing the value to the delegate.
        refreshToken.setValue(this, properties[2], value);
    }

    // ─────────────────────────────────────────────────────  ⭐ guid ⭐  ─────────────────────────────────────────
    public final String getGuid() {
        // Reads slot 3, the entry for guid.
        return (String) guid.getValue(this, properties[3]);
    }

    public final void setGuid(@NotNull String value) {
        // Throws before setValue runs when value is null, so the delegate never receives null from
        // this setter. "<set-?>" is the parameter name reported in the exception message.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        guid.setValue(this, properties[3], value);
    }

    public final void setCountryNo (@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        countryNo.setValue(this, properties[5], value);
    }

    public final String getCountryNo() {
        // Reads slot 5 and casts to String.
        return (String) countryNo.getValue(this, properties[5]);
    }

    public final String getMobileNo() {
        // Reads slot 6. setMobileNo, further down, writes the same slot.
        return (String) mobileNo.getValue(this, properties[6]);
    }

    public final String getEmail() {
        // Reads slot 7, the slot setEmail writes.
        return (String) email.getValue(this, properties[7]);
    }

    public final void setEmail (@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        email.setValue(this, properties[7], value);
    }

    public final String getGoogleId() {
        // Reads slot 10. Its default of "N" is what comes back until something else is stored.
        return (String) googleId.getValue(this, properties[10]);
    }

    public final void setGoogleId (@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        // Writes slot 10 only after the null check passes.
        googleId.setValue(this, properties[10], value);
    }

    public final String getGoogleUid() {
        // Reads slot 11, the googleUid entry, and not slot 10 used by googleId.
        return (String) googleUid.getValue(this, properties[11]);
    }

    public final void setGoogleUid (@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        googleUid.setValue(this, properties[11], value);
    }

    public final int getSignUpType() {
        // Casting to Number and calling intValue accepts any Number subtype the delegate returns.
        // A value outside int range would be truncated by intValue rather than rejected.
        return ((Number) signUpType.getValue(this, properties[12])).intValue();
    }

    public final void setSignUpType(int value) {
        // The int autoboxes to Integer, matching the Integer class and TypeToken given for
        // signUpType.
        signUpType.setValue(this, properties[12], value);
    }


    public final long getRecommendXCashAmount () {
        // Reads slot 16 and converts it with longValue, so an Integer from the delegate would also
        // be accepted.
        return ((Number) recommendXCashAmount.getValue(this, properties[16])).longValue();
    }

    public final void setRecommendXCashAmount(long value) {
        recommendXCashAmount.setValue(this, properties[16], value);
    }

    public final boolean isNeverSeeTutorial() {
        // Casting Object to boolean casts to Boolean and then unboxes it. A null from the delegate
        // would throw NullPointerException, and a non-Boolean would throw ClassCastException.
        return (boolean) isNeverSeeTutorial.getValue(this, properties[18]);
    }

    public final long getLotteryResultPopupTimestamp() {
        // Reads slot 20. This class has no setter for it.
        return ((Number) lotteryResultPopupTimestamp.getValue(this, properties[20])).longValue();
    }

    public final long getMainNoticeWatchDaysTerm() {
        // Reads slot 25, mainNoticeWatchDaysTerm. shopNoticeWatchDaysTerm at slot 26 has no
        // getter.
        return ((Number) mainNoticeWatchDaysTerm.getValue(this, properties[25])).longValue();
    }

    public final void setReviewFirst(int value) {
        // setReviewFirst, setReviewSecond and setReviewThird write slots 30, 31 and 32 in that
        // order, one past each of the Long counterparts at 27 to 29.
        reviewFirst.setValue(this, properties[30], value);
    }

    public final void setReviewSecond(int value) {
        reviewSecond.setValue(this, properties[31], value);
    }

    public final void setReviewThird(int value) {
        reviewThird.setValue(this, properties[32], value);
    }

    public final void setIsOpenReviewWithdrawal(boolean value) {
        // Writes slot 33. The boolean autoboxes to Boolean for the delegate.
        isOpenReviewWithdrawal.setValue(this, properties[33], value);
    }

    public final void setMediaTimeOutCycle(int value) {
        // Writes slot 34. Only a setter exists for this setting in this class.
        mediaTimeOutCycle.setValue(this, properties[34], value);
    }

    public final void setOpenAdCycle(int value) {
        // Writes slot 35. Any int, including zero or a negative, is stored unchecked.
        openAdCycle.setValue(this, properties[35], value);
    }

    public final void setNeverSeeTutorial (boolean value){
        // Writes slot 18, the same slot isNeverSeeTutorial() reads, so both methods must change
        // together if the index moves.
        isNeverSeeTutorial.setValue(this, properties[18], value);
    }

    public final boolean isAlaram() {
        // Reads slot 17 and unboxes it as described for isNeverSeeTutorial.
        return (boolean) isAlaram.getValue(this, properties[17]);
    }

    public final long getRefreshFeedTimestamp() {
        // Reads slot 23. Its default is 600L, so callers see 600 until another value is stored.
        return ((Number) refreshFeedTimestamp.getValue(this, properties[23])).longValue();
    }

    public final String getLendingStatusHistory() {
        // Reads slot 24 and returns the stored text, such as the default "Y", without turning it
        // into a boolean.
        return (String) isLendingStatusHistory.getValue(this, properties[24]);
    }

    public final long getXcExchangeMin() {
        // Reads slot 93. Together with getXcExchangeMax at slot 94 it gives the default range
        // 1000000 to 10000000.
        return ((Number) xcExchangeMin.getValue(this, properties[93])).longValue();
    }

    public final long getXcExchangeMax() {
        return ((Number) xcExchangeMax.getValue(this, properties[94])).longValue();
    }

    public final int getRedeemDolorMin() {
        // Reads slot 95 and narrows with intValue. The default range with getRedeemDolorMax is 10
        // to 100.
        return ((Number) redeemDolorMin.getValue(this, properties[95])).intValue();
    }

    public final int getRedeemDolorMax() {
        return ((Number) redeemDolorMax.getValue(this, properties[96])).intValue();
    }

    public final void setXcExchangeMin(long value) {
        // Writes slot 93 without comparing the value against the maximum stored at slot 94.
        xcExchangeMin.setValue(this, properties[93], value);
    }

    public final void setXcExchangeMax(long value) {
        xcExchangeMax.setValue(this, properties[94], value);
    }

    public final void setRedeemDolorMin(int value) {
        // Writes slot 95. setRedeemDolorMax writes slot 96 the same way, so a caller updating both
        // must keep their order itself.
        redeemDolorMin.setValue(this, properties[95], value);
    }

    public final void setRedeemDolorMax(int value) {
        redeemDolorMax.setValue(this, properties[96], value);
    }

    public final String getFavoriteMyWallet() {
        // Reads slot 97. The value is a single String whose default is "[]", the text of an empty
        // JSON array, so callers decode and encode any list themselves.
        return (String) favoriteMyWallet.getValue(this, properties[97]);
    }

    public final void setFavoriteMyWallet(String value) {
        // This setter has no null check and stores the String as given, so the caller must pass
        // text already in the expected format.
        favoriteMyWallet.setValue(this, properties[97], value);
    }

    public final void setPassword(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        // Writes slot 9, which getPassword reads near the end of the class.
        password.setValue(this, properties[9], value);
    }

    public final long getBoxAdsLockTimestamp() {
        // Reads slot 87. Its default of 0L is returned until a value is stored.
        return ((Number) boxAdsLockTimestamp.getValue(this, properties[87])).longValue();
    }

    /**
     * Reads slot 89. setAnnounceCheckTimestamp right below writes the same slot.
     */
    public final long getAnnounceCheckTimestamp() { return ((Number) announceCheckTimestamp.getValue(this, properties[89])).longValue(); }

    public final void setAnnounceCheckTimestamp(long value) {
        announceCheckTimestamp.setValue(this, properties[89], value);
    }

    public final long getXCashAmountTutorial() {
        // Reads slot 99, which follows isOpenWithdrawalBank at slot 98 and not the earlier
        // tutorial settings.
        return ((Number) xCashAmountTutorial.getValue(this, properties[99])).longValue();
    }

    public final void setXCashAmountTutorial(long value) {
        xCashAmountTutorial.setValue(this, properties[99], value);
    }

    public final boolean isOpenWithdrawalBank() {
        // Reads slot 98, whose default is false.
        return (boolean) isOpenWithdrawalBank.getValue(this, properties[98]);
    }

    public final void setIsOpenWithdrawalBank(boolean value) {
        isOpenWithdrawalBank.setValue(this, properties[98], value);
    }

    public final boolean isOpenRedeemFeeBtn() {
        // Reads slot 100, the last slot with accessors in the array.
        return (boolean) isOpenRedeemFeeBtn.getValue(this, properties[100]);
    }

    public final void setIsOpenRedeemFeeBtn(boolean value) {
        isOpenRedeemFeeBtn.setValue(this, properties[100], value);
    }

    public final boolean isBoxHighQuality() {
        // Reads slot 92. The unboxing rules are the same as in isNeverSeeTutorial.
        return (boolean) isBoxHighQuality.getValue(this, properties[92]);
    }

    public final String getAge() {
        // Reads slot 22. Age is held as text with default "13", so callers parse it before doing
        // arithmetic.
        return (String) age.getValue(this, properties[22]);
    }

    public final boolean isVibrator() {
        // Reads slot 91, placed just before isBoxHighQuality at 92.
        return (boolean) isVibrator.getValue(this, properties[91]);
    }

    public final void setAge(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        // Writes slot 22 after the null check, pairing with getAge.
        age.setValue(this, properties[22], value);
    }

    // ───────────────────────────────────────────────────── 핸드폰번호 ⭐  ─────────────────────────────────────────

    public final void setMobileNo(@NotNull String value) {
        // Writes slot 6. Unlike getMobileNo, it refuses null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        mobileNo.setValue(this, properties[6], value);
    }

    // ═════════════════════════════════════════════════ 광고 네이티브 스타일 ═════════════════════════════════════════════════════════════
    public final String getAdNativeAdStyleHome() {
        // Reads slot 37. Its default is "STYLE_8", the only native-ad style that does not default
        // to "STYLE_4".
        return (String) adNativeAdStyleHome.getValue(this, properties[37]);
    }

    public final void setAdNativeAdStyleHome(String value) {
        // This setter has no null check, like every native-ad style setter below.
        adNativeAdStyleHome.setValue(this, properties[37], value);
    }

    public final void setIsOpenNativeAdHome(boolean value) {
        // Writes slot 38, the flag that directly follows the Home style at 37.
        isOpenNativeAdHome.setValue(this, properties[38], value);
    }

    public final void setAdNativeAdStylePms(String value) {
        // Writes slot 39. isOpenNativeAdPms, further down, reads the flag at 40.
        adNativeAdStylePms.setValue(this, properties[39], value);
    }

    public final void setIsOpenNativeAdPms(boolean value) {
        isOpenNativeAdPms.setValue(this, properties[40], value);
    }

    public final void setAdPmsCycle(int value) {
        // Writes slot 41. Any int, including zero, is stored as is.
        adPmsCycle.setValue(this, properties[41], value);
    }

    public final void setIsAdPmsRepeat(boolean value) {
        // Writes slot 42, the last setting of the Pms group.
        isAdPmsRepeat.setValue(this, properties[42], value);
    }

    public final void setAdNativeAdStyleMph(String value) {
        // Writes slot 43, and setIsOpenNativeAdMph writes its flag at 44.
        adNativeAdStyleMph.setValue(this, properties[43], value);
    }

    public final void setIsOpenNativeAdMph(boolean value) {
        isOpenNativeAdMph.setValue(this, properties[44], value);
    }

    public final void setAdNativeAdStyleLdr(String value) {
        // Writes slot 45. Its flag at 46 is written by setIsOpenNativeAdLdr further down.
        adNativeAdStyleLdr.setValue(this, properties[45], value);
    }

    public final void setAdNativeAdStyleAw(String value) {
        // Writes slot 49. Method order in the file does not matter, because only the index links
        // this setter to its entry. The Ws style setter just below uses 47.
        adNativeAdStyleAw.setValue(this, properties[49], value);
    }

    public final void setAdNativeAdStyleWs(String value) {
        // Writes slot 47, and setIsOpenNativeAdWs writes the flag at 48.
        adNativeAdStyleWs.setValue(this, properties[47], value);
    }

    public final void setAdNativeAdStyle_1(String value) {
        // First of the numbered style setters. By the layout above, base 1 maps to 51 and its _1
        // variant to 53.
        adNativeAdStyle_1.setValue(this, properties[51], value);
    }

    public final void setAdNativeAdStyle_1_1(String value) {
        adNativeAdStyle_1_1.setValue(this, properties[53], value);
    }

    public final void setAdNativeAdStyle_2(String value) {
        // Base 2 gives 51 + 4 = 55, and the 2_1 setter below uses 57.
        adNativeAdStyle_2.setValue(this, properties[55], value);
    }

    public final void setAdNativeAdStyle_2_1(String value) {
        adNativeAdStyle_2_1.setValue(this, properties[57], value);
    }

    public final void setAdNativeAdStyle_3(String value) {
        adNativeAdStyle_3.setValue(this, properties[59], value);
    }

    public final void setAdNativeAdStyle_3_1(String value) {
        adNativeAdStyle_3_1.setValue(this, properties[61], value);
    }

    public final void setAdNativeAdStyle_4(String value) {
        // Base 4 gives 51 + 12 = 63, and the 4_1 variant uses 65.
        adNativeAdStyle_4.setValue(this, properties[63], value);
    }

    public final void setAdNativeAdStyle_4_1(String value) {
        adNativeAdStyle_4_1.setValue(this, properties[65], value);
    }

    public final void setAdNativeAdStyle_5(String value) {
        adNativeAdStyle_5.setValue(this, properties[67], value);
    }

    public final void setAdNativeAdStyle_5_1(String value) {
        adNativeAdStyle_5_1.setValue(this, properties[69], value);
    }

    public final void setAdNativeAdStyle_6(String value) {
        // Base 6 gives 51 + 20 = 71, and the 6_1 variant uses 73.
        adNativeAdStyle_6.setValue(this, properties[71], value);
    }

    public final void setAdNativeAdStyle_6_1(String value) {
        adNativeAdStyle_6_1.setValue(this, properties[73], value);
    }

    public final void setAdNativeAdStyle_7(String value) {
        adNativeAdStyle_7.setValue(this, properties[75], value);
    }

    public final void setAdNativeAdStyle_7_1(String value) {
        adNativeAdStyle_7_1.setValue(this, properties[77], value);
    }

    public final void setAdNativeAdStyle_8(String value) {
        adNativeAdStyle_8.setValue(this, properties[79], value);
    }

    public final void setAdNativeAdStyle_8_1(String value) {
        adNativeAdStyle_8_1.setValue(this, properties[81], value);
    }

    public final void setAdNativeAdStyle_9(String value) {
        // Base 9 gives 51 + 32 = 83, the last style slot. There is no 9_1 style.
        adNativeAdStyle_9.setValue(this, properties[83], value);
    }

    public final void setIsOpenNativeAdLdr(boolean value) {
        // Writes slot 46, one after the Ldr style at 45, following the style-then-flag pairing.
        isOpenNativeAdLdr.setValue(this, properties[46], value);
    }

    public final void setIsOpenNativeAdWs(boolean value) {
        isOpenNativeAdWs.setValue(this, properties[48], value);
    }

    public final void setIsOpenNativeAd_1(boolean value) {
        // Numbered flag setters use the style slot plus one: 52 for base 1, 54 for 1_1, and so on
        // up to 84 for base 9.
        isOpenNativeAd_1.setValue(this, properties[52], value);
    }

    public final void setIsOpenNativeAd_1_1(boolean value) {
        isOpenNativeAd_1_1.setValue(this, properties[54], value);
    }

    public final void setIsOpenNativeAd_2(boolean value) {
        isOpenNativeAd_2.setValue(this, properties[56], value);
    }

    public final void setIsOpenNativeAd_2_1(boolean value) {
        isOpenNativeAd_2_1.setValue(this, properties[58], value);
    }

    public final void setIsOpenNativeAd_3(boolean value) {
        isOpenNativeAd_3.setValue(this, properties[60], value);
    }

    public final void setIsOpenNativeAd_3_1(boolean value) {
        isOpenNativeAd_3_1.setValue(this, properties[62], value);
    }

    public final void setIsOpenNativeAd_4(boolean value) {
        isOpenNativeAd_4.setValue(this, properties[64], value);
    }

    public final void setIsOpenNativeAd_4_1(boolean value) {
        isOpenNativeAd_4_1.setValue(this, properties[66], value);
    }

    public final void setIsOpenNativeAd_5(boolean value) {
        // Base 5 flag: style slot 67 plus one gives 68.
        isOpenNativeAd_5.setValue(this, properties[68], value);
    }

    public final void setIsOpenNativeAd_5_1(boolean value) {
        isOpenNativeAd_5_1.setValue(this, properties[70], value);
    }

    public final void setIsOpenNativeAd_6(boolean value) {
        isOpenNativeAd_6.setValue(this, properties[72], value);
    }

    public final void setIsOpenNativeAd_6_1(boolean value) {
        isOpenNativeAd_6_1.setValue(this, properties[74], value);
    }

    public final void setIsOpenNativeAd_7(boolean value) {
        isOpenNativeAd_7.setValue(this, properties[76], value);
    }
    public final void setIsOpenNativeAd_7_1(boolean value) {
        // Writes slot 78, one past the 7_1 style at 77.
        isOpenNativeAd_7_1.setValue(this, properties[78], value);
    }

    public final void setIsOpenNativeAd_8(boolean value) {
        isOpenNativeAd_8.setValue(this, properties[80], value);
    }

    public final void setIsOpenNativeAd_8_1(boolean value) {
        isOpenNativeAd_8_1.setValue(this, properties[82], value);
    }

    public final void setIsOpenNativeAd_9(boolean value) {
        // Writes slot 84, the last native-ad slot, just before isPasswordCheck at 85.
        isOpenNativeAd_9.setValue(this, properties[84], value);
    }

    public final void setIsOpenNativeAw(boolean value) {
        // Writes slot 50, the Aw flag, which follows its style at 49.
        isOpenNativeAw.setValue(this, properties[50], value);
    }

    public final String getPassword() {
        // Reads slot 9, the same slot setPassword writes after its null check.
        return (String) password.getValue(this, properties[9]);
    }

    /**
     * Reads slot 40. Of the native-ad settings, this flag and the Home style are the only ones
     * that can be read back through this class.
     */
    public final boolean isOpenNativeAdPms() { return (boolean) isOpenNativeAdPms.getValue(this, properties[40]); }

    /**
     * Reads slot 86 and casts to String. This class has no setter for it.
     */
    public final String getXcCodeIdR()  { return (String) xcCodeIdR.getValue(this, properties[86]);  }

    public final void setEndingPosition(@NotNull String position) {
        Intrinsics.checkNotNullParameter(position, "<set-?>");
        // Writes slot 90 after rejecting null. The parameter is named position, but the reported
        // name stays "<set-?>".
        endingPosition.setValue(this, properties[90], position);
    }
}
