/*
 * Turns an ISO country code into its name in a given language, using Locale's display names.
 */
package app.util

import java.util.Locale

/** Country names for display. */
object CountryNames {
    /**
     * The name of the country with the ISO code [countryCode] in the language [langCode] (the
     * app's language); the code itself when the country is unknown.
     */
    @JvmStatic
    fun getCountryName(countryCode: String, langCode: String): String {
        // An empty code gives an empty name without asking Locale.
        if (countryCode.isEmpty()) return ""
        // For example, "FR" with "en" gives "France".
        val name = Locale("", countryCode).getDisplayCountry(Locale(langCode))
        return name.ifEmpty { countryCode }
    }
}
