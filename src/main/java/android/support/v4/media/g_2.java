/*
 * Three unrelated static helpers. c appends three strings to a builder and returns its whole text.
 * h null-checks source under the given name and returns a new counter at 0. i builds a Kotlin
 * mutable property reference for owner, name and signature through Reflection.
 */
package android.support.v4.media;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;

/** The app's outlined helpers (R8): property references, retry counters, string building. */
public final class g_2 {

    private g_2() {
    }

    /** The string of three parts appended to the builder. */
    public static String c(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // Text already in the builder comes first: a builder holding "a", given "b", "c" and "d",
        // returns "abcd".
        return builder.toString();
    }

    /** Checks the retry source and starts its attempt counter at 0. */
    public static AtomicInteger h(Object source, String name) {
        Intrinsics.checkNotNullParameter(source, name);
        return new AtomicInteger();
    }

    /** The reference to a settings property, as a delegate is given it. */
    @SuppressWarnings("rawtypes")
    public static KMutableProperty1 i(Class<?> owner, String name, String signature) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, 0));
    }
}
