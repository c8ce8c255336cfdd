// Stand-in for androidx.core:core's Consumer (an AAR, not served as a jar).
package androidx.core.util;

/** Takes one value. */
public interface Consumer<T> {
    void accept(T t);
}
