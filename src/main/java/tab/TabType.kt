/*
 * Links the main screen's pager positions to its bottom-bar items; sparseArray finds the tab for a
 * pager position.
 */
package tab

import android.util.SparseArray
import com.ixsalor.z7.R

/**
 * The main screen's pages: `no` is the ViewPager2 position and `resMenu` the id of the matching
 * item in menu_main_bnv.
 */
enum class TabType(val no: Int, val resMenu: Int) {
    Home(0, R.id.bnvHome),
    XCash(1, R.id.bnvXCash),
    Menu(2, R.id.bnvMenu);

    companion object {
        @JvmField
        val sparseArray = SparseArray<TabType>().apply { values().forEach { put(it.no, it) } }
    }
}
