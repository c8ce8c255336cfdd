// Stand-in for the Smaato SDK's ad quality violation reporter DI layer.
package com.smaato.sdk.core.violationreporter;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiAdQualityViolationReporterLayer {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(DiAdQualityViolationReporterLayer::register);
    }

    public static ModulePart c(DiConstructor dc) {
        return new ModulePart("DiAdQualityViolationReporterLayer", "c", dc);
    }

    public static ModulePart d(DiConstructor dc) {
        return new ModulePart("DiAdQualityViolationReporterLayer", "d", dc);
    }

    public static void register(DiRegistry registry) {
        registry.registerFactory("DiAdQualityViolationReporterLayer.c", ModulePart.class, ModuleFactory.adQualityViolationLayer);
        registry.registerFactory("DiAdQualityViolationReporterLayer.d", ModulePart.class, ModuleClassFactory.violationReporter);
    }
}
