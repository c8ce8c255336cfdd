package com.ixsalor.z7.business.mobile.model

/**
 * One row of the country-code list: the country's name, its two-letter code and the international
 * calling code ([countryCode], sent as country_no with a mobile number).
 */
data class InternationalTelData(
    @JvmField val name: String,
    @JvmField val isoCode: String,
    @JvmField val countryCode: String,
)
