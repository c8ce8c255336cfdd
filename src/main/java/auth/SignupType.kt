/*
 * Lists signup kinds, each with a stored number and a sent code; sparseArray looks a kind up by
 * its number.
 */
package auth

import android.util.SparseArray

/**
 * How an account signed up: `no` is kept in preferences and parcels, `code` is sent as
 * signup_cd_id.
 */
enum class SignupType(val no: Int, val code: String) {
    /**
     * Changing a no would misread values that are already stored.
     */
    Email(0, "EMAIL"),
    Google(1, "GOOGLE");

    companion object {
        @JvmField
        val sparseArray = SparseArray<SignupType>().apply { values().forEach { put(it.no, it) } }
    }
}
