// Stand-in for the Smaato SDK's DiConstructor: resolves objects from registries, keeping one
// instance per singleton binding.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public final class DiConstructor {
    private final DiRegistry registry = new DiRegistry();
    private final Map<DiRegistry.Key, Object> singletons = new HashMap<>();

    public static DiConstructor create(DiRegistry... registries) {
        DiConstructor constructor = new DiConstructor();
        for (DiRegistry r : registries) {
            constructor.registry.addFrom(r);
        }
        return constructor;
    }

    public <T> T get(Class<T> type) {
        return get(null, type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name, Class<T> type) {
        DiRegistry.Key key = new DiRegistry.Key(name, type);
        DiRegistry.Binding binding = registry.bindings.get(key);
        if (binding == null) {
            throw new IllegalStateException("No factory registered for " + key);
        }
        if (!binding.singleton) {
            return (T) binding.factory.get(this);
        }
        synchronized (singletons) {
            Object instance = singletons.get(key);
            if (instance == null) {
                instance = binding.factory.get(this);
                singletons.put(key, instance);
            }
            return (T) instance;
        }
    }
}
