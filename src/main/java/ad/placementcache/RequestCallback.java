package ad.placementcache;

import com.yahoo.ads.YASAds;
import com.yahoo.ads.u;

import xj.k_2;

/**
 * Bridges an ad callback into a suspended continuation.
 */
public final class RequestCallback implements YASAds.c_2 {
	public final k_2 continuation;

	public RequestCallback(k_2 continuation) {
		this.continuation = continuation;
	}

	@Override
	public void a(com.yahoo.ads.f ad, u error, boolean finished) {
		try {
			k_2 pending = this.continuation;
			// A cancelled or already resumed continuation is skipped, since resuming it again
			// would throw.
			if (pending.isActive()) {
				pending.resumeWith(new AdCacheManager.RequestResult(ad, error, finished));
			}
		} catch (Exception e) {
			AdCacheManager manager = AdCacheManager.INSTANCE;
			AdCacheManager.logger.d("Error calling resume in requestAds, ", e);
		}
	}

}
