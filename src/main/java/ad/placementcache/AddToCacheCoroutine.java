/*
 * Coroutine body that appends an ad to the shared ad cache under its ad space id. create copies
 * the captured ad space id, ad and request into a fresh instance bound to the given completion.
 * invoke builds that instance and runs it. invokeSuspend then does the work in one step with no
 * suspension point. The cache is UnifiedAdManager.adCache, a concurrent map from ad space id to a
 * copy-on-write list of entries.
 */
package ad.placementcache;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yahoo.ads.placementcache.UnifiedAdManager$addToCache$2", f = "UnifiedAdManager.kt", l = {}, m = "invokeSuspend")
public final class AddToCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final com.yahoo.ads.f $ad;
    public final String $adSpaceId;
    public final PlacementRequest $request;

    public AddToCacheCoroutine(String adSpaceId, com.yahoo.ads.f ad, PlacementRequest request, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$adSpaceId = adSpaceId;
        this.$ad = ad;
        this.$request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AddToCacheCoroutine(this.$adSpaceId, this.$ad, this.$request, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AddToCacheCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed result carries a failure, it is rethrown here before the cache is
        // touched.
        ResultKt.throwOnFailure(obj);
        UnifiedAdManager.logger.a("addToCache");
        ConcurrentHashMap<String, CopyOnWriteArrayList<UnifiedAdManager.CacheEntry>> concurrentHashMap = UnifiedAdManager.adCache;
        CopyOnWriteArrayList<UnifiedAdManager.CacheEntry> copyOnWriteArrayList = concurrentHashMap.get(this.$adSpaceId);
        // An ad space seen for the first time gets an empty list, stored in the map before the
        // entry is added.
        if (copyOnWriteArrayList == null) {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            concurrentHashMap.put(this.$adSpaceId, copyOnWriteArrayList);
        }
        // The expiry time is read from the request at this moment. add on a CopyOnWriteArrayList
        // always returns true, and that becomes the coroutine's result.
        return copyOnWriteArrayList.add(new UnifiedAdManager.CacheEntry(this.$ad, this.$request.getExpiryTime()));
    }
}
