/*
 * Holds the single setting type code that a new record starts with.
 */
package buttons

/** The type code of a stored setting (SettingsRecord); a new record starts as Dummy. */
enum class ButtonStyleEnum(val codeId: String) {
    Dummy("")
}
