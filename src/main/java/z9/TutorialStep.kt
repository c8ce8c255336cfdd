/*
 * Ties each tutorial page position to its text and image resources. sparseArray finds a step from
 * a pager position and returns null for any position past the four defined.
 */
package z9

import android.util.SparseArray
import com.ixsalor.z7.R

/**
 * The tutorial's four pages: `no` is the page position in the tutorial pager, `textId` the
 * explanation shown on it and `imageId` its picture.
 */
enum class TutorialStep(val no: Int, val textId: Int, val imageId: Int) {
    First(0, R.string.tutorial_step_1, R.drawable.img_tutorial_1),
    Second(1, R.string.tutorial_step_2, R.drawable.img_tutorial_2),
    Third(2, R.string.tutorial_step_3, R.drawable.img_tutorial_3),
    Forth(3, R.string.tutorial_step_4, R.drawable.img_tutorial_4);

    companion object {
        @JvmField
        val sparseArray = SparseArray<TutorialStep>().apply { values().forEach { put(it.no, it) } }
    }
}
