// Stand-in for the Smaato SDK's location DI layer.
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiLocationAware {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(app.dispatch2.ViewActionConsumer.locationRegistration);
    }

    public static ModulePart b(DiConstructor dc) {
        return new ModulePart("DiLocationAware", "b", dc);
    }

    public static void d(DiRegistry registry) {
        registry.registerFactory("DiLocationAware.b", ModulePart.class, ModuleClassFactory.locationAware);
    }
}
