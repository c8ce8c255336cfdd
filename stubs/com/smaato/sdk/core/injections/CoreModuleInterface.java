// Stand-in for the Smaato SDK's core DI module: its internal service factories and their registration.
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class CoreModuleInterface {
    public DiRegistry moduleDiRegistry() {
        return DiRegistry.of(new app.norrelia.AdEventConsumer(this, 2));
    }

    public static ModulePart c(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "c", dc);
    }

    public static ModulePart i(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "i", dc);
    }

    public static ModulePart M(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "M", dc);
    }

    public static ModulePart p(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "p", dc);
    }

    public static ModulePart I(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "I", dc);
    }

    public static ModulePart n(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "n", dc);
    }

    public static ModulePart k(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "k", dc);
    }

    public static ModulePart w(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "w", dc);
    }

    public static ModulePart r(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "r", dc);
    }

    public static ModulePart K(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "K", dc);
    }

    public static ModulePart D(DiConstructor dc) {
        return new ModulePart("CoreModuleInterface", "D", dc);
    }

    public static void F(CoreModuleInterface module, DiRegistry registry) {
        registry.registerFactory("CoreModuleInterface.n", ModulePart.class, ModuleFactory.coreModule);
        registry.registerFactory("CoreModuleInterface.k", ModulePart.class, ModuleFactory.coreUtilsModule);
        registry.registerFactory("CoreModuleInterface.w", ModulePart.class, ModuleFactory.coreLifecycleModule);
        registry.registerFactory("CoreModuleInterface.r", ModulePart.class, ModuleFactory.coreNetworkModule);
        registry.registerFactory("CoreModuleInterface.K", ModulePart.class, ModuleFactory.coreStorageModule);
        registry.registerFactory("CoreModuleInterface.D", ModulePart.class, ModuleFactory.coreConfigModule);
        registry.registerFactory("CoreModuleInterface.c", ModulePart.class, ModuleClassFactory.coreService);
        registry.registerFactory("CoreModuleInterface.i", ModulePart.class, ModuleClassFactory.coreSettings);
        registry.registerFactory("CoreModuleInterface.M", ModulePart.class, ModuleClassFactory.coreRegistry);
        registry.registerFactory("CoreModuleInterface.p", ModulePart.class, ModuleClassFactory.corePolicy);
        registry.registerFactory("CoreModuleInterface.I", ModulePart.class, ModuleClassFactory.coreNetwork);
    }
}
