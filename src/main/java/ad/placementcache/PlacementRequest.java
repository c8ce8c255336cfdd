/*
 * Base type for a placement request, whose subclasses supply the expiry time and the ad type. The
 * constructor rejects a null requestMetadata but does not check adClass.
 */
package ad.placementcache;

import com.yahoo.ads.h0_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlacementRequest {
    public final Class<?> adClass;
    public h0_2 requestMetadata;

    public abstract long getExpiryTime();

    public abstract int getAdType();

    public PlacementRequest(Class<?> adClass, h0_2 requestMetadata) {
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        this.adClass = adClass;
        this.requestMetadata = requestMetadata;
    }
}
