package ads

/** The ad cache BootReceiver refreshes: the placement cache (also read as AdCache.getAd = popAd). */
typealias AdCache = ad.placementcache.UnifiedAdManager
