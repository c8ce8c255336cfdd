// Stand-in for the Smaato SDK's Open Measurement DI layer: binds each viewability plugin by name.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.List;

import ad.listeners.SwitchConsumer;

public final class DiOMLayer {
    private DiOMLayer() {
    }

    public static DiRegistry createRegistry(List<ViewabilityPlugin> plugins) {
        return DiRegistry.of(registry -> {
            SwitchConsumer bind = new SwitchConsumer(registry, 6);
            for (ViewabilityPlugin plugin : plugins) {
                bind.accept(plugin);
            }
        });
    }

    public static void b(DiRegistry registry, ViewabilityPlugin plugin) {
        registry.registerFactory(plugin.getName(), ViewabilityPlugin.class, dc -> plugin);
    }
}
