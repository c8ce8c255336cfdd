// Stand-in for the Smaato SDK's Open Measurement viewability plugin and its DI bindings.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class OMViewabilityPlugin implements ViewabilityPlugin {
    @Override
    public String getName() {
        return "OMID";
    }

    public DiRegistry diRegistry() {
        return DiRegistry.of(app.consumer.ActionConsumer.OM_VIEWABILITY_SETUP);
    }

    public static ModulePart a(DiConstructor dc) {
        return new ModulePart("OMViewabilityPlugin", "a", dc);
    }

    public static ModulePart b(DiConstructor dc) {
        return new ModulePart("OMViewabilityPlugin", "b", dc);
    }

    public static void d(DiRegistry registry) {
        registry.registerFactory("OMViewabilityPlugin.b", ModulePart.class, ModuleFactory.openMeasurementPlugin);
        registry.registerFactory("OMViewabilityPlugin.a", ModulePart.class, ModuleClassFactory.viewabilityPlugin);
    }
}
