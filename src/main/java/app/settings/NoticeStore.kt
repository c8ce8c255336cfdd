/*
 * Opens the preferences afresh on each access, through App.instance, and writes a popup's answer
 * time under a prefixed key.
 */
package app.settings

import android.content.SharedPreferences
import com.ixsalor.z7.App

/**
 * When each home notice popup was last answered with "do not show for a while": the time (epoch
 * ms) is kept per notice number under "_noticePopupTimestamp_<no>" in the app's notice
 * preferences; HomeFragment shows a popup again once mainNoticeWatchDaysTerm days have passed.
 */
object NoticeStore {
    private const val KEY_PREFIX = "_noticePopupTimestamp_"

    @JvmStatic
    val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences("notice_popup", android.content.Context.MODE_PRIVATE)

    @JvmStatic
    fun putTimestamp(key: String, timestamp: Long) {
        // For key "3" this writes "_noticePopupTimestamp_3"; apply updates memory at once and
        // saves to disk in the background.
        prefs.edit().putLong(KEY_PREFIX + key, timestamp).apply()
    }
}
