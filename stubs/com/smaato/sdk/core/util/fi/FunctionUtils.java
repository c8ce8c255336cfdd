// Stand-in for the Smaato SDK's FunctionUtils: the empty consumer's body (a).
package com.smaato.sdk.core.util.fi;

public final class FunctionUtils {
    private FunctionUtils() {
    }

    /** The empty consumer: takes a value and does nothing with it. */
    public static void a(Object ignored) {
    }
}
