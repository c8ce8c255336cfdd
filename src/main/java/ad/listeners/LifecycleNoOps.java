/*
 * Six static methods share the signature of an observer plus a lifecycle, and each has an empty
 * body, so any of them can be passed where such a callback is expected and calling it changes
 * nothing.
 */
package ad.listeners;

import com.smaato.sdk.core.lifecycle.Lifecycle;

public final class LifecycleNoOps {
    public static void onLifecycleNoOp1(final Lifecycle.Observer observer, final Lifecycle lifecycle) {
    }
    
    public static void onLifecycleNoOp2(final Lifecycle.Observer observer, final Lifecycle lifecycle) {
    }
    
    public static void onLifecycleNoOp3(final Lifecycle.Observer observer, final Lifecycle lifecycle) {
    }
    
    public static void onLifecycleNoOp4(final Lifecycle.Observer observer, final Lifecycle lifecycle) {
    }
    
    public static void onLifecycleNoOp5(final Lifecycle.Observer observer, final Lifecycle lifecycle) {
    }
    
    public static void onLifecycleNoOp6(final Lifecycle.Observer observer, final Lifecycle lifecycle) {
    }
}
