/*
 * Builds a placement request for InterstitialAd2, deriving its metadata from the caller's metadata
 * and writing the type "interstitial" and the given id into the placement map. Expiry and request
 * timeout are read from configuration under the interstitial placement domain, defaulting to
 * 3600000 and 30000.
 */
package interstitial;

import ad.placementcache.PlacementRequest;

import com.yahoo.ads.YASAds;
import com.yahoo.ads.b0_2;
import com.yahoo.ads.h0_2;
import com.yahoo.ads.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InterstitialPlacement extends PlacementRequest {
    public InterstitialPlacement(String placementId, h0_2 metadata) {
        super(InterstitialAd2.class, resolveMetadata(placementId, metadata));
    }

    /**
     * With a non-null id, returns a new h0_2 built from fields of the input, or from mostly empty
     * fields when metadata is null; with a null id it only logs and returns the input as is.
     */
    private static h0_2 resolveMetadata(String placementId, h0_2 metadata) {
        h0_2 yahooMetadata;
        if (metadata == null) {
            // Reading a YASAds field makes sure the SDK class is initialized.
            b0_2 sdkLogger = YASAds.a;
            yahooMetadata = null;
        } else {
            yahooMetadata = metadata;
        }

        // A null id skips every step below, so the caller's metadata, possibly null, goes to the
        // superclass untouched.
        if (placementId == null) {
            logger.l("Placement id cannot be null");
        } else {
            // Extra metadata merged into the copied maps; these start out empty.
            Map supportedMediationMetadata = new HashMap();
            Map networkMetadata = new HashMap();
            Map extraPlacementMetadata = new HashMap();
            Map yahooGlobalMetadata = null;
            Map mediationMetadata = null;
            Map yahooPlacementMetadata = null;
            Map networkMetadata2 = null;
            Map yahooGlobalMetadata2 = null;
            List supportedMediationAdapters = null;

            // Fields a to d pass through h0_2.b_2.a and field e is put into a new ArrayList;
            // without metadata every one of them stays null.
            if (yahooMetadata != null) {
                yahooGlobalMetadata = h0_2.b_2.a(yahooMetadata.a);
                mediationMetadata = h0_2.b_2.a(yahooMetadata.b);
                yahooPlacementMetadata = h0_2.b_2.a(yahooMetadata.c);
                networkMetadata2 = h0_2.b_2.a(yahooMetadata.d);
                supportedMediationAdapters = yahooMetadata.e == null ? null : new ArrayList(yahooMetadata.e);
            }

            // The placement map has to exist because type and id are written into it
            // unconditionally, replacing any type or id the caller supplied.
            if (yahooPlacementMetadata == null) {
                yahooPlacementMetadata = new HashMap();
            }

            yahooPlacementMetadata.put("type", "interstitial");
            yahooPlacementMetadata.put("id", placementId);
            if (!supportedMediationMetadata.isEmpty()) {
                if (yahooGlobalMetadata == null) {
                    yahooGlobalMetadata = new HashMap();
                }

                yahooGlobalMetadata.putAll(supportedMediationMetadata);
            }

            if (!extraPlacementMetadata.isEmpty()) {
                yahooPlacementMetadata.putAll(extraPlacementMetadata);
            }

            if (!networkMetadata.isEmpty()) {
                if (mediationMetadata == null) {
                    mediationMetadata = new HashMap();
                }

                mediationMetadata.putAll(networkMetadata);
            }

            yahooMetadata = new h0_2(yahooGlobalMetadata, mediationMetadata, yahooPlacementMetadata, networkMetadata2, supportedMediationAdapters, yahooGlobalMetadata2);
        }

        return yahooMetadata;
    }

    @Override
    public final long getExpiryTime() {
        // Zero is returned when the configured duration is zero or negative; at time T the default
        // 3600000 yields T plus one hour, while a configured 0 yields 0.
        long expiryTime = 0L;
        int expirationDuration = l_2.d("com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", 3600000);
        if (expirationDuration > 0) {
            expiryTime = System.currentTimeMillis() + expirationDuration;
        }

        return expiryTime;
    }

    @Override
    public final int getAdType() {
        // Despite the method name, the value returned is the interstitialAdRequestTimeout setting,
        // 30000 when unset.
        return l_2.d("com.yahoo.ads.interstitialplacement", "interstitialAdRequestTimeout", 30000);
    }

    public static final b0_2 logger = new b0_2(InterstitialPlacement.class.getSimpleName());
}
