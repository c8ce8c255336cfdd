// Stand-in for the Smaato SDK's MVVM DI module.
package com.smaato.sdk.core.mvvm.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class MvvmCommonInterface {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(app.dispatch2.ActionDispatcher.registerMvvmCommon);
    }

    public static ModulePart b(DiConstructor dc) {
        return new ModulePart("MvvmCommonInterface", "b", dc);
    }

    public static ModulePart e(DiConstructor dc) {
        return new ModulePart("MvvmCommonInterface", "e", dc);
    }

    public static void a(DiRegistry registry) {
        registry.registerFactory("MvvmCommonInterface.b", ModulePart.class, ModuleFactory.mvvmCommonModule);
        registry.registerFactory("MvvmCommonInterface.e", ModulePart.class, ModuleClassFactory.mvvmCommon);
    }
}
