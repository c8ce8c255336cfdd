package h9

import com.ixsalor.z7.R

/**
 * Background of a profile circle: `codeId` is the server's profile_gradient_type, `drawableId`
 * the drawable shown behind the picture.
 */
enum class ProfileGradientType(val codeId: String, val drawableId: Int) {
    Default("Default", R.drawable.bg_profile_gradient_default),
    GradientCircle1("GradientCircle1", R.drawable.bg_profile_gradient_1),
    GradientCircle2("GradientCircle2", R.drawable.bg_profile_gradient_2),
    GradientCircle3("GradientCircle3", R.drawable.bg_profile_gradient_3),
    GradientCircle4("GradientCircle4", R.drawable.bg_profile_gradient_4);

    companion object {
        /** An unknown or empty code gives Default. */
        @JvmStatic
        fun fromCodeId(codeId: String?): ProfileGradientType = values().firstOrNull { it.codeId == codeId } ?: Default
    }
}
