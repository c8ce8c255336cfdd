// Stand-in for the Smaato SDK's DNS DI layer.
package com.smaato.sdk.core.dns;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class DiDns {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(DiDns::register);
    }

    public static ModulePart d(DiConstructor dc) {
        return new ModulePart("DiDns", "d", dc);
    }

    public static void register(DiRegistry registry) {
        registry.registerFactory("DiDns.d", ModulePart.class, ModuleClassFactory.dns);
    }
}
