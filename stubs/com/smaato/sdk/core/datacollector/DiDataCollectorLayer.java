// Stand-in for the Smaato SDK's data collector DI layer.
package com.smaato.sdk.core.datacollector;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiDataCollectorLayer {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(app.dispatch2.LifecycleActionConsumer.dataCollectorRegistration);
    }

    public static ModulePart e(DiConstructor dc) {
        return new ModulePart("DiDataCollectorLayer", "e", dc);
    }

    public static ModulePart f(DiConstructor dc) {
        return new ModulePart("DiDataCollectorLayer", "f", dc);
    }

    public static ModulePart g(DiConstructor dc) {
        return new ModulePart("DiDataCollectorLayer", "g", dc);
    }

    public static void h(DiRegistry registry) {
        registry.registerFactory("DiDataCollectorLayer.g", ModulePart.class, ModuleFactory.dataCollectorLayer);
        registry.registerFactory("DiDataCollectorLayer.f", ModulePart.class, ModuleFactory.dataCollectorPrivacyLayer);
        registry.registerFactory("DiDataCollectorLayer.e", ModulePart.class, ModuleClassFactory.dataCollectorLayer);
    }
}
