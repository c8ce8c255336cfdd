package androidx.core.location;

import java.util.concurrent.Executor;

/**
 * Runs one of two location callbacks, selected by {@code c}, with {@code d} as target and {@code e} as argument.
 */
public final class h_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public h_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        // Only kind 0 selects the GpsStatusTransport call. Every other value runs
        // LocationListenerTransport.e, which casts e to a String.
        switch (this.c) {
            case 0: {
                LocationManagerCompat.GpsStatusTransport.c((LocationManagerCompat.GpsStatusTransport)this.d, (Executor)this.e);
                return;
            }
        }
        LocationManagerCompat.LocationListenerTransport.e((LocationManagerCompat.LocationListenerTransport)this.d, (String)this.e);
    }
}
