// Stand-in for the Smaato SDK's VAST macro DI layer.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiMacros {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(app.dispatch2.LifecycleActionConsumer.macrosRegistration);
    }

    public static ModulePart h(DiConstructor dc) {
        return new ModulePart("DiMacros", "h", dc);
    }

    public static ModulePart g(DiConstructor dc) {
        return new ModulePart("DiMacros", "g", dc);
    }

    public static ModulePart s(DiConstructor dc) {
        return new ModulePart("DiMacros", "s", dc);
    }

    public static ModulePart a(DiConstructor dc) {
        return new ModulePart("DiMacros", "a", dc);
    }

    public static void o(DiRegistry registry) {
        registry.registerFactory("DiMacros.h", ModulePart.class, ModuleFactory.macrosLayer);
        registry.registerFactory("DiMacros.g", ModulePart.class, ModuleFactory.macrosLayerAlt);
        registry.registerFactory("DiMacros.s", ModulePart.class, ModuleClassFactory.macros);
        registry.registerFactory("DiMacros.a", ModulePart.class, ModuleClassFactory.macrosAlt);
    }
}
