package ad.placementcache;

import ah.i_2;

import com.yahoo.ads.b0_2;
import com.yahoo.ads.u;

import java.util.HashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.m2_2;

/**
 * Coroutine body that records one finished ad for a request and completes it when nothing is
 * pending.
 */
@ah.e_2(c = "com.yahoo.ads.placementcache.UnifiedAdManager$completeRequest$2", f = "UnifiedAdManager.kt", l = {}, m = "invokeSuspend")
public final class CompleteRequestCoroutine extends i_2 implements Function2 {
    public final com.yahoo.ads.f $ad;
    public final u $error;
    public final UUID $requestId;

    public CompleteRequestCoroutine(UUID requestId, com.yahoo.ads.f ad, u error, yg.c_2 completion) {
        super(2, completion);
        this.$requestId = requestId;
        this.$ad = ad;
        this.$error = error;
    }

    @Override
    public final yg.c_2<Unit> create(Object obj, yg.c_2<?> completion) {
        hh.i_2.f(completion, "completion");
        return (yg.c_2<Unit>) (yg.c_2) new CompleteRequestCoroutine(this.$requestId, this.$ad, this.$error, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CompleteRequestCoroutine) (Object) create(obj, (yg.c_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zg.a_2 suspended = zg.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed value.
        m2_2.w(obj);
        AdCacheManager manager = AdCacheManager.INSTANCE;
        b0_2 logger = AdCacheManager.logger;
        logger.a("completeRequest");
        // Plain HashMap, so this body relies on being run where no other access races with it.
        HashMap<UUID, AdCacheManager.ActiveRequest> hashMap = AdCacheManager.activeRequests;
        AdCacheManager.ActiveRequest activeRequest = hashMap.get(this.$requestId);
        if (activeRequest != null) {
            com.yahoo.ads.f ad = this.$ad;
            // A null ad means no ad to remove, only a completion check.
            if (ad != null) {
                activeRequest.pendingAds.remove(ad);
            }
            // Completion needs both the fetch finished and all pending ads settled; otherwise the
            // request stays registered.
            if (activeRequest.pendingAds.isEmpty() && activeRequest.fetchDone) {
                u errorValue = this.$error;
                // The error is reported only if no ad was delivered; with at least one ad,
                // completion reports null even when an error exists.
                if (errorValue != null && activeRequest.adCount == 0) {
                    activeRequest.onComplete.invoke(errorValue);
                } else {
                    activeRequest.onComplete.invoke(null);
                }
                // Removed after completion so onComplete runs once per request.
                hashMap.remove(this.$requestId);
            }
        } else {
            logger.a(android.support.v4.media.e_2.f("Could not find an active ad request job for id = ").append(this.$requestId).toString());
        }
        return Unit.a;
    }
}
