// Stand-in for the Smaato SDK's rich media DI module.
package com.smaato.sdk.richmedia.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class RichMediaLightModuleInterface {
    public DiRegistry moduleDiRegistry() {
        return DiRegistry.of(registry -> {
            new app.dispatch.DispatchConsumer(this, 12).accept(registry);
            app.dispatch2.ActionConsumer.richMediaCallback.accept(registry);
            app.dispatch2.ActionConsumer.richMediaRegistration.accept(registry);
        });
    }

    public static ModulePart t(DiConstructor dc) {
        return new ModulePart("RichMediaLightModuleInterface", "t", dc);
    }

    public static ModulePart d(DiConstructor dc) {
        return new ModulePart("RichMediaLightModuleInterface", "d", dc);
    }

    public static ModulePart e(DiConstructor dc) {
        return new ModulePart("RichMediaLightModuleInterface", "e", dc);
    }

    public static ModulePart r(DiConstructor dc) {
        return new ModulePart("RichMediaLightModuleInterface", "r", dc);
    }

    public static ModulePart v(DiConstructor dc) {
        return new ModulePart("RichMediaLightModuleInterface", "v", dc);
    }

    public static void a(RichMediaLightModuleInterface module, DiRegistry registry) {
        registry.registerFactory("RichMediaLightModuleInterface.t", ModulePart.class, ModuleFactory.richMediaLightModule);
    }

    public static void b(DiRegistry registry) {
        registry.registerFactory("RichMediaLightModuleInterface.d", ModulePart.class, ModuleFactory.richMediaLightUtilsModule);
        registry.registerFactory("RichMediaLightModuleInterface.e", ModulePart.class, ModuleFactory.richMediaLightMraidModule);
    }

    public static void l(DiRegistry registry) {
        registry.registerFactory("RichMediaLightModuleInterface.r", ModulePart.class, ModuleClassFactory.richMediaLight);
        registry.registerFactory("RichMediaLightModuleInterface.v", ModulePart.class, ModuleClassFactory.richMediaLightAlt);
    }
}
