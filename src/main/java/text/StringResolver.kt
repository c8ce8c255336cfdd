package text

import android.content.Context
import android.content.res.Resources

/**
 * Looks up the app's texts: the string resource in the context's language, or the given fallback
 * when the context is missing or the resource is absent or empty.
 */
object StringResolver {
    @JvmStatic
    fun resolve(context: Context?, resId: Int, fallback: String): String {
        if (context == null) {
            return fallback
        }
        val text = try {
            context.getString(resId)
        } catch (e: Resources.NotFoundException) {
            null
        }
        return if (text.isNullOrEmpty()) fallback else text
    }
}
