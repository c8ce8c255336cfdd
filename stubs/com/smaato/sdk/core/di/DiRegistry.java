// Stand-in for the Smaato SDK's DiRegistry: binds (name, class) keys to factories, plain or
// singleton.
package com.smaato.sdk.core.di;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class DiRegistry {
    static final class Key {
        final String name;
        final Class<?> type;

        Key(String name, Class<?> type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && Objects.equals(name, ((Key) o).name) && type.equals(((Key) o).type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type);
        }

        @Override
        public String toString() {
            return name == null ? type.getName() : name + ":" + type.getName();
        }
    }

    static final class Binding {
        final ClassFactory<?> factory;
        final boolean singleton;

        Binding(ClassFactory<?> factory, boolean singleton) {
            this.factory = factory;
            this.singleton = singleton;
        }
    }

    final Map<Key, Binding> bindings = new LinkedHashMap<>();

    /** A registry filled by the given registration code. */
    public static DiRegistry of(Consumer<DiRegistry> registration) {
        DiRegistry registry = new DiRegistry();
        registration.accept(registry);
        return registry;
    }

    private void bind(String name, Class<?> type, ClassFactory<?> factory, boolean singleton) {
        Key key = new Key(name, type);
        if (bindings.containsKey(key)) {
            throw new IllegalStateException("There is already a factory registered for " + key);
        }
        bindings.put(key, new Binding(factory, singleton));
    }

    public <T> void registerFactory(Class<T> type, ClassFactory<? extends T> factory) {
        bind(null, type, factory, false);
    }

    public <T> void registerFactory(String name, Class<T> type, ClassFactory<? extends T> factory) {
        bind(name, type, factory, false);
    }

    public <T> void registerSingletonFactory(Class<T> type, ClassFactory<? extends T> factory) {
        bind(null, type, factory, true);
    }

    /** Adds every binding of the other registry to this one. */
    public void addFrom(DiRegistry other) {
        for (Map.Entry<Key, Binding> e : other.bindings.entrySet()) {
            bind(e.getKey().name, e.getKey().type, e.getValue().factory, e.getValue().singleton);
        }
    }
}
