// Stand-in for the Smaato SDK's Whatever: the value of a signal that carries nothing.
package com.smaato.sdk.core.util;

public enum Whatever {
    INSTANCE
}
