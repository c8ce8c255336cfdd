// Stand-in for the Smaato SDK's rewarded ads DI module.
package com.smaato.sdk.rewarded.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.di.ModulePart;

import app.dispatch2.ModuleClassFactory;
import app.wiring.ModuleFactory;

public final class RewardedAdsModuleInterface {
    public static DiRegistry createRegistry() {
        return DiRegistry.of(RewardedAdsModuleInterface::register);
    }

    public static ModulePart e(DiConstructor dc) {
        return new ModulePart("RewardedAdsModuleInterface", "e", dc);
    }

    public static void register(DiRegistry registry) {
        registry.registerFactory("RewardedAdsModuleInterface.e", ModulePart.class, ModuleFactory.rewardedAdsModule);
    }
}
