// Stand-in for the Smaato SDK's functional interface com.smaato.sdk.core.util.fi.Predicate.
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T t);
}
