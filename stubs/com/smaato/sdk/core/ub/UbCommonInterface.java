// Stand-in for the Smaato SDK's unified-bidding DI module.
package com.smaato.sdk.core.ub;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class UbCommonInterface {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(app.dispatch2.ActionConsumer.ubRegistration);
    }

    public static ModulePart a(DiConstructor dc) {
        return new ModulePart("UbCommonInterface", "a", dc);
    }

    public static ModulePart b(DiConstructor dc) {
        return new ModulePart("UbCommonInterface", "b", dc);
    }

    public static void d(DiRegistry registry) {
        registry.registerFactory("UbCommonInterface.b", ModulePart.class, ModuleFactory.ubCommonModule);
        registry.registerFactory("UbCommonInterface.a", ModulePart.class, ModuleClassFactory.ubCommon);
    }
}
