// Stand-in for the Smaato SDK's interstitial DI module.
package com.smaato.sdk.interstitial.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class InterstitialModuleInterface {
    public DiRegistry moduleDiRegistry() {
        return DiRegistry.of(new app.norrelia.AdEventConsumer(this, 9));
    }

    public static ModulePart b(DiConstructor dc) {
        return new ModulePart("InterstitialModuleInterface", "b", dc);
    }

    public static ModulePart e(DiConstructor dc) {
        return new ModulePart("InterstitialModuleInterface", "e", dc);
    }

    public static void a(InterstitialModuleInterface module, DiRegistry registry) {
        registry.registerFactory("InterstitialModuleInterface.b", ModulePart.class, ModuleFactory.interstitialModule);
        registry.registerFactory("InterstitialModuleInterface.e", ModulePart.class, ModuleClassFactory.interstitialModule);
    }
}
