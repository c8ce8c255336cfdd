/*
 * A fun interface, so a Kotlin lambda can be passed wherever one is expected.
 */
package selection

/** Told the position of the row chosen in a currency radio list. */
fun interface CurrencySelectListener {
    fun onSelect(index: Int)
}
