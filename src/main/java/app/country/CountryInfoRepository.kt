/*
 * Finds the first CountryList entry whose full name or region code matches the argument
 * case-insensitively, returning null when none does.
 */
package app.country

import android.content.Context

class CountryInfoRepository(context: Context) {

    fun findCountryByName(name: String): CountryInfo? {
        return CountryList.countries.firstOrNull { country ->
            country.fullName.lowercase() == name.lowercase()
        }
    }

    fun findCountryByCode(code: String): CountryInfo? {
        return CountryList.countries.firstOrNull { country ->
            country.regionCode.lowercase() == code.lowercase()
        }
    }

}
