/*
 * Gives the news read mark a name of its own. lastReadTime is the very RequestCache.cache object,
 * cast to a holder of Long, so a value set through either name is seen through the other.
 */
package announce

import app.request.RequestCache
import app.state.StateHolder

/**
 * The news read mark for the toolbar's new-notice icon: the highest notice number read (kept in
 * AppPreferences.announceCheckTimestamp). It is the same holder the news list raises
 * (RequestCache.cache), so the icon follows the list.
 */
object AnnounceReadState {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val lastReadTime: StateHolder<Long> = RequestCache.cache as StateHolder<Long>
}
