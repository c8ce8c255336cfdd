/*
 * Coroutine body that records the end of one ad load inside a pending request and, once the
 * request is done, reports its outcome. create and invoke copy the captured request id, ad and
 * error into a fresh instance and run it. invokeSuspend finds the request in
 * UnifiedAdManager.pendingRequests by id. A request stays in that map until its ad session
 * collection is empty and its canceled flag is set.
 */
package ad.placementcache;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.yahoo.ads.b0_2;
import com.yahoo.ads.u;

import java.util.HashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yahoo.ads.placementcache.UnifiedAdManager$completeRequest$2", f = "UnifiedAdManager.kt", l = {}, m = "invokeSuspend")
public final class CompleteRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final com.yahoo.ads.f $ad;
    public final u $error;
    public final UUID $requestId;

    public CompleteRequestCoroutine(UUID requestId, com.yahoo.ads.f ad, u error, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$requestId = requestId;
        this.$ad = ad;
        this.$error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new CompleteRequestCoroutine(this.$requestId, this.$ad, this.$error, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CompleteRequestCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        b0_2 logger = UnifiedAdManager.logger;
        logger.a("completeRequest");
        HashMap<UUID, UnifiedAdManager.AdRequest> hashMap = UnifiedAdManager.pendingRequests;
        UnifiedAdManager.AdRequest activeRequest = hashMap.get(this.$requestId);
        if (activeRequest != null) {
            com.yahoo.ads.f ad = this.$ad;
            // A null ad removes nothing, but the completion check below still runs.
            if (ad != null) {
                activeRequest.adSessions.remove(ad);
            }
            if (activeRequest.adSessions.isEmpty() && activeRequest.canceled) {
                u errorValue = this.$error;
                // The error is reported only when no ad was loaded. With loadedCount 0 and a
                // non-null error, onComplete gets the error; with loadedCount 2 it gets null even
                // though the error is set.
                if (errorValue != null && activeRequest.loadedCount == 0) {
                    activeRequest.onComplete.invoke(errorValue);
                } else {
                    activeRequest.onComplete.invoke(null);
                }
                // Removal happens after onComplete runs, so a later call with this id finds
                // nothing and takes the else branch.
                hashMap.remove(this.$requestId);
            }
        } else {
            // An unknown id, including one already completed and removed, only leads to a message
            // containing the id being passed to logger.a.
            logger.a(android.support.v4.media.e_2.f("Could not find an active ad request job for id = ").append(this.$requestId).toString());
        }
        return Unit.INSTANCE;
    }
}
