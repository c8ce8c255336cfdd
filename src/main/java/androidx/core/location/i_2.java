package androidx.core.location;

import android.location.Location;

import java.util.concurrent.Executor;

/**
 * Runs one of two location callbacks, selected by {@code c}, with {@code d} as target and {@code e} as argument.
 */
public final class i_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public i_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        // Only kind 0 selects the GpsStatusTransport call. Any other kind runs
        // LocationListenerTransport.f, so e must then hold a Location, not an Executor.
        switch (this.c) {
            case 0: {
                LocationManagerCompat.GpsStatusTransport.d((LocationManagerCompat.GpsStatusTransport)this.d, (Executor)this.e);
                return;
            }
        }
        LocationManagerCompat.LocationListenerTransport.f((LocationManagerCompat.LocationListenerTransport)this.d, (Location)this.e);
    }
}
