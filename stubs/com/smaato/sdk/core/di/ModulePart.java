// Stand-in for the internal services that the Smaato SDK's module layers bind in the DI
// container (nothing in the app reads them): each records its module, its name and the container
// that built it.
package com.smaato.sdk.core.di;

public final class ModulePart {
    public final String module;
    public final String name;

    public ModulePart(String module, String name, DiConstructor container) {
        this.module = module;
        this.name = name;
    }

    @Override
    public String toString() {
        return module + "." + name;
    }
}
