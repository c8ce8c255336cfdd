// Stand-in for the Smaato SDK's native ad DI module.
package com.smaato.sdk.nativead.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class NativeModuleInterface {
    public DiRegistry moduleDiRegistry() {
        return DiRegistry.of(new app.wiring.ActionConsumer(this, 6));
    }

    public static ModulePart renderer(DiConstructor dc) {
        return new ModulePart("NativeModuleInterface", "renderer", dc);
    }

    public static void e(NativeModuleInterface module, DiRegistry registry) {
        registry.registerFactory("NativeModuleInterface.renderer", ModulePart.class, NativeModuleInterface::renderer);
    }
}
