// Stand-in for androidx.core:core's LocationManagerCompat (an AAR, not served as a jar); only the
// listener transports that the tree's location runnables (androidx/core/location/f, h_2, i_2) call.
package androidx.core.location;

import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.concurrent.Executor;

/** Location and GNSS-status callbacks delivered on the executor the caller gave. */
public final class LocationManagerCompat {
    private LocationManagerCompat() {
    }

    /** A one-shot current-location request: its consumer gets the location. */
    static final class CancellableLocationListener {
        static void a(Consumer<Location> consumer, Location location) {
            consumer.accept(location);
        }
    }

    /** Hands location updates and provider changes to a LocationListener. */
    static final class LocationListenerTransport {
        /**
         * Calls reach the listener with no check that the transport is still registered; the
         * library's transport drops calls made after unregistering.
         */
        LocationListener listener;

        static void c(LocationListenerTransport transport, List<Location> locations) {
            transport.listener.onLocationChanged(locations);
        }

        static void e(LocationListenerTransport transport, String provider) {
            transport.listener.onProviderDisabled(provider);
        }

        static void f(LocationListenerTransport transport, Location location) {
            transport.listener.onLocationChanged(location);
        }
    }

    /** GNSS status before Android R: reports the start of the status stream while registered. */
    static final class PreRGnssStatusTransport {
        /**
         * The callback here is the framework's GnssStatus.Callback; the library's transports hold
         * a GnssStatusCompat.Callback.
         */
        GnssStatus.Callback callback;
        volatile Executor executor;

        static void a(PreRGnssStatusTransport transport, Executor executor) {
            if (transport.executor == executor) transport.callback.onStarted();
        }
    }

    /** GPS status on old releases: reports start and stop while registered on that executor. */
    static final class GpsStatusTransport {
        GnssStatus.Callback callback;
        volatile Executor executor;

        static void c(GpsStatusTransport transport, Executor executor) {
            if (transport.executor == executor) transport.callback.onStarted();
        }

        static void d(GpsStatusTransport transport, Executor executor) {
            if (transport.executor == executor) transport.callback.onStopped();
        }
    }
}
