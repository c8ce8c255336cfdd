// Stand-in for the Smaato SDK's functional interface com.smaato.sdk.core.util.fi.NullableFunction.
package com.smaato.sdk.core.util.fi;

public interface NullableFunction<T, R> {
    R apply(T t);
}
