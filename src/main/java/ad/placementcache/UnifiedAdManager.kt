/*
 * Keeps per-placement request settings and a per-placement cache of loaded ad sessions, and runs
 * fetches that request an ad, load its assets, cache it and then complete. fetchAds registers an
 * AdRequest on a single-thread dispatcher. fetchAd then waits on IO for the request callback and
 * hands the result back to the dispatcher. There handleAdRequestResult records the session, and
 * loadAd waits for the asset load before addToCache and completeRequest run on the dispatcher. A
 * config must be stored with putPlacementConfig before fetchAds, or the fetch ends with an error.
 * popAd takes cached sessions oldest first, discarding expired ones.
 */
package ad.placementcache

import android.content.Context
import com.yahoo.ads.YASAds
import com.yahoo.ads.b0_2
import com.yahoo.ads.b_2
import com.yahoo.ads.f
import com.yahoo.ads.u
import fk.LoadAssetsCallback
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

object UnifiedAdManager {
    const val defaultFlag = 0

    /**
     * One fetch in flight; requestId is the key under which it sits in pendingRequests until its
     * result is handled.
     */
    class AdRequest(val placementId: String, @JvmField val onComplete: (u?) -> Unit) {

        val requestId: UUID = UUID.randomUUID()

        @JvmField
        var loadedCount = 0
        @JvmField
        var canceled = false

        @JvmField
        val adSessions = CopyOnWriteArraySet<f>()
    }

    /**
     * Writes the expiration time into adSession.h, the field popAd compares against the current
     * time.
     */
    class CacheEntry(val adSession: f, expirationTime: Long) {

        init {
            adSession.h = expirationTime
        }
    }

    class AdResult(val adSession: f?, val error: u?, val canceled: Boolean)

    /**
     * Placement id to a list used first-in, first-out: popAd removes from index 0.
     */
    @JvmField val adCache = ConcurrentHashMap<String, CopyOnWriteArrayList<CacheEntry>>()
    /**
     * One thread, so work sent to this dispatcher runs one step at a time and in order.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    @JvmField val logger = b0_2(UnifiedAdManager::class.java.simpleName)
    private val tag = UnifiedAdManager::class.java.simpleName
    /**
     * Written in fetchAds and read in handleAdRequestResult, both on the dispatcher thread.
     */
    @JvmField val pendingRequests = HashMap<UUID, AdRequest>()
    private val placementConfigs = ConcurrentHashMap<String, PlacementRequest>()

    /**
     * A blank id gives null, which fetchAd treats as a missing config.
     */
    fun getPlacementConfig(placementId: String): PlacementRequest? {
        return if (placementId.isBlank()) {
            null
        } else {
            placementConfigs[placementId]
        }
    }

    /**
     * Replaces any config already stored for the id; false only for a blank id.
     */
    fun putPlacementConfig(placementId: String, placementConfig: PlacementRequest): Boolean {
        return if (placementId.isBlank()) {
            false
        } else {
            placementConfigs[placementId] = placementConfig
            true
        }
    }

    /**
     * Returns at once; the request is registered on the dispatcher before the IO work starts, so
     * the lookup in handleAdRequestResult can find it.
     */
    fun fetchAds(context: Context, placementId: String, onComplete: (u?) -> Unit) {
        CoroutineScope(dispatcher).launch {

            val request = AdRequest(placementId, onComplete)
            pendingRequests[request.requestId] = request

            withContext(Dispatchers.IO) {
                fetchAd(request, context)
            }
        }
    }

    private suspend fun fetchAd(request: AdRequest, context: Context) {
        val placementConfig = getPlacementConfig(request.placementId)
        if (placementConfig == null) {
            logger.c("No placement configuration found for id = ${request.placementId}")

            // The callback is given an error with code -1 and runs on the dispatcher thread.
            CoroutineScope(dispatcher).launch {
                request.onComplete(
                    u(tag, "No placement configuration found for id = ${request.placementId}", -1)
                )
            }
            return
        }

        // Suspends until RequestCallback resumes the continuation; cancellation becomes a canceled
        // AdResult with code -2 instead of propagating.
        val adResult = try {
            suspendCancellableCoroutine<AdResult> { continuation ->
                YASAds.j(
                    context,
                    placementConfig.adClass,
                    placementConfig.requestMetadata,
                    RequestCallback(continuation)
                )
            }
        } catch (e: CancellationException) {
            AdResult(
                null,
                u(tag, "Ad request was canceled", -2),
                true
            )
        }

        withContext(dispatcher) {
            handleAdRequestResult(request.requestId, adResult, context, placementConfig)
        }
    }

    private suspend fun handleAdRequestResult(requestId: UUID, adResult: AdResult, context: Context, placementConfig: PlacementRequest) {
        logger.a("handleAdRequestResult")

        // An unknown id ends the handling without calling any callback.
        val request = pendingRequests[requestId]
        if (request == null) {
            logger.a("Could not find an active ad request job for id = $requestId")
            return
        }
        if (!request.canceled) {
            request.canceled = adResult.canceled
        }

        val adSession = adResult.adSession
        // On failure, onComplete is called only if the request has no session yet and the result
        // was canceled; any other failure returns without completing.
        if (adSession == null || adResult.error != null) {
            if (request.adSessions.isEmpty()) {
                if (adResult.canceled) {
                    withContext(dispatcher) {
                        completeRequest(requestId, null, adResult.error)
                    }
                }
            }
            return
        }

        request.adSessions.add(adSession)

        // With no loader in adSession.i, the request completes at once with a code -1 error and
        // the session is not cached.
        val adLoader = adSession.i
        if (adLoader != null) {
            withContext(Dispatchers.IO) {
                loadAd(context, adLoader, placementConfig, request, adSession)
            }
        } else {
            logger.a("No ad loader found for ad session, request id = $requestId")
            completeRequest(requestId, adSession, u(tag, "No ad loader found for ad session", -1))
        }
    }

    private suspend fun loadAd(context: Context, loader: b_2, placementConfig: PlacementRequest, request: AdRequest, adSession: f) {
        logger.a("Loading assets for ad")
        // A null result means the assets loaded; cancellation becomes an error with code -2.
        val error = try { suspendCancellableCoroutine<u?> { continuation ->
            loader.j(context, placementConfig.getAdType(), LoadAssetsCallback(continuation))
        } } catch (e: CancellationException) {
            u(tag, "Load assets canceled", -2)
        }
        logger.a("load ad complete")

        // Only a successful load is cached, but completeRequest runs in both cases with the error
        // or null.
        if (error == null) {
            request.loadedCount++
            val placementId = request.placementId
            withContext(dispatcher) {
                addToCache(placementId, adSession, placementConfig)
            }
        }
        withContext(dispatcher) {
            completeRequest(request.requestId, adSession, error)
        }
    }

    // The cache list and the request table are changed by these coroutine bodies, on the
    // dispatcher thread only.
    private suspend fun addToCache(placementId: String, adSession: f, placementConfig: PlacementRequest) =
        withContext(dispatcher, AddToCacheCoroutine(placementId, adSession, placementConfig, null) as suspend CoroutineScope.() -> Any?)

    private suspend fun completeRequest(requestId: UUID, adSession: f?, error: u?) =
        withContext(dispatcher, CompleteRequestCoroutine(requestId, adSession, error, null) as suspend CoroutineScope.() -> Any?)

    /**
     * Not run on the dispatcher; it works on the concurrent map and copy-on-write list directly.
     */
    fun popAd(placementId: String): f? {
        val sessions = adCache[placementId]
        var adSession: f? = null
        if (sessions != null) {
            // Removes head entries until a valid one is found. For example, with [expired, valid,
            // valid] it drops two entries, returns the second and leaves one.
            while (!sessions.isEmpty() && adSession == null) {
                val entry = sessions.removeAt(0)
                if (entry != null) {
                    // An expiration time of 0 means the ad never expires.
                    val isValid = entry.adSession.h == 0L ||
                            System.currentTimeMillis() < entry.adSession.h
                    if (isValid) {
                        adSession = entry.adSession
                    } else {
                        logger.a("Ad in cache expired for placementId: $placementId")
                    }
                }
            }

            // Drops the placement key once its list is drained, so later calls find no list.
            if (sessions.isEmpty()) {
                adCache.remove(placementId)
            }
        }
        if (adSession == null) {
            logger.g("No ads in cache for placementId: $placementId")
        }
        return adSession
    }
}
