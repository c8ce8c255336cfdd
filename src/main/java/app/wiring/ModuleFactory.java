/*
 * Supplies the dependency-injection framework with ClassFactory objects, one per SDK module or
 * layer. Each builds its object by calling a fixed static factory method with the DiConstructor it
 * is given. A single class covers all of them: the int index chosen at construction selects the
 * branch of get, and the named constants pre-build one instance for each index from 0 to 28.
 * Instances carry no state besides the index, so one constant can serve every request.
 */
package app.wiring;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ModuleFactory implements ClassFactory {

    /**
     * Constant order mirrors the switch: the number in each constructor call is the case it runs.
     * For example, coreStorageModule passes 8, so get returns CoreModuleInterface.K(di).
     */
    public static final ModuleFactory bannerModule = new ModuleFactory(0);
    public static final ModuleFactory browserLayer = new ModuleFactory(1);
    public static final ModuleFactory dataCollectorLayer = new ModuleFactory(2);
    public static final ModuleFactory dataCollectorPrivacyLayer = new ModuleFactory(3);
    public static final ModuleFactory coreModule = new ModuleFactory(4);
    public static final ModuleFactory coreUtilsModule = new ModuleFactory(5);
    public static final ModuleFactory coreLifecycleModule = new ModuleFactory(6);
    public static final ModuleFactory coreNetworkModule = new ModuleFactory(7);
    public static final ModuleFactory coreStorageModule = new ModuleFactory(8);
    public static final ModuleFactory coreConfigModule = new ModuleFactory(9);
    public static final ModuleFactory mvvmCommonModule = new ModuleFactory(10);
    public static final ModuleFactory openMeasurementPlugin = new ModuleFactory(11);
    public static final ModuleFactory ubCommonModule = new ModuleFactory(12);
    public static final ModuleFactory adQualityViolationLayer = new ModuleFactory(13);
    public static final ModuleFactory iahbModule = new ModuleFactory(14);
    public static final ModuleFactory interstitialModule = new ModuleFactory(15);
    public static final ModuleFactory rewardedAdsModule = new ModuleFactory(16);
    public static final ModuleFactory richMediaLightModule = new ModuleFactory(17);
    public static final ModuleFactory richMediaLightUtilsModule = new ModuleFactory(18);
    public static final ModuleFactory richMediaLightMraidModule = new ModuleFactory(19);
    public static final ModuleFactory videoModule = new ModuleFactory(20);
    public static final ModuleFactory videoVastModule = new ModuleFactory(21);
    public static final ModuleFactory videoPlayerModule = new ModuleFactory(22);
    public static final ModuleFactory videoFrameworkModule = new ModuleFactory(23);
    /**
     * Each Alt constant differs from its neighbour only in index, so it reaches a different static
     * method of the same class; 24 calls VideoModuleInterface.P while 23 calls b.
     */
    public static final ModuleFactory videoFrameworkModuleAlt = new ModuleFactory(24);
    public static final ModuleFactory macrosLayer = new ModuleFactory(25);
    public static final ModuleFactory macrosLayerAlt = new ModuleFactory(26);
    public static final ModuleFactory videoPlayerLayer = new ModuleFactory(27);
    public static final ModuleFactory videoPlayerLayerAlt = new ModuleFactory(28);

    /**
     * Fixed at construction and never changed, it alone decides what get builds.
     */
    public final int index;

    /**
     * Any int is accepted, and values outside 0 to 27 all behave like index 28 because the switch
     * sends them to its default branch.
     */
    public ModuleFactory(int index) {
        this.index = index;
    }

    // Each index selects the SDK factory method this instance delegates to.
    @Override
    public final Object get(DiConstructor di) {
        // Nothing is cached here; each call runs the static method again, so whether repeated
        // calls return the same object depends on that method and the DI container.
        switch (index) {
            case  0: return BannerModuleInterface.d(di);
            case  1: return DiBrowserLayer.a(di);
            case  2: return DiDataCollectorLayer.g(di);
            case  3: return DiDataCollectorLayer.f(di);
            // Indices 4 to 9 all come from CoreModuleInterface, each through a different static
            // method.
            case  4: return CoreModuleInterface.n(di);
            case  5: return CoreModuleInterface.k(di);
            case  6: return CoreModuleInterface.w(di);
            case  7: return CoreModuleInterface.r(di);
            case  8: return CoreModuleInterface.K(di);
            case  9: return CoreModuleInterface.D(di);
            case 10: return MvvmCommonInterface.b(di);
            case 11: return OMViewabilityPlugin.b(di);
            case 12: return UbCommonInterface.b(di);
            case 13: return DiAdQualityViolationReporterLayer.c(di);
            case 14: return IahbModuleInterface.c(di);
            case 15: return InterstitialModuleInterface.b(di);
            case 16: return RewardedAdsModuleInterface.e(di);
            case 17: return RichMediaLightModuleInterface.t(di);
            case 18: return RichMediaLightModuleInterface.d(di);
            case 19: return RichMediaLightModuleInterface.e(di);
            // Indices 20 to 24 draw on five separate VideoModuleInterface methods.
            case 20: return VideoModuleInterface.S(di);
            case 21: return VideoModuleInterface.d(di);
            case 22: return VideoModuleInterface.v(di);
            case 23: return VideoModuleInterface.b(di);
            case 24: return VideoModuleInterface.P(di);
            case 25: return DiMacros.h(di);
            case 26: return DiMacros.g(di);
            case 27: return DiPlayerLayer.A(di);
            // Index 28 and every out-of-range index land here, so a mistyped index builds the
            // DiPlayerLayer.m object instead of failing.
            default: return DiPlayerLayer.m(di);
        }
    }
}
