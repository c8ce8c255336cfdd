package ad.placementcache;

import ah.i_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.m2_2;

/**
 * Coroutine body that appends an ad to the cache list for its ad space.
 */
@ah.e_2(c = "com.yahoo.ads.placementcache.UnifiedAdManager$addToCache$2", f = "UnifiedAdManager.kt", l = {}, m = "invokeSuspend")
public final class AddToCacheCoroutine extends i_2 implements Function2 {
    public final com.yahoo.ads.f $ad;
    public final String $adSpaceId;
    public final PlacementRequest $request;

    public AddToCacheCoroutine(String adSpaceId, com.yahoo.ads.f ad, PlacementRequest request, yg.c_2 completion) {
        // Arity 2 matches the invoke(scope, continuation) signature.
        super(2, completion);
        this.$adSpaceId = adSpaceId;
        this.$ad = ad;
        this.$request = request;
    }

    @Override
    public final yg.c_2<Unit> create(Object obj, yg.c_2<?> completion) {
        hh.i_2.f(completion, "completion");
        return (yg.c_2<Unit>) (yg.c_2) new AddToCacheCoroutine(this.$adSpaceId, this.$ad, this.$request, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AddToCacheCoroutine) (Object) create(obj, (yg.c_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zg.a_2 suspended = zg.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any cache change.
        m2_2.w(obj);
        AdCacheManager manager = AdCacheManager.INSTANCE;
        AdCacheManager.logger.a("addToCache");
        ConcurrentHashMap<String, CopyOnWriteArrayList<AdCacheManager.CacheEntry>> concurrentHashMap = AdCacheManager.adCache;
        CopyOnWriteArrayList<AdCacheManager.CacheEntry> copyOnWriteArrayList = concurrentHashMap.get(this.$adSpaceId);
        // Check-then-put is not atomic; two concurrent adds for a new ad space id could each
        // create a list and one would replace the other, losing its entry.
        if (copyOnWriteArrayList == null) {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            concurrentHashMap.put(this.$adSpaceId, copyOnWriteArrayList);
        }
        // The expiry comes from the request at add time; the result is the list's add outcome,
        // which is always true.
        return copyOnWriteArrayList.add(new AdCacheManager.CacheEntry(this.$ad, this.$request.getExpiryTime()));
    }
}
