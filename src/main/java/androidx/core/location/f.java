package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs one of several location callbacks, selected by {@code c}, with {@code d} as target and {@code e} as argument.
 */
public final class f implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The argument order is target, argument, kind, while the fields store them as d, e, c.
     */
    public f(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 falls through to the PreRGnssStatusTransport call, so d and e
        // must then hold that transport and an Executor.
        switch (this.c) {
            case 0: {
                LocationManagerCompat.CancellableLocationListener.a((Consumer)this.d, (Location)this.e);
                return;
            }
            case 1: {
                LocationManagerCompat.LocationListenerTransport.c((LocationManagerCompat.LocationListenerTransport)this.d, (List)this.e);
                return;
            }
        }
        LocationManagerCompat.PreRGnssStatusTransport.a((LocationManagerCompat.PreRGnssStatusTransport)this.d, (Executor)this.e);
    }
}
