/*
 * Builds the list once, on first access, from every Country except Dummy and those without calling
 * codes; sortedBy uses plain String order, so case and accents are not collated.
 */
package app.mobile

import com.ixsalor.z7.business.mobile.model.InternationalTelData
import geo.country.Country
import java.util.Locale

/**
 * The country-code list the data page shows, one row per country of [Country] (its first calling
 * code when it has several), sorted by the country's name in the device language.
 */
object TelDataStore {
    @JvmField
    val items: List<InternationalTelData> = Country.values()
        .filter { it != Country.Dummy && it.internationalTel.isNotEmpty() }
        .map {
            val name = Locale("", it.countryCode).displayCountry.ifEmpty { it.name }
            // Only the first code is kept, trimmed: "7, 8" gives "7".
            InternationalTelData(name, it.countryCode, it.internationalTel.split(",")[0].trim())
        }
        .sortedBy { it.name }
}
