package geo.country

import android.util.SparseArray

/**
 * The app's yes/no flag: `no` is its int form (parcels, has_bonus_t) and `value` its "Y"/"N" form
 * (server fields, parcels).
 */
enum class BooleanEnum(val no: Int, val value: String) {
    False(0, "N"),
    True(1, "Y");

    companion object {
        @JvmField
        val sparseArray = SparseArray<BooleanEnum>().apply { values().forEach { put(it.no, it) } }

        /** "Y" (any case) is True; anything else, including "", is False. */
        @JvmStatic
        fun fromValue(value: String?): BooleanEnum = if (True.value.equals(value, ignoreCase = true)) True else False

        @JvmStatic
        fun fromBoolean(value: Boolean): BooleanEnum = if (value) True else False
    }
}
