// Stand-in for the Smaato SDK's video DI module.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class VideoModuleInterface {
    public DiRegistry moduleDiRegistry() {
        return DiRegistry.of(registry -> {
            new app.dispatch.MultiActionConsumer(this, 15).accept(registry);
            new app.dispatch.DispatchConsumer(this, 20).accept(registry);
            app.consumer.ActionConsumer.VIDEO_MODULE_SETUP.accept(registry);
            app.dispatch2.LifecycleActionConsumer.videoRegistration.accept(registry);
            app.dispatch2.ActionDispatcher.setupVideoModuleO.accept(registry);
            app.dispatch2.ActionDispatcher.setupVideoModuleY.accept(registry);
            app.dispatch2.ActionDispatcher.setupVideoModuleQ.accept(registry);
        });
    }

    public static ModulePart S(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "S", dc);
    }

    public static ModulePart d(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "d", dc);
    }

    public static ModulePart v(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "v", dc);
    }

    public static ModulePart b(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "b", dc);
    }

    public static ModulePart P(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "P", dc);
    }

    public static ModulePart G(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "G", dc);
    }

    public static ModulePart k(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "k", dc);
    }

    public static ModulePart f(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "f", dc);
    }

    public static ModulePart B(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "B", dc);
    }

    public static ModulePart j(DiConstructor dc) {
        return new ModulePart("VideoModuleInterface", "j", dc);
    }

    public static void C(VideoModuleInterface module, DiRegistry registry) {
        registry.registerFactory("VideoModuleInterface.S", ModulePart.class, ModuleFactory.videoModule);
        registry.registerFactory("VideoModuleInterface.d", ModulePart.class, ModuleFactory.videoVastModule);
    }

    public static void u(VideoModuleInterface module, DiRegistry registry) {
        registry.registerFactory("VideoModuleInterface.v", ModulePart.class, ModuleFactory.videoPlayerModule);
        registry.registerFactory("VideoModuleInterface.b", ModulePart.class, ModuleFactory.videoFrameworkModule);
    }

    public static void H(DiRegistry registry) {
        registry.registerFactory("VideoModuleInterface.P", ModulePart.class, ModuleFactory.videoFrameworkModuleAlt);
    }

    public static void N(DiRegistry registry) {
        registry.registerFactory("VideoModuleInterface.G", ModulePart.class, ModuleClassFactory.videoModule);
    }

    public static void O(DiRegistry registry) {
        registry.registerFactory("VideoModuleInterface.k", ModulePart.class, ModuleClassFactory.videoModuleAlt);
    }

    public static void y(DiRegistry registry) {
        registry.registerFactory("VideoModuleInterface.f", ModulePart.class, ModuleClassFactory.videoModuleAlt2);
    }

    public static void q(DiRegistry registry) {
        registry.registerFactory("VideoModuleInterface.B", ModulePart.class, ModuleClassFactory.videoModuleAlt3);
        registry.registerFactory("VideoModuleInterface.j", ModulePart.class, ModuleClassFactory.videoModuleAlt4);
    }
}
