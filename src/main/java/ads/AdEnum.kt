/*
 * sparseArray indexes every constant by its no, so a number from the server maps back with
 * sparseArray.get(no), which gives null for an unlisted number.
 */
package ads

import android.util.SparseArray

/**
 * The ad networks, by the number the server's ad lists send as ad_no. Every ad event names the
 * network it came from; Dummy stands for "no ad".
 */
enum class AdEnum(val no: Int) {
    Dummy(0),
    Smaato(1),
    Yahoo(2),
    AppLovin(3),
    House(4);

    companion object {
        @JvmField
        val sparseArray = SparseArray<AdEnum>().apply { values().forEach { put(it.no, it) } }
    }
}
