// Stand-in for the Smaato SDK's Lifecycle: a set of observers told of create, start, resume,
// pause, stop and destroy. Observer callbacks left out by an observer do nothing.
package com.smaato.sdk.core.lifecycle;

import ad.listeners.LifecycleNoOps;

public abstract class Lifecycle {
    public interface Observer {
        default void onCreate(Lifecycle lifecycle) {
            LifecycleNoOps.onLifecycleNoOp1(this, lifecycle);
        }

        default void onStart(Lifecycle lifecycle) {
            LifecycleNoOps.onLifecycleNoOp2(this, lifecycle);
        }

        default void onResume(Lifecycle lifecycle) {
            LifecycleNoOps.onLifecycleNoOp3(this, lifecycle);
        }

        default void onPause(Lifecycle lifecycle) {
            LifecycleNoOps.onLifecycleNoOp4(this, lifecycle);
        }

        default void onStop(Lifecycle lifecycle) {
            LifecycleNoOps.onLifecycleNoOp5(this, lifecycle);
        }

        default void onDestroy(Lifecycle lifecycle) {
            LifecycleNoOps.onLifecycleNoOp6(this, lifecycle);
        }
    }
}
