// Stand-in for the Smaato SDK's in-app header bidding DI module.
package com.smaato.sdk.iahb;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class IahbModuleInterface {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(IahbModuleInterface::register);
    }

    public static ModulePart a(DiConstructor dc) {
        return new ModulePart("IahbModuleInterface", "a", dc);
    }

    public static ModulePart c(DiConstructor dc) {
        return new ModulePart("IahbModuleInterface", "c", dc);
    }

    public static void register(DiRegistry registry) {
        registry.registerFactory("IahbModuleInterface.c", ModulePart.class, ModuleFactory.iahbModule);
        registry.registerFactory("IahbModuleInterface.a", ModulePart.class, ModuleClassFactory.iahbModule);
    }
}
