/*
 * Reads the server's cast code into a kind by a case-insensitive match, so "long" and "LONG" both
 * give Long; null gives Text.
 */
package y7

/**
 * What a row value holds (the server's "cast" field): plain text, a whole number or a decimal.
 * ContentTemplate formats Long values as whole numbers and keeps the fraction of Double values.
 */
enum class CastType(val code: String) {
    Text("TEXT"),
    Long("LONG"),
    Double("DOUBLE");

    companion object {
        /** An unknown code is taken as text. */
        fun fromCode(code: String?): CastType = values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: Text
    }
}
