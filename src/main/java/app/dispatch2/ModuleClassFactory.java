/*
 * Supplies object factories to a dependency-injection container. Each instance implements
 * ClassFactory, and get switches on the kind fixed at construction to call one static factory
 * method, passing the DiConstructor through and returning what that method builds. Several kinds
 * share one module and differ only in the method they call: CoreModuleInterface five,
 * VideoModuleInterface five, DiPlayerLayer three, and RichMediaLightModuleInterface and DiMacros
 * two each. The 27 static instances cover kinds 0 through 26, one each, and carry no state beyond
 * kind.
 */
package app.dispatch2;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ModuleClassFactory implements ClassFactory {
  public static final ModuleClassFactory browserLayer = new ModuleClassFactory(0);
  public static final ModuleClassFactory dataCollectorLayer = new ModuleClassFactory(1);
  public static final ModuleClassFactory dns = new ModuleClassFactory(2);
  public static final ModuleClassFactory coreService = new ModuleClassFactory(3);
  public static final ModuleClassFactory coreSettings = new ModuleClassFactory(4);
  public static final ModuleClassFactory coreRegistry = new ModuleClassFactory(5);
  public static final ModuleClassFactory corePolicy = new ModuleClassFactory(6);
  public static final ModuleClassFactory coreNetwork = new ModuleClassFactory(7);
  public static final ModuleClassFactory locationAware = new ModuleClassFactory(8);
  public static final ModuleClassFactory mvvmCommon = new ModuleClassFactory(9);
  public static final ModuleClassFactory viewabilityPlugin = new ModuleClassFactory(10);
  public static final ModuleClassFactory ubCommon = new ModuleClassFactory(11);
  public static final ModuleClassFactory violationReporter = new ModuleClassFactory(12);
  public static final ModuleClassFactory iahbModule = new ModuleClassFactory(13);
  public static final ModuleClassFactory interstitialModule = new ModuleClassFactory(14);
  public static final ModuleClassFactory richMediaLight = new ModuleClassFactory(15);
  public static final ModuleClassFactory richMediaLightAlt = new ModuleClassFactory(16);
  public static final ModuleClassFactory videoModule = new ModuleClassFactory(17);
  public static final ModuleClassFactory videoModuleAlt = new ModuleClassFactory(18);
  public static final ModuleClassFactory videoModuleAlt2 = new ModuleClassFactory(19);
  public static final ModuleClassFactory videoModuleAlt3 = new ModuleClassFactory(20);
  public static final ModuleClassFactory videoModuleAlt4 = new ModuleClassFactory(21);
  public static final ModuleClassFactory macros = new ModuleClassFactory(22);
  public static final ModuleClassFactory macrosAlt = new ModuleClassFactory(23);
  public static final ModuleClassFactory playerLayer = new ModuleClassFactory(24);
  public static final ModuleClassFactory playerLayerAlt = new ModuleClassFactory(25);
  public static final ModuleClassFactory playerLayerAlt2 = new ModuleClassFactory(26);

  /**
   * Fixed per instance and never changed, so a given instance always builds from the same factory
   * method.
   */
  public final int kind;

  public ModuleClassFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get(DiConstructor constructor) {
    switch (kind) {
      case 0: return DiBrowserLayer.b(constructor);
      case 1: return DiDataCollectorLayer.e(constructor);
      case 2: return DiDns.d(constructor);
      // Kinds 3 to 7 all draw from CoreModuleInterface through different methods. Swapping two of
      // these numbers changes which object is built without any compile-time error.
      case 3: return CoreModuleInterface.c(constructor);
      case 4: return CoreModuleInterface.i(constructor);
      case 5: return CoreModuleInterface.M(constructor);
      case 6: return CoreModuleInterface.p(constructor);
      case 7: return CoreModuleInterface.I(constructor);
      case 8: return DiLocationAware.b(constructor);
      case 9: return MvvmCommonInterface.e(constructor);
      case 10: return OMViewabilityPlugin.a(constructor);
      case 11: return UbCommonInterface.a(constructor);
      case 12: return DiAdQualityViolationReporterLayer.d(constructor);
      case 13: return IahbModuleInterface.a(constructor);
      case 14: return InterstitialModuleInterface.e(constructor);
      case 15: return RichMediaLightModuleInterface.r(constructor);
      case 16: return RichMediaLightModuleInterface.v(constructor);
      // Kinds 17 to 21 likewise all come from VideoModuleInterface, each through its own method.
      case 17: return VideoModuleInterface.G(constructor);
      case 18: return VideoModuleInterface.k(constructor);
      case 19: return VideoModuleInterface.f(constructor);
      case 20: return VideoModuleInterface.B(constructor);
      case 21: return VideoModuleInterface.j(constructor);
      case 22: return DiMacros.s(constructor);
      case 23: return DiMacros.a(constructor);
      case 24: return DiPlayerLayer.b(constructor);
      case 25: return DiPlayerLayer.j(constructor);
      // Kind 26 and every kind above it land here and build from DiPlayerLayer.c.
      default: return DiPlayerLayer.c(constructor);
    }
  }
}
