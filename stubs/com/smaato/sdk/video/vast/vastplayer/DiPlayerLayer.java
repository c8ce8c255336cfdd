// Stand-in for the Smaato SDK's VAST player DI layer.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiPlayerLayer {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(registry -> {
            app.consumer.ActionConsumer.DI_PLAYER_SETUP.accept(registry);
            app.dispatch2.ActionDispatcher.setupPlayerLayerE.accept(registry);
            app.dispatch2.ActionDispatcher.setupPlayerLayerY.accept(registry);
            app.dispatch2.LifecycleActionConsumer.playerRegistration.accept(registry);
            app.dispatch2.ViewActionConsumer.playerRegistration.accept(registry);
        });
    }

    public static ModulePart A(DiConstructor dc) {
        return new ModulePart("DiPlayerLayer", "A", dc);
    }

    public static ModulePart m(DiConstructor dc) {
        return new ModulePart("DiPlayerLayer", "m", dc);
    }

    public static ModulePart b(DiConstructor dc) {
        return new ModulePart("DiPlayerLayer", "b", dc);
    }

    public static ModulePart j(DiConstructor dc) {
        return new ModulePart("DiPlayerLayer", "j", dc);
    }

    public static ModulePart c(DiConstructor dc) {
        return new ModulePart("DiPlayerLayer", "c", dc);
    }

    public static void w(DiRegistry registry) {
        registry.registerFactory("DiPlayerLayer.A", ModulePart.class, ModuleFactory.videoPlayerLayer);
    }

    public static void e(DiRegistry registry) {
        registry.registerFactory("DiPlayerLayer.m", ModulePart.class, ModuleFactory.videoPlayerLayerAlt);
    }

    public static void y(DiRegistry registry) {
        registry.registerFactory("DiPlayerLayer.b", ModulePart.class, ModuleClassFactory.playerLayer);
    }

    public static void g(DiRegistry registry) {
        registry.registerFactory("DiPlayerLayer.j", ModulePart.class, ModuleClassFactory.playerLayerAlt);
    }

    public static void l(DiRegistry registry) {
        registry.registerFactory("DiPlayerLayer.c", ModulePart.class, ModuleClassFactory.playerLayerAlt2);
    }
}
