/*
 * Keeps one AppSettings instance whose typed values are read and written through ConfigProperty
 * delegates made by createProperty. Each accessor pairs one delegate with the KProperty at a fixed
 * index of properties. The static initializer builds that array first, then the instance, then
 * every delegate with its Kotlin class, Gson type and a value argument. Numeric getters receive a
 * Number and unbox it, while string getters cast directly.
 */
package app.settings2;

import android.annotation.SuppressLint;
import android.support.v4.media.g_2;

import kotlin.jvm.internal.Reflection;

import java.util.Locale;

import kotlin.reflect.KProperty;

import prefs.BaseSettings;
import com.google.gson.reflect.TypeToken;

import prefdelegate.ConfigProperty;

/**
 * Locale.getDefault() is read once while the class initializes and passed into the locale
 * delegate, which is the pattern the ConstantLocale lint check reports. The suppression accepts
 * that a later change of the device locale does not alter that creation argument.
 */
@SuppressLint("ConstantLocale")
public final class AppSettings extends BaseSettings {

    /**
     * Reads slot 22, appVersionCode. Like every numeric getter it goes through Number, so any
     * boxed numeric value the delegate returns converts; a returned Integer 7 yields 7.
     */
    public final int getAppVersionCode() {
        return ((Number) appVersionCode.getValue(this, properties[22])).intValue();
    }

    /**
     * Reads through properties[4]. countryCode and countryCodeReal (index 21) are separate
     * delegates with separate KProperty entries.
     */
    public final String getCountryCode() {
        return (String) countryCode.getValue(this, properties[4]);
    }

    /**
     * Passes the string straight to the delegate, with no null or format check here.
     */
    public final void setCountryCode(String str) {
        countryCode.setValue(this, properties[4], str);
    }

    public final String getCountryCodeReal() {
        return (String) countryCodeReal.getValue(this, properties[21]);
    }

    /**
     * Index 10. heightPixels, widthPixels (11) and navigationBarHeight (9) are adjacent entries,
     * so reordering the array would shift all three.
     */
    public final int getHeightPixels() {
        return ((Number) heightPixels.getValue(this, properties[10])).intValue();
    }

    /**
     * Unboxes with longValue, matching the Long type and the 0L value argument used when
     * installTimestamp is created.
     */
    public final long getInstallTimestamp() {
        return ((Number) installTimestamp.getValue(this, properties[12])).longValue();
    }

    /**
     * The primitive long is autoboxed to Long before it reaches setValue. Index 12 must stay the
     * installTimestamp entry so that reads and writes agree.
     */
    public final void setInstallTimestamp(long timestamp) {
        installTimestamp.setValue(this, properties[12], timestamp);
    }

    /**
     * Index 26 belongs to the home counter and 28 to the sub counter; swapping them would cross
     * the two interstitial counts.
     */
    public final int getInterstitialHomeClickCnt() {
        return ((Number) interstitialHomeClickCnt.getValue(this, properties[26])).intValue();
    }

    public final int getInterstitialSubClickCnt() {
        return ((Number) interstitialSubClickCnt.getValue(this, properties[28])).intValue();
    }

    /**
     * Index 0 is the one entry built directly with MutablePropertyReference1Impl rather than
     * through g_2.i. Its value argument is the text of Locale.getDefault() at class load, a string
     * such as en_US.
     */
    public final String getLocale() {
        return (String) locale.getValue(this, properties[0]);
    }

    public final String getMultilingualLangCode() {
        return (String) multilingualLangCode.getValue(this, properties[1]);
    }

    public final int getNavigationBarHeight() {
        return ((Number) navigationBarHeight.getValue(this, properties[9])).intValue();
    }

    public final String getPushKey() {
        return (String) pushKey.getValue(this, properties[14]);
    }

    /**
     * reviewCount (16) and reviewTimestamp (15) are independent delegates, so updating the count
     * leaves the timestamp as it was.
     */
    public final int getReviewCount() {
        return ((Number) reviewCount.getValue(this, properties[16])).intValue();
    }

    /**
     * Read with longValue; this delegate is created with 1L rather than 0L as its value argument.
     */
    public final long getReviewTimestamp() {
        return ((Number) reviewTimestamp.getValue(this, properties[15])).longValue();
    }

    public final int getWidthPixels() {
        return ((Number) widthPixels.getValue(this, properties[11])).intValue();
    }

    /**
     * Autoboxes the int and writes through the same index 11 that getWidthPixels reads.
     */
    public final void setWidthPixels(int pixels) {
        widthPixels.setValue(this, properties[11], pixels);
    }

    /**
     * zoneOffSet is the only integer delegate created with 100 as its value argument; the others
     * use 0, 1 or 2.
     */
    public final int getZoneOffSet() {
        return ((Number) zoneOffSet.getValue(this, properties[13])).intValue();
    }

    public final void setAdId(String str) {
        adId.setValue(this, properties[19], str);
    }

    public final void setAnalyticsSignCheck(String str) {
        analyticsSignCheck.setValue(this, properties[23], str);
    }

    public final String getAnalyticsSignCheck() {
        return (String) analyticsSignCheck.getValue(this, properties[23]);
    }

    public final void setCountryCodeReal(String str) {
        countryCodeReal.setValue(this, properties[21], str);
    }

    /**
     * The boolean is autoboxed. isGdpr is created with Boolean.FALSE, and its KProperty entry
     * names the getter isGdpr()Z rather than a get-prefixed one.
     */
    public final void setIsGdpr(boolean gdpr) {
        isGdpr.setValue(this, properties[6], gdpr);
    }

    /**
     * Writes the isLimitAdTrackingEnabled delegate at index 20, whose value argument is
     * Boolean.FALSE.
     */
    public final void setLimitAdTrackingEnabled(boolean enabled) {
        isLimitAdTrackingEnabled.setValue(this, properties[20], enabled);
    }

    public final void setNavigationBarHeight(int height) {
        navigationBarHeight.setValue(this, properties[9], height);
    }

    public final void setPoolId(String str) {
        poolId.setValue(this, properties[24], str);
    }

    public final void setPushKey(String str) {
        pushKey.setValue(this, properties[14], str);
    }

    /**
     * Index 25 is the home cycle, created with 2 as its value argument, while the sub cycle at 27
     * uses 1.
     */
    public final void setInterstitialHomeCycle(int cycle) {
        interstitialHomeCycle.setValue(this, properties[25], cycle);
    }

    public final void setInterstitialSubCycle(int cycle) {
        interstitialSubCycle.setValue(this, properties[27], cycle);
    }

    /** Every how many sub pages an interstitial is shown (0: never). */
    public final int getInterstitialSubCycle() {
        return ((Number) interstitialSubCycle.getValue(this, properties[27])).intValue();
    }

    /**
     * Counter writes replace the value outright, so a caller that wants an increment must read the
     * count first and write count + 1.
     */
    public final void setInterstitialSubClickCnt(int count) {
        interstitialSubClickCnt.setValue(this, properties[28], count);
    }

    public final void setReviewCount(int count) {
        reviewCount.setValue(this, properties[16], count);
    }

    public final void setReviewTimestamp(long timestamp) {
        reviewTimestamp.setValue(this, properties[15], timestamp);
    }

    /**
     * Index 8 is titlebarHeight, one slot before navigationBarHeight at 9.
     */
    public final void setTitlebarHeight(int height) {
        titlebarHeight.setValue(this, properties[8], height);
    }

    /**
     * Holds one KProperty per delegate, 29 entries at indices 0 to 28. Every accessor hard-codes
     * its index, so inserting or removing an entry anywhere but the end moves every later accessor
     * onto the wrong property.
     */
    public static final KProperty<Object>[] properties;

    /**
     * The single instance handed to every createProperty call. It is assigned before the
     * delegates, which are still null while its constructor runs, so nothing reached from that
     * constructor may call these accessors.
     */
    public static final AppSettings instance;

    /**
     * Each delegate is shared through a static field but is read and written with a receiver and a
     * KProperty, following the Kotlin delegate convention of getValue(thisRef, property) and
     * setValue(thisRef, property, value).
     */
    public static final ConfigProperty locale;
    public static final ConfigProperty multilingualLangCode;
    public static final ConfigProperty lang;
    public static final ConfigProperty languageVersion;
    public static final ConfigProperty countryCode;
    public static final ConfigProperty languageCode;
    public static final ConfigProperty isGdpr;
    public static final ConfigProperty IABTCF_TCString;
    public static final ConfigProperty titlebarHeight;
    public static final ConfigProperty navigationBarHeight;
    public static final ConfigProperty heightPixels;
    public static final ConfigProperty widthPixels;
    public static final ConfigProperty installTimestamp;
    public static final ConfigProperty zoneOffSet;
    public static final ConfigProperty pushKey;
    public static final ConfigProperty reviewTimestamp;
    public static final ConfigProperty reviewCount;
    public static final ConfigProperty ipAddress;
    public static final ConfigProperty userAgent;
    public static final ConfigProperty adId;
    public static final ConfigProperty isLimitAdTrackingEnabled;
    public static final ConfigProperty countryCodeReal;
    public static final ConfigProperty appVersionCode;
    public static final ConfigProperty analyticsSignCheck;
    public static final ConfigProperty poolId;
    public static final ConfigProperty interstitialHomeCycle;
    public static final ConfigProperty interstitialHomeClickCnt;
    public static final ConfigProperty interstitialSubCycle;
    public static final ConfigProperty interstitialSubClickCnt;


    static {
        // Property references, indexed in the same order the delegates are read and written below.
        properties = new KProperty[]{
                Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings.class,
                        "locale", "getLocale()Ljava/lang/String;", 0)),
                g_2.i(AppSettings.class, "multilingualLangCode", "getMultilingualLangCode()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "lang", "getLang()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "languageVersion", "getLanguageVersion()I"),
                g_2.i(AppSettings.class, "countryCode", "getCountryCode()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "languageCode", "getLanguageCode()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "isGdpr", "isGdpr()Z"),
                g_2.i(AppSettings.class, "IABTCF_TCString", "getIABTCF_TCString()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "titlebarHeight", "getTitlebarHeight()I"),
                g_2.i(AppSettings.class, "navigationBarHeight", "getNavigationBarHeight()I"),
                g_2.i(AppSettings.class, "heightPixels", "getHeightPixels()I"),
                g_2.i(AppSettings.class, "widthPixels", "getWidthPixels()I"),
                g_2.i(AppSettings.class, "installTimestamp", "getInstallTimestamp()J"),
                g_2.i(AppSettings.class, "zoneOffSet", "getZoneOffSet()I"),
                g_2.i(AppSettings.class, "pushKey", "getPushKey()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "reviewTimestamp", "getReviewTimestamp()J"),
                g_2.i(AppSettings.class, "reviewCount", "getReviewCount()I"),
                g_2.i(AppSettings.class, "ipAddress", "getIpAddress()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "userAgent", "getUserAgent()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "adId", "getAdId()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "isLimitAdTrackingEnabled", "isLimitAdTrackingEnabled()Z"),
                g_2.i(AppSettings.class, "countryCodeReal", "getCountryCodeReal()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "appVersionCode", "getAppVersionCode()I"),
                g_2.i(AppSettings.class, "analyticsSignCheck", "getAnalyticsSignCheck()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "poolId", "getPoolId()Ljava/lang/String;"),
                g_2.i(AppSettings.class, "interstitialHomeCycle", "getInterstitialHomeCycle()I"),
                g_2.i(AppSettings.class, "interstitialHomeClickCnt", "getInterstitialHomeClickCnt()I"),
                g_2.i(AppSettings.class, "interstitialSubCycle", "getInterstitialSubCycle()I"),
                g_2.i(AppSettings.class, "interstitialSubClickCnt", "getInterstitialSubClickCnt()I")
        };

        // Must come after properties and before the first createProperty, since every delegate
        // below receives this instance.
        instance = new AppSettings();

        // The Kotlin class and the Gson Type from an anonymous TypeToken subclass describe the
        // same value type; for a plain class such as String, the captured Type is that class
        // itself.
        locale = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                Locale.getDefault().toString(),
                null);
        multilingualLangCode = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "",
                null);
        lang = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "aa",
                null);
        languageVersion = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        countryCode = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "AA",
                null);
        languageCode = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "AA",
                null);
        isGdpr = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Boolean.class),
                new TypeToken<Boolean>() {}.getType(),
                Boolean.FALSE,
                null);
        // The only creation whose last argument is a string rather than null, and it matches the
        // field name IABTCF_TCString exactly.
        IABTCF_TCString = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "",
                "IABTCF_TCString");
        titlebarHeight = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        navigationBarHeight = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        heightPixels = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        widthPixels = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        // Long delegates take 0L or 1L literals so the value argument is a Long, matching
        // Reflection.getOrCreateKotlinClass(Long.class); a plain 0 would box to Integer.
        installTimestamp = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Long.class),
                new TypeToken<Long>() {}.getType(),
                0L,
                null);
        zoneOffSet = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                100,
                null);
        // pushKey gets "N" where adId, poolId, ipAddress and userAgent get an empty string.
        pushKey = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "N",
                null);
        // reviewTimestamp is given 1L, while installTimestamp uses 0L.
        reviewTimestamp = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Long.class),
                new TypeToken<Long>() {}.getType(),
                1L,
                null);
        reviewCount = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        ipAddress = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "",
                null);
        userAgent = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "",
                null);
        adId = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "",
                null);
        isLimitAdTrackingEnabled = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Boolean.class),
                new TypeToken<Boolean>() {}.getType(),
                Boolean.FALSE,
                null);
        // countryCodeReal shares the "AA" value argument with countryCode and languageCode but is
        // a distinct delegate at index 21.
        countryCodeReal = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "AA",
                null);
        appVersionCode = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        analyticsSignCheck = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "",
                null);
        poolId = createProperty(instance,
                Reflection.getOrCreateKotlinClass(String.class),
                new TypeToken<String>() {}.getType(),
                "",
                null);
        interstitialHomeCycle = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                2,
                null);
        interstitialHomeClickCnt = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);
        interstitialSubCycle = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                1,
                null);
        // The last delegate, at index 28. A new setting needs a field created here, a KProperty
        // appended at index 29, and that same index in its accessors.
        interstitialSubClickCnt = createProperty(instance,
                Reflection.getOrCreateKotlinClass(Integer.class),
                new TypeToken<Integer>() {}.getType(),
                0,
                null);

    }
}
