package text

import android.content.Context
import android.content.res.Resources

/**
 * Looks up the app's texts: the string resource in the language of [activity] (any Context), or
 * the given fallback when it is missing or the resource is absent or empty.
 */
object StringResolver {
    @JvmStatic
    fun resolve(activity: Context?, stringResource: Int, fallback: String): String {
        if (activity == null) {
            return fallback
        }
        val text = try {
            activity.getString(stringResource)
        } catch (e: Resources.NotFoundException) {
            null
        }
        return if (text.isNullOrEmpty()) fallback else text
    }
}
