/*
 * Finds the display string for a UI text in order: a text stored by LanguageCache under the
 * resource's entry name, then the app's string resource, then the caller's fallback.
 */
package text

import android.content.Context
import android.content.res.Resources
import cache.LanguageCache

/**
 * Looks up the app's texts: the stored language's text under the resource's name (LanguageCache),
 * else the string resource in the language of [activity] (any Context), or the given fallback when
 * it is missing or the resource is absent or empty.
 */
object StringResolver {
    @JvmStatic
    fun resolve(activity: Context?, stringResource: Int, fallback: String): String {
        if (activity == null) {
            return fallback
        }
        val stored = try {
            // A bad id makes getResourceEntryName throw, which skips the stored lookup and moves
            // on to the next step.
            LanguageCache.text(activity.resources.getResourceEntryName(stringResource))
        } catch (e: Resources.NotFoundException) {
            null
        }
        if (stored != null) {
            return stored
        }
        val text = try {
            activity.getString(stringResource)
        } catch (e: Resources.NotFoundException) {
            null
        }
        // An empty resource string also falls back.
        return if (text.isNullOrEmpty()) fallback else text
    }
}
