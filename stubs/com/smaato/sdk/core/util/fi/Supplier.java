// Stand-in for the Smaato SDK's functional interface com.smaato.sdk.core.util.fi.Supplier.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
