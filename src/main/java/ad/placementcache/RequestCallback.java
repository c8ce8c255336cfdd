/*
 * Bridges a callback-style ad request to a suspended coroutine by resuming its continuation with
 * an AdResult that holds the ad, the error and the finished flag.
 */
package ad.placementcache;

import com.yahoo.ads.YASAds;
import com.yahoo.ads.u;

import kotlinx.coroutines.CancellableContinuation;

public final class RequestCallback implements YASAds.c_2 {
	public final CancellableContinuation continuation;

	public RequestCallback(CancellableContinuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public void a(com.yahoo.ads.f ad, u error, boolean finished) {
		try {
			CancellableContinuation pending = this.continuation;
			// Only an active continuation is resumed; a cancelled or completed one is skipped. Any
			// exception thrown while resuming is caught and passed to logger.d.
			if (pending.isActive()) {
				pending.resumeWith(new UnifiedAdManager.AdResult(ad, error, finished));
			}
		} catch (Exception e) {
			UnifiedAdManager.logger.d("Error calling resume in requestAds, ", e);
		}
	}

}
