// Stand-in for the Smaato SDK's banner DI module.
package com.smaato.sdk.banner.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class BannerModuleInterface {
    public DiRegistry moduleDiRegistry() {
        return DiRegistry.of(new app.wiring.ActionConsumer(this, 0));
    }

    public static ModulePart d(DiConstructor dc) {
        return new ModulePart("BannerModuleInterface", "d", dc);
    }

    public static void a(BannerModuleInterface module, DiRegistry registry) {
        registry.registerFactory("BannerModuleInterface.d", ModulePart.class, ModuleFactory.bannerModule);
    }
}
