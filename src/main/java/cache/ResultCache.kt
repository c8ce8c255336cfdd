/*
 * Holds a single flag constant, 0, which is read by other code.
 */
package cache

/** Only [defaultFlag] is read here: CallbackWrapper reads it before running this class's lambda. */
object ResultCache {
    const val defaultFlag = 0
}
